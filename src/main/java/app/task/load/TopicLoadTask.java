/*
 * Loads the topics of one book on a background thread and returns them as model Topic objects.
 * doInBackground first creates the shared DataCache instance if it is absent. It then gets the
 * database through the weakly held context, fetches the book's topics and copies each entity field
 * by field into a new model Topic. LoadTask.onPostExecute then hands the list to the callback.
 */
package app.task.load;

import android.content.Context;

import com.dalravio.tibahlebait.database.AppDatabase;

import app.data.model.Topic;
import app.task.DataCache;
import app.task.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class TopicLoadTask extends LoadTask<List<Topic>> {

    public final int bookId;

    public TopicLoadTask( int bookId,Context context,  ResultCallback<List<Topic>> callback) {
        super(context,callback);
        this.bookId = bookId;
    }

    @Override
    public List<Topic> doInBackground(Void... voids) {

        if (DataCache.instance==null){
            DataCache.instance = new DataCache();
        }

        DataCache cache = DataCache.instance;

        List<app.data.entity.Topic> topics = AppDatabase.getInstance(contextRef.get())
                .getTopicDao().getTopicsByBookId(bookId);

        // Copying in loop order keeps the query's ordering, so topics1 lists the topics by
        // ascending id.
        List<Topic> topics1 = new ArrayList<>();
        Topic topic;
        for(app.data.entity.Topic topicV : topics){
            topic = new Topic();
            topic.id = topicV.id;
            topic.bookId = topicV.bookId;
            topic.title = topicV.title;
            topic.content = topicV.content;
            topic.tags = topicV.tags;
            topics1.add(topic);
        }

        return topics1;
    }

}
