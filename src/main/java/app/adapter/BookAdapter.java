/*
 * Shows a list of books as cards in a RecyclerView, each with its title and a background colour
 * chosen by position. onCreateViewHolder inflates a card and BookViewHolder caches its views;
 * onBindViewHolder fills them from the shared books list and attaches a BookClickListener, which
 * reads the same list when tapped and forwards the book to the optional listener. The list is
 * final, so callers fill it in place and then notify the adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalravio.tibahlebait.R;
import com.google.android.material.card.MaterialCardView;

import app.data.model.Book;

import java.util.ArrayList;
import java.util.List;

public class BookAdapter extends RecyclerView.Adapter {

    /**
     * Used only to resolve colour resources while binding.
     */
    public Context context;
    public final List<Book> books = new ArrayList<>();

    /**
     * May stay null; BookClickListener then ignores taps.
     */
    public ItemListener<Book> listener;

    public BookAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_book_layout_item,parent, false);
        return new BookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BookViewHolder viewHolder = (BookViewHolder) holder;
        final Book book = books.get(position);
        viewHolder.titleView.setText(book.title);
        // The bind-time position is captured here; BookClickListener looks up the book at that
        // index only when the card is tapped.
        viewHolder.itemView.setOnClickListener(new BookClickListener(this,position));

        // Only positions 0 to 5 get a colour here; from position 6 on no case matches, so the card
        // keeps the colour it last had, from the layout or an earlier bind of the recycled holder.
        switch (position){

            case 0:
                viewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(context,
                        R.color.color_book1));
                break;
            case 1:
                viewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(context,
                        R.color.color_book2));
                break;
            case 2:
                viewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(context,
                        R.color.color_book3));
                break;
            case 3:
                viewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(context,
                        R.color.color_book4));
                break;
            case 4:
                viewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(context,
                        R.color.color_book5));
                break;
            case 5:
                viewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(context,
                        R.color.color_book6));
                break;

        }
    }


    /**
     * Finds the title label and card root once per inflated view, so each bind reuses them.
     */
    public static class BookViewHolder extends RecyclerView.ViewHolder{

        public TextView titleView;
        public MaterialCardView cardView;

        public BookViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.lbl_title);
            cardView = itemView.findViewById(R.id.layout_root);
        }
    }
}
