/*
 * Supplies the concrete database for AppDatabase. It builds the open helper, whose callback checks
 * the Book and Topic tables against expected column layouts. It reports that neither DAO needs
 * type converters and creates the table-tracking object for those two tables. Each DAO is created
 * lazily, once per database object.
 */
package com.dalravio.tibahlebait.database;

import android.content.Context;

import app.dao.BookDaoImpl;
import app.dao.BookDao;
import app.dao.TopicDao;
import app.dao.TopicDaoImpl;

import c.s.f_2;
import c.s.h;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  public volatile BookDao _bookDao;

  public volatile TopicDao _topicDao;

  @Override
  public c.u.a.c_2 c(c.s.b_2 configuration) {
    // The callback's method a compares each expected table description with the one read from the
    // open database, Book first. The first mismatch returns a false result with the expected and
    // found text, so Topic is not checked when Book differs.
    final h _openCallback = new h(configuration, new h.a(5) {
      // checks that the existing tables match the entities
      @Override
      public h.b_2 a(c.u.a.b_2 _db) {
        final HashMap<String, c.s.m.c_2.a> _columnsBook = new HashMap<String, c.s.m.c_2.a>(5);
        _columnsBook.put("Id", new c.s.m.c_2.a("Id", "INTEGER", true, 1, null, 1));
        _columnsBook.put("Title", new c.s.m.c_2.a("Title", "TEXT", true, 0, null, 1));
        _columnsBook.put("Publisher", new c.s.m.c_2.a("Publisher", "TEXT", true, 0, null, 1));
        _columnsBook.put("Author", new c.s.m.c_2.a("Author", "TEXT", true, 0, null, 1));
        _columnsBook.put("Tags", new c.s.m.c_2.a("Tags", "TEXT", false, 0, null, 1));
        // The empty foreign-key and index sets are part of the expected description, so they take
        // part in the equals comparison.
        final HashSet<c.s.m.c_2.b_2> _foreignKeysBook = new HashSet<c.s.m.c_2.b_2>(0);
        final HashSet<c.s.m.c_2.d_2> _indicesBook = new HashSet<c.s.m.c_2.d_2>(0);
        final c.s.m.c_2 _infoBook = new c.s.m.c_2("Book", _columnsBook, _foreignKeysBook, _indicesBook);
        final c.s.m.c_2 _existingBook = c.s.m.c_2.a(_db, "Book");
        if (! _infoBook.equals(_existingBook)) {
          return new h.b_2(false, "Book(com.dalravio.tibahlebait.database.entity.BookEntity).\n"
                  + " Expected:\n" + _infoBook + "\n"
                  + " Found:\n" + _existingBook);
        }
        final HashMap<String, c.s.m.c_2.a> _columnsTopic = new HashMap<String, c.s.m.c_2.a>(5);
        _columnsTopic.put("Id", new c.s.m.c_2.a("Id", "INTEGER", true, 1, null, 1));
        _columnsTopic.put("Book_Id", new c.s.m.c_2.a("Book_Id", "INTEGER", true, 0, null, 1));
        _columnsTopic.put("Title", new c.s.m.c_2.a("Title", "TEXT", true, 0, null, 1));
        _columnsTopic.put("Content", new c.s.m.c_2.a("Content", "TEXT", false, 0, null, 1));
        _columnsTopic.put("Tags", new c.s.m.c_2.a("Tags", "TEXT", false, 0, null, 1));
        final HashSet<c.s.m.c_2.b_2> _foreignKeysTopic = new HashSet<c.s.m.c_2.b_2>(0);
        final HashSet<c.s.m.c_2.d_2> _indicesTopic = new HashSet<c.s.m.c_2.d_2>(0);
        final c.s.m.c_2 _infoTopic = new c.s.m.c_2("Topic", _columnsTopic, _foreignKeysTopic, _indicesTopic);
        final c.s.m.c_2 _existingTopic = c.s.m.c_2.a(_db, "Topic");
        if (! _infoTopic.equals(_existingTopic)) {
          return new h.b_2(false, "Topic(com.dalravio.tibahlebait.database.entity.TopicEntity).\n"
                  + " Expected:\n" + _infoTopic + "\n"
                  + " Found:\n" + _existingTopic);
        }
        // Reached only when both tables matched.
        return new h.b_2(true, null);
      }
    }, "7a425df5d58efa43d632e59d0e0b3b6e", "d3bece243202c33b90fe8248439a6985");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // The context comes from the configuration and must be non-null. The helper is then built by
    // the factory held in configuration.a.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final c.u.a.c_2.b_2 _sqliteConfig = new c.u.a.c_2.b_2(_context, _name, _openCallback, false);
    return configuration.a.a(_sqliteConfig);
  }

  @Override
  public Map<Class<?>, List<Class<?>>> d() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Empty lists mean neither DAO requires a converter, so the check in AppDatabase passes only
    // for a configuration with no converters.
    _typeConvertersMap.put(BookDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TopicDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public f_2 b() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views are registered; only Book and Topic are passed as table names.
    return new f_2(this, _shadowTablesMap, _viewTables, "Book","Topic");
  }

  @Override
  public BookDao getBookDao() {
    // Double-checked locking: the volatile read skips the lock once the DAO exists. The second
    // null check inside the lock keeps two threads from creating two instances.
    if (_bookDao != null) {
      return _bookDao;
    } else {
      synchronized(this) {
        if(_bookDao == null) {
          _bookDao = new BookDaoImpl(this);
        }
        return _bookDao;
      }
    }
  }

  @Override
  public TopicDao getTopicDao() {
    // Same lazy pattern as getBookDao, guarded by the same lock on this.
    if (_topicDao != null) {
      return _topicDao;
    } else {
      synchronized(this) {
        if(_topicDao == null) {
          _topicDao = new TopicDaoImpl(this);
        }
        return _topicDao;
      }
    }
  }
}
