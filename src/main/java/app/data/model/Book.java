package app.data.model;

/**
 * A book as the grid shows it; BookLoadTask copies it from the entity.
 */
public class Book {
    public int id;
    public String title;
    public String publisher;
    public String author;
    public String tags;
}
