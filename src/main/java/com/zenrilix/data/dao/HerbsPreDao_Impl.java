/*
 * Keeps HerbsPrescriptionEntity rows, which carry only an id, in tab_herbs_prescription through
 * Room. The constructor prepares an insert-or-replace adapter and an update adapter. insert and
 * update block the caller, and each wraps its whole batch in one transaction. querySingle suspends
 * through CoroutinesRoom.execute and returns the first row whose id matches the given string under
 * LIKE, or null.
 */
package com.zenrilix.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrilix.data.entity.HerbsPrescriptionEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HerbsPreDao_Impl implements HerbsPreDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HerbsPrescriptionEntity> __insertionAdapterOfHerbsPrescriptionEntity;

  // On a constraint conflict, OR ABORT stops the statement, and the exception ends the transaction
  // without committing.
  private final EntityDeletionOrUpdateAdapter<HerbsPrescriptionEntity> __updateAdapterOfHerbsPrescriptionEntity;

  public HerbsPreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHerbsPrescriptionEntity = new EntityInsertionAdapter<HerbsPrescriptionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tab_herbs_prescription` (`id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HerbsPrescriptionEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfHerbsPrescriptionEntity = new EntityDeletionOrUpdateAdapter<HerbsPrescriptionEntity>(__db) {
      @Override
      public String createQuery() {
        // The adapter's bind fills both placeholders from the same entity.
        return "UPDATE OR ABORT `tab_herbs_prescription` SET `id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HerbsPrescriptionEntity value) {
        // Index 1 fills the SET clause and index 2 the WHERE clause, both with the entity's id.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getId());
      }
    };
  }

  // Blocking insert; a row with an existing id is replaced, and the batch commits or rolls back as
  // one.
  @Override
  public void insert(final HerbsPrescriptionEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHerbsPrescriptionEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the update once per entity inside one transaction; an id that matches no
  // row changes nothing.
  @Override
  public void update(final HerbsPrescriptionEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfHerbsPrescriptionEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object querySingle(final String doctorId,
      Continuation<? super HerbsPrescriptionEntity> continuation) {
    // LIKE compares the id as text. If doctorId has no % or _, it matches only an equal value,
    // ignoring case for ASCII letters; with wildcards several rows may match, but only the first
    // is used. A null doctorId makes LIKE yield NULL, so no row matches.
    final String _sql = "select * from tab_herbs_prescription where id LIKE?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (doctorId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, doctorId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HerbsPrescriptionEntity>() {
      @Override
      public HerbsPrescriptionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final HerbsPrescriptionEntity _result;
          // Only the first row is read; an empty result yields null, which the continuation
          // receives as the value.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result = new HerbsPrescriptionEntity(_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // No type converters are needed, because the only field is a long id.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
