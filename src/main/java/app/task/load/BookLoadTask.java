package app.task.load;

import android.content.Context;

import com.dalravio.tibahlebait.database.AppDatabase;

import app.data.entity.Book;
import app.task.DataCache;
import app.task.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * This class defines an asynctask
 * to load all the books in the background
 *
 * It has no parameters and no progress updates,
 * and its result will be a java {@link List} containing the books
 */
public class BookLoadTask extends LoadTask<List<app.data.model.Book>> {

    /**
     * Raw callback type; it receives a list of model books.
     */
    public BookLoadTask( Context context,  ResultCallback callback) {
        super(context,callback);
    }

    /**
     * This method will be called in background
     * and gives result once all the books are loaded
     * into the memory from the local storage.
     * @param voids none
     * @return list of {@link app.data.model.Book} which are loaded
     */
    @Override
    public List<app.data.model.Book> doInBackground(Void... voids) {

        // The shared cache is created on the first run if missing.
        if (DataCache.instance==null){
            DataCache.instance = new DataCache();
        }

        DataCache cache = DataCache.instance;

        // The context is only weakly held, so it must still be alive when this runs.
        List<Book> books = AppDatabase.getInstance(contextRef.get()).getBookDao().getAllBooks();

        List<app.data.model.Book>books1 = new ArrayList<>();
        app.data.model.Book temp;

        // Copies each entity field by field into a model book, keeping the query's Id order.
        for(Book book : books){
            temp = new app.data.model.Book();
            temp.id = book.id;
            temp.author = book.author;
            temp.publisher = book.publisher;
            temp.tags = book.tags;
            temp.title = book.title;
            books1.add(temp);
        }
        return books1;
    }
}
