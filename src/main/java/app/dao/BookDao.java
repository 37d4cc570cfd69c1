package app.dao;

import java.util.List;

import app.data.entity.Book;

/**
 * This interface defines the abstract methods to access/manipulate
 * the books table from database. It defines data transfer operations
 * to and from the database application for this table.
 */
public interface BookDao {

    /**
     * Returns every book ordered by Id ascending, or an empty list when there are no rows.
     */
    List<Book> getAllBooks();
}
