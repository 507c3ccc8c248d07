/*
 * Writes and reads the decoction type rows of tab_de_type through Room. insert writes any number
 * of entities in one transaction with the replace-on-insert adapter built in the constructor. The
 * table is read whole in two ways: queryAll as a Kotlin suspend function that Room runs on its own
 * dispatcher, and getAll as a blocking call on the caller's thread. Both map each row to a
 * DeTypeEntity in the same way.
 */
package com.zenrilix.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrilix.data.entity.DeTypeEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for tab_de_type: decoction types keyed by the caller's id, replaced on insert.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeTypeDao_Impl implements DeTypeDao {
  private final RoomDatabase __db;

  // Built once and reused by every insert call.
  private final EntityInsertionAdapter<DeTypeEntity> __insertionAdapterOfDeTypeEntity;

  public DeTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeTypeEntity = new EntityInsertionAdapter<DeTypeEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is bound as given (no autoGenerate), so a repeated id replaces the row.
        return "INSERT OR REPLACE INTO `tab_de_type` (`id`,`code`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeTypeEntity value) {
        // The int id and code are widened to long for binding; a null name binds SQL NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCode());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
  }

  @Override
  public void insert(final DeTypeEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The batch shares one transaction; an exception skips setTransactionSuccessful, so
      // endTransaction rolls every row back.
      __insertionAdapterOfDeTypeEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The Continuation parameter makes this the Java form of a suspend function;
  // CoroutinesRoom.execute runs the Callable outside a transaction (false) and resumes the caller
  // with the list.
  @Override
  public Object queryAll(Continuation<? super List<DeTypeEntity>> continuation) {
    // No ORDER BY: the rows come in SQLite's order.
    final String _sql = "SELECT * FROM tab_de_type";
    // Acquired here and released in the Callable's finally block after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DeTypeEntity>>() {
      @Override
      public List<DeTypeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // An empty table yields an empty list rather than null.
          final List<DeTypeEntity> _result = new ArrayList<DeTypeEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeTypeEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpCode;
            _tmpCode = _cursor.getInt(_cursorIndexOfCode);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new DeTypeEntity(_tmpId,_tmpCode,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Blocking form of queryAll with the same mapping; it asserts it is not called from inside a
  // suspending transaction.
  @Override
  public List<DeTypeEntity> getAll() {
    final String _sql = "SELECT * FROM tab_de_type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<DeTypeEntity> _result = new ArrayList<DeTypeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeTypeEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpCode;
        _tmpCode = _cursor.getInt(_cursorIndexOfCode);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item = new DeTypeEntity(_tmpId,_tmpCode,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because id, code and name need no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
