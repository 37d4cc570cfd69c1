/*
 * Holds one Book row's columns as public mutable fields.
 */
package app.data.entity;

/**
 * A row of the Book table, as BookDaoImpl reads it.
 */
public class Book {
    public int id;
    public String title;
    public String publisher;
    public String author;
    public String tags;
}
