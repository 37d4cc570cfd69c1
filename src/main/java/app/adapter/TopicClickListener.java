/*
 * Makes the tapped topic the only selected one in its adapter, refreshes the list to show that,
 * then passes the topic to the adapter's listener if one is set.
 */
package app.adapter;

import android.view.View;

import app.data.model.Topic;

public class TopicClickListener implements View.OnClickListener{

    public final TopicAdapter adapter;
    public final Topic topic;

    public TopicClickListener(TopicAdapter adapterV,Topic topicV){
        this.adapter = adapterV;
        this.topic = topicV;
    }

    @Override
    public void onClick(View view) {

        // The loop variable hides the field, so this clears every topic's flag; after the loop,
        // topic again means the tapped one.
        for(Topic topic : adapter.topics){
            topic.selected = false;
        }

        topic.selected = true;
        adapter.notifyDataSetChanged();

        if (adapter.listener!=null){
            adapter.listener.onItemSelected(topic);
        }
    }
}
