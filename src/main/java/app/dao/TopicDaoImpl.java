/*
 * Reads the topics of one book from the Topic table in ascending id order and turns each row into
 * a Topic entity. The given book_id fills the query's single ? placeholder, so a book with no
 * topics yields an empty list. Column positions are found by name before the loop, text columns
 * keep SQL NULL as null, and the finally block closes the cursor whether mapping finishes or
 * throws.
 */
package app.dao;

import android.database.Cursor;

import c.s.g;
import c.s.i;

import java.util.ArrayList;
import java.util.List;

import app.data.entity.Topic;

public final class TopicDaoImpl implements TopicDao {
  public final g database;

  public TopicDaoImpl(g database) {
    this.database = database;
  }

  @Override
  public List<Topic> getTopicsByBookId(final int book_id) {
    final String _sql = "SELECT * FROM Topic WHERE Book_Id = ? ORDER BY id ASC";
    final i _statement = i.s(_sql, 1);
    // SQL parameters are numbered from 1, so the single ? is index 1, not 0.
    int _argIndex = 1;
    _statement.m(_argIndex, book_id);
    database.a();
    final Cursor _cursor = c.s.m.b_2.a(database, _statement, false, null);
    try {
      // A missing column makes getColumnIndexOrThrow throw IllegalArgumentException before any row
      // is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("Book_Id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("Title");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("Content");
      final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("Tags");
      final List<Topic> _result = new ArrayList<Topic>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Topic _item;
        _item = new Topic();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final int _tmpBookId;
        // Because of the WHERE clause, every row's Book_Id equals the book_id that was asked for.
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        _item.bookId = _tmpBookId;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.title = _tmpTitle;
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.content = _tmpContent;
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
