package app.data.model;

/**
 * A book as the grid shows it; BookLoadTask copies it from the entity, whose fields it shares.
 */
public class Book extends app.data.entity.Book {
}
