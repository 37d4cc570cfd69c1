/*
 * A ViewModel that starts loading books as soon as it is created and exposes the loaded list
 * through LiveData. Observers get the list once ListUpdater sets it.
 */
package app.ui.listupdate;

import android.app.Application;
import android.content.Context;

import app.data.model.Book;
import app.task.LoadResult;
import app.task.load.BookLoadTask;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class TopicListViewModel extends AndroidViewModel {
    
    /**
     * Holds null until the load task delivers its result.
     */
    public MutableLiveData<List<Book>> books = new MutableLiveData<>();
    public LoadResult repository = new LoadResult();

    public TopicListViewModel(Application application) {
        super(application);
        // the loaded list is handed to books through ListUpdater
        Context baseContext = getApplication().getBaseContext();
        // Runs once for each ViewModel instance, so a configuration change that keeps the
        // ViewModel does not reload.
        new BookLoadTask(baseContext, 
                new ListUpdater(this)).execute();
    }
}
