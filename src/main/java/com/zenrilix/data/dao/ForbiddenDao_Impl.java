/*
 * Stores and reads ForbiddenEntity rows, each an integer id plus a nullable name, in tab_forbidden
 * through Room. The constructor prepares one insert-or-replace adapter, which insert runs on the
 * calling thread inside a single transaction. queryAll and getAll run the same unordered select
 * and build entities in the same way. queryAll suspends through CoroutinesRoom.execute with a
 * cancellation signal, while getAll blocks the caller.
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

import com.zenrilix.data.entity.ForbiddenEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ForbiddenDao_Impl implements ForbiddenDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ForbiddenEntity> __insertionAdapterOfForbiddenEntity;

  public ForbiddenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfForbiddenEntity = new EntityInsertionAdapter<ForbiddenEntity>(__db) {
      @Override
      public String createQuery() {
        // A row with the same id is replaced instead of raising a conflict. The id is bound as
        // given, with no nullif, so 0 is stored as a literal key.
        return "INSERT OR REPLACE INTO `tab_forbidden` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ForbiddenEntity value) {
        stmt.bindLong(1, value.getId());
        // A null name is bound as SQL NULL, and both reads turn it back into null.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
  }

  // Blocking insert. All entities in the array are committed together or, if one fails, rolled
  // back together.
  @Override
  public void insert(final ForbiddenEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfForbiddenEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending read of the whole table, with no transaction; cancelling the coroutine cancels the
  // query through the signal.
  @Override
  public Object queryAll(Continuation<? super List<ForbiddenEntity>> continuation) {
    // There is no ORDER BY, so callers must not rely on row order.
    final String _sql = "select * from tab_forbidden";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ForbiddenEntity>>() {
      @Override
      public List<ForbiddenEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // Presized to the row count; an empty table gives an empty list.
          final List<ForbiddenEntity> _result = new ArrayList<ForbiddenEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ForbiddenEntity _item;
            final int _tmpId;
            // The id is read with getInt, so the entity receives an int.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new ForbiddenEntity(_tmpId,_tmpName);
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

  // Blocking counterpart of queryAll, with the same SQL and mapping; it runs directly on the
  // caller's thread.
  @Override
  public List<ForbiddenEntity> getAll() {
    final String _sql = "select * from tab_forbidden";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check against making this blocking read from within a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<ForbiddenEntity> _result = new ArrayList<ForbiddenEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ForbiddenEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item = new ForbiddenEntity(_tmpId,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed for an int and a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
