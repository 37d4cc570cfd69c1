package app.ui.listupdate;

import android.app.Application;
import android.content.Context;

import app.model.Book;
import app.task.LoadResult;
import app.task.load.BookLoadTask;

import c.n.n;

import java.util.List;

public class TopicListViewModel extends c.n.a {
    
    public n<List<Book>> topics = new n<>();
    public LoadResult repository = new LoadResult();

    public TopicListViewModel(Application application) {
        super(application);
        // the loaded list is handed to topics through ListUpdater
        Context baseContext = c.getBaseContext();
        // Loading starts in the constructor, so each new view model instance starts exactly one
        // load.
        new BookLoadTask(baseContext, 
                new ListUpdater(this)).execute();
    }
}
