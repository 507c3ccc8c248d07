/*
 * Stores and reads the per-doctor flag rows of tab_doctor through Room. The constructor builds an
 * insert adapter that replaces existing rows and an update adapter that matches rows by doctorId.
 * insertDoctor and updateDoctor each run their whole batch in one transaction. A doctor is looked
 * up by id either with queryDoctorById, a suspend function Room runs on its own dispatcher, or
 * with the blocking queryDoctor; both turn the three integer flag columns back into booleans and
 * return null when no row matches.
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

import com.zenrilix.data.entity.DoctorEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for tab_doctor: the per-doctor display flags, keyed by doctorId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DoctorSetDao_Impl implements DoctorSetDao {
  private final RoomDatabase __db;

  // Shared by every insertDoctor call; it writes all four columns.
  private final EntityInsertionAdapter<DoctorEntity> __insertionAdapterOfDoctorEntity;

  // Used only for updates; it rewrites every column of the matched row.
  private final EntityDeletionOrUpdateAdapter<DoctorEntity> __updateAdapterOfDoctorEntity;

  public DoctorSetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDoctorEntity = new EntityInsertionAdapter<DoctorEntity>(__db) {
      @Override
      public String createQuery() {
        // Inserting a doctor that already has a row replaces the whole row.
        return "INSERT OR REPLACE INTO `tab_doctor` (`doctorId`,`showCertifiedSuc`,`showEditHerbsTip`,`installEvent`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DoctorEntity value) {
        stmt.bindLong(1, value.getDoctorId());
        // Booleans are stored as 1 or 0.
        final int _tmp;
        _tmp = value.getShowCertifiedSuc() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getShowEditHerbsTip() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getInstallEvent() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
      }
    };
    this.__updateAdapterOfDoctorEntity = new EntityDeletionOrUpdateAdapter<DoctorEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint conflict fails the statement with an exception, which leaves
        // updateDoctor's transaction unsuccessful, so the batch is rolled back.
        return "UPDATE OR ABORT `tab_doctor` SET `doctorId` = ?,`showCertifiedSuc` = ?,`showEditHerbsTip` = ?,`installEvent` = ? WHERE `doctorId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DoctorEntity value) {
        // The SET clause writes doctorId back to the value the WHERE clause matched, so the key
        // does not change.
        stmt.bindLong(1, value.getDoctorId());
        final int _tmp;
        _tmp = value.getShowCertifiedSuc() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getShowEditHerbsTip() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getInstallEvent() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        // The WHERE placeholder takes the same key, so a row is matched by its doctorId.
        stmt.bindLong(5, value.getDoctorId());
      }
    };
  }

  @Override
  public void insertDoctor(final DoctorEntity... doctorEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All doctors are written in one transaction; if one insert throws, endTransaction rolls
      // back the others.
      __insertionAdapterOfDoctorEntity.insert(doctorEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDoctor(final DoctorEntity... doctorEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A doctor without a row is not matched and nothing is written for it.
      __updateAdapterOfDoctorEntity.handleMultiple(doctorEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object queryDoctorById(final String doctorId,
      Continuation<? super DoctorEntity> continuation) {
    // doctorId arrives as text and is compared with the integer column in the same way as in
    // queryDoctor.
    final String _sql = "SELECT * FROM tab_doctor WHERE doctorId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and doctorId = NULL is never true, so the result is null.
    if (doctorId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, doctorId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs the Callable outside a transaction (false) and resumes the caller's coroutine with its
    // result.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DoctorEntity>() {
      @Override
      public DoctorEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDoctorId = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorId");
          final int _cursorIndexOfShowCertifiedSuc = CursorUtil.getColumnIndexOrThrow(_cursor, "showCertifiedSuc");
          final int _cursorIndexOfShowEditHerbsTip = CursorUtil.getColumnIndexOrThrow(_cursor, "showEditHerbsTip");
          final int _cursorIndexOfInstallEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "installEvent");
          final DoctorEntity _result;
          // Only the first row is read.
          if(_cursor.moveToFirst()) {
            final long _tmpDoctorId;
            _tmpDoctorId = _cursor.getLong(_cursorIndexOfDoctorId);
            final boolean _tmpShowCertifiedSuc;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowCertifiedSuc);
            // Any non-zero value reads as true: 1 gives true and 0 gives false.
            _tmpShowCertifiedSuc = _tmp != 0;
            final boolean _tmpShowEditHerbsTip;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShowEditHerbsTip);
            _tmpShowEditHerbsTip = _tmp_1 != 0;
            final boolean _tmpInstallEvent;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfInstallEvent);
            _tmpInstallEvent = _tmp_2 != 0;
            _result = new DoctorEntity(_tmpDoctorId,_tmpShowCertifiedSuc,_tmpShowEditHerbsTip,_tmpInstallEvent);
          } else {
            // No stored row for the id gives null, so callers must check before they read the
            // flags.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released in the Callable's finally block once the query has run.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public DoctorEntity queryDoctor(final String doctorId) {
    // The text argument is compared with the integer column under SQLite's numeric affinity, so
    // "42" matches doctorId 42.
    final String _sql = "SELECT * FROM tab_doctor WHERE doctorId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (doctorId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, doctorId);
    }
    // Runs on the caller's thread; it must not be called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDoctorId = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorId");
      final int _cursorIndexOfShowCertifiedSuc = CursorUtil.getColumnIndexOrThrow(_cursor, "showCertifiedSuc");
      final int _cursorIndexOfShowEditHerbsTip = CursorUtil.getColumnIndexOrThrow(_cursor, "showEditHerbsTip");
      final int _cursorIndexOfInstallEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "installEvent");
      final DoctorEntity _result;
      if(_cursor.moveToFirst()) {
        final long _tmpDoctorId;
        _tmpDoctorId = _cursor.getLong(_cursorIndexOfDoctorId);
        final boolean _tmpShowCertifiedSuc;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowCertifiedSuc);
        _tmpShowCertifiedSuc = _tmp != 0;
        final boolean _tmpShowEditHerbsTip;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfShowEditHerbsTip);
        _tmpShowEditHerbsTip = _tmp_1 != 0;
        final boolean _tmpInstallEvent;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfInstallEvent);
        _tmpInstallEvent = _tmp_2 != 0;
        _result = new DoctorEntity(_tmpDoctorId,_tmpShowCertifiedSuc,_tmpShowEditHerbsTip,_tmpInstallEvent);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because the boolean flags are converted to and from 0 and 1 inline.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
