/*
 * Forwards a tap on a book card to the adapter's listener, passing the book stored at the captured
 * position, and does nothing while no listener is set.
 */
package app.adapter;

import android.view.View;

public class BookClickListener implements View.OnClickListener{

    public final BookAdapter adapter;
    public final int position;

    public BookClickListener(BookAdapter adapter, int position){
        this.adapter= adapter;
        this.position =position;
    }

    @Override
    public void onClick(View view) {

        if (adapter.listener!=null){
            adapter.listener.onItemSelected(adapter.books.get(position));
        }
    }


}
