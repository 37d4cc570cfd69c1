package app.dao;

import java.util.List;

import app.data.entity.Topic;

/**
 * This interface defines the abstract methods to access/manipulate
 * the topics table from database. It defines data transfer operations
 * to and from the database application for this table.
 */
public interface TopicDao {

    /**
     * Returns the topics of one book ordered by id, or an empty list when none match.
     */
    List<Topic> getTopicsByBookId(int book_id);
}
