/*
 * Shows a list of books in a two-column grid and, when one is tapped, navigates to the topic view
 * with that book's id. onCreateView builds the adapter, makes this fragment the adapter's item
 * listener, and refills the adapter whenever the view model's book list changes. onItemSelected
 * looks up the navigation action from the current destination, merges the action's default
 * arguments with the book id, and then either navigates or, for a zero destination, pops the back
 * stack.
 */
package com.dalravio.tibahlebait.ui.bookList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.Book;
import app.adapter.BookAdapter;
import app.adapter.ItemListener;
import app.ui.listupdate.TopicListViewModel;

import java.util.HashMap;
import java.util.List;

public class BookListFragment extends Fragment implements ItemListener {

    public TopicListViewModel bookViewModel;
    public RecyclerView bookRecycler;
    public BookAdapter bookAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        bookViewModel = new ViewModelProvider(this).get(TopicListViewModel.class);
        View root = inflater.inflate(com.dalravio.tibahlebait.R.layout.fragment_home, container, false);

        bookAdapter = new BookAdapter(getContext());
        // Taps on a grid item come back through onItemSelected below, because this fragment
        // implements ItemListener.
        bookAdapter.listener = this;
        bookRecycler = root.findViewById(com.dalravio.tibahlebait.R.id.rview);
        // A span count of 2 lays the books out two per row.
        bookRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        bookRecycler.setAdapter(bookAdapter);

        //Load the books
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // This guard stops a null owner from ever reaching observe.
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // Observing with the view's lifecycle owner means updates stop once the view is destroyed.
        // Each emission replaces the books the adapter holds.
        bookViewModel.books.observe(viewLifecycleOwner, new Observer<List<Book>>() {
            @Override
            public void onChanged(List<Book> books) {
                //Add the books, then notify the recycler view
                int held = bookAdapter.books.size();
                bookAdapter.books.clear();
                bookAdapter.notifyItemRangeRemoved(0, held);
                // Each book is inserted with its own one-item notification at index i, so 3 books
                // give inserts at 0, 1 and 2; an empty list leaves the grid empty.
                for(int i = 0; i < books.size(); i++){
                    Book b = books.get(i);
                    bookAdapter.books.add(b);
                    bookAdapter.notifyItemRangeInserted(i, 1);
                }
            }
        });
        return root;
    }

    @Override
    public void onItemSelected(Object itemContent) {
        // The adapter must pass a Book here, or this cast throws ClassCastException.
        Book b = (Book) itemContent;
        int bookId = b.id;
        NavController controller = NavHostFragment.findNavController(this);
        HashMap<String, Integer> bundleParams = new HashMap<>();
        bundleParams.put("BookId", bookId);

        //Build the arguments for the topic view
        Bundle args = new Bundle();
        if (bundleParams.containsKey("BookId")) {
            // TopicFragment.onViewCreated requires this "BookId" int and throws if it is missing.
            args.putInt("BookId", bundleParams.get("BookId"));
        }

        //Resolve the action from the current destination
        NavDestination currentNode;
        if (controller.getCurrentBackStackEntry() == null) {
            // With no back-stack entry yet, the graph itself is searched for the action.
            currentNode = controller.getGraph();
        } else {
            currentNode = controller.getCurrentBackStackEntry().getDestination();
        }
        if (currentNode == null) {
            throw new IllegalStateException("no current navigation node");
        }
        NavAction navAction = currentNode.getAction(com.dalravio.tibahlebait.R.id.action_nav_bookList_to_nav_topic_view);
        NavOptions navOptions;
        int destinationId;
        Bundle combinedArgs;
        // When the action is found, its options and target come from it; otherwise the action id
        // itself is tried as a destination id with no options.
        if (navAction != null) {
            navOptions = navAction.getNavOptions();
            destinationId = navAction.getDestinationId();
            Bundle defaultArgs = navAction.getDefaultArguments();
            if (defaultArgs != null) {
                combinedArgs = new Bundle();
                combinedArgs.putAll(defaultArgs);
            } else {
                combinedArgs = null;
            }
        } else {
            destinationId = com.dalravio.tibahlebait.R.id.action_nav_bookList_to_nav_topic_view;
            navOptions = null;
            combinedArgs = null;
        }
        if (combinedArgs == null) {
            combinedArgs = new Bundle();
        }
        // The caller's arguments go in last, so they override any default with the same key, such
        // as a default BookId.
        combinedArgs.putAll(args);

        //A zero destination only pops the back stack
        if (destinationId == 0 && navOptions != null) {
            int popUpTo = navOptions.getPopUpTo();
            // A popUpTo of -1 means no pop target was set, so the code falls through to the error
            // below.
            if (popUpTo != -1) {
                controller.popBackStack(popUpTo, navOptions.isPopUpToInclusive());
                return;
            }
        }
        if (destinationId == 0) {
            throw new IllegalArgumentException("Destination id == 0 can only be used in conjunction with a valid navOptions.popUpTo");
        }
        // The destination must exist in the graph; otherwise the exception names the resource and
        // the current destination to show what failed to resolve.
        NavDestination node = controller.getGraph().findNode(destinationId);
        if (node == null) {
            String destinationName = getResources().getResourceName(destinationId);
            if (navAction != null) {
                throw new IllegalArgumentException("Navigation destination " + destinationName
                        + " referenced from action "
                        + getResources().getResourceName(com.dalravio.tibahlebait.R.id.action_nav_bookList_to_nav_topic_view)
                        + " cannot be found from the current destination " + currentNode);
            }
            throw new IllegalArgumentException("Navigation action/destination " + destinationName
                    + " cannot be found from the current destination " + currentNode);
        }
        controller.navigate(destinationId, combinedArgs, navOptions);
    }
}
