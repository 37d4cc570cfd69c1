/*
 * Shows a numbered list of topics in a RecyclerView and highlights the ones marked selected. Each
 * row shows its 1-based number and title, coloured by the topic's selected flag. Taps go to a
 * TopicClickListener that holds the Topic itself; it updates the flags across the shared topics
 * list, refreshes the adapter and then informs the optional listener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalravio.tibahlebait.R;

import app.data.model.Topic;

import java.util.ArrayList;
import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter {

    public final Context context;
    public List<Topic> topics = new ArrayList<>();

    public ItemListener<Topic> listener;

    public TopicAdapter(Context context){
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_topic_scroll_item,parent, false);
        return new TopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TopicViewHolder viewHolder = (TopicViewHolder) holder;

        final Topic topic = topics.get(position);
        // The counter is the position plus one, so the first row shows "1" and the sixth shows
        // "6".
        viewHolder.counterView.setText(String.valueOf(position+1));
        viewHolder.titleView.setText(topic.title);

        // Both branches set both colours, because a recycled holder would otherwise keep the
        // colours of the topic it showed before.
        if (topic.selected){
            viewHolder.counterView.setTextColor(ContextCompat.getColor(context,
                    R.color.topic_list_color_seleccted));

            viewHolder.titleView.setTextColor(ContextCompat.getColor(context,
                    R.color.topic_list_color_seleccted));
        }else{
            viewHolder.counterView.setTextColor(ContextCompat.getColor(context,
                    R.color.topic_list_color));

            viewHolder.titleView.setTextColor(ContextCompat.getColor(context,
                    R.color.topic_list_color));
        }

        // The listener keeps the Topic object rather than the position, so a tap acts on the topic
        // this row was bound to.
        viewHolder.rootLayout.setOnClickListener(new TopicClickListener(this,topic));
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    /**
     * Caches the counter, title and clickable root views of one row.
     */
    public static class TopicViewHolder extends RecyclerView.ViewHolder{

        public TextView counterView, titleView;
        public LinearLayout rootLayout;

        public TopicViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.layout_root);
            counterView = itemView.findViewById(R.id.txt_counter);
            titleView = itemView.findViewById(R.id.txt_topic_title);
        }
    }


}
