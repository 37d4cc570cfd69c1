package app.data.model;

/**
 * A topic as the topic list shows it; TopicLoadTask copies it from the entity.
 */
public class Topic {
    public int id;
    public int bookId;
    public String title;
    public String content;
    public String tags;

    /**
     * Marks the topic whose content is shown; at most one in the list is set.
     */
    public boolean selected;
}
