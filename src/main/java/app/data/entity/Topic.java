/*
 * Holds one Topic row, linked to its book by bookId.
 */
package app.data.entity;

/**
 * A row of the Topic table, as TopicDaoImpl reads it.
 */
public class Topic {
    public int id;
    public int bookId;
    public String title;
    public String content;
    public String tags;
}
