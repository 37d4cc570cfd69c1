package app.ui.listupdate;

import app.data.model.Book;
import app.task.ResultCallback;

import java.util.List;

/**
 * Callback that receives the loaded list and sets it on the matching
 * {@link TopicListViewModel}'s books.*/
public class ListUpdater implements ResultCallback{

    public final TopicListViewModel viewModel;

    public ListUpdater(TopicListViewModel viewModel){
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(Object result) {
        // A non-List result fails the cast here; the element type of the list is not checked at
        // this point.
        viewModel.books.setValue((List<Book>) result);
    }
}
