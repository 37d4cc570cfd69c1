package app.data.model;

/**
 * A topic as the topic list shows it; TopicLoadTask copies it from the entity, whose fields it
 * shares.
 */
public class Topic extends app.data.entity.Topic {

    /**
     * Marks the topic whose content is shown; at most one in the list is set.
     */
    public boolean selected;
}
