/*
 * Reads every row of the Book table in ascending Id order and turns each into a Book entity.
 * Column positions are looked up by name once, before the loop, and each row's Title, Publisher,
 * Author and Tags are copied, with SQL NULL kept as a Java null. The cursor is closed in the
 * finally block, so it is released whether the mapping finishes or throws.
 */
package app.dao;

import android.database.Cursor;

import c.s.g;
import c.s.i;

import java.util.ArrayList;
import java.util.List;

import app.data.entity.Book;

public final class BookDaoImpl implements BookDao {
  public final g database;

  public BookDaoImpl(g database) {
    this.database = database;
  }

  @Override
  public List<Book> getAllBooks() {
    final String _sql = "SELECT * FROM Book ORDER BY Id ASC";
    final i _statement = i.s(_sql, 0);
    database.a();
    final Cursor _cursor = c.s.m.b_2.a(database, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException when a named column is missing, so a
      // table without any of these five columns fails here before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("Title");
      final int _cursorIndexOfPublisher = _cursor.getColumnIndexOrThrow("Publisher");
      final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("Author");
      final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("Tags");
      // The row count only sets the initial capacity; an empty table gives an empty list, not
      // null.
      final List<Book> _result = new ArrayList<Book>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Book _item;
        _item = new Book();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.title = _tmpTitle;
        final String _tmpPublisher;
        if (_cursor.isNull(_cursorIndexOfPublisher)) {
          _tmpPublisher = null;
        } else {
          _tmpPublisher = _cursor.getString(_cursorIndexOfPublisher);
        }
        _item.publisher = _tmpPublisher;
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item.author = _tmpAuthor;
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        _item.tags = _tmpTags;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.t();
    }
  }
}
