/*
 * Maps EventEntity objects to rows of the tab_event table through Room and back. The constructor
 * builds three reusable statements over the shared RoomDatabase: an insert-or-replace adapter, a
 * delete-by-id adapter and a delete-all statement. The methods run these, or one-off queries,
 * inside transactions. saveEvent and queryCount block the calling thread. deleteEvent,
 * deleteAllEvent and both query overloads instead hand a Callable to CoroutinesRoom.execute and
 * finish through the supplied Continuation. Both queries rebuild each row into a new EventEntity
 * in ascending e_local_time_start order, turning stored 1/0 integers back into booleans.
 */
package com.zenrilix.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrilix.data.entity.EventEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDataDao_Impl implements EventDataDao {
  // Every adapter and query in this class is bound to this database, and all transactions begin
  // and end on it.
  private final RoomDatabase __db;

  // Its bind must fill the 18 placeholders in exactly the column order that createQuery lists; a
  // shift in either one writes values into the wrong columns.
  private final EntityInsertionAdapter<EventEntity> __insertionAdapterOfEventEntity;

  // Matches rows by primary key only; every other field of the passed entity is ignored.
  private final EntityDeletionOrUpdateAdapter<EventEntity> __deletionAdapterOfEventEntity;

  // One compiled DELETE is shared across calls, so each use must acquire it and then release it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEvent;

  public EventDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventEntity = new EntityInsertionAdapter<EventEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row that has the same id instead of failing on the conflict.
        // nullif(?, 0) turns an id of 0 into NULL, which leaves the key to the table. For example,
        // an entity with id 7 replaces row 7, while one with id 0 is added as a new row.
        return "INSERT OR REPLACE INTO `tab_event` (`id`,`e_carrier`,`e_ele_name`,`e_first_start`,`e_local_time_end`,`e_local_time_start`,`e_net_type`,`e_page_name`,`e_page_title`,`e_page_url`,`e_reason`,`e_ref_title`,`e_resume`,`e_scene`,`e_type`,`e_v_num`,`e_v_per`,`e_wifi`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventEntity value) {
        // The raw id goes to index 1, and the nullif in the SQL handles the 0 case.
        stmt.bindLong(1, value.getId());
        // For each nullable string, the null check picks bindNull so the column stores SQL NULL
        // and not text.
        if (value.getE_carrier() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getE_carrier());
        }
        if (value.getE_ele_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getE_ele_name());
        }
        final int _tmp;
        // Booleans are written as 1 or 0, and the query methods read any nonzero value back as
        // true.
        _tmp = value.getE_first_start() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // Index 5 takes the end time and index 6 the start time, because the column list puts
        // e_local_time_end before e_local_time_start.
        stmt.bindLong(5, value.getE_local_time_end());
        stmt.bindLong(6, value.getE_local_time_start());
        if (value.getE_net_type() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getE_net_type());
        }
        if (value.getE_page_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getE_page_name());
        }
        if (value.getE_page_title() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getE_page_title());
        }
        if (value.getE_page_url() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getE_page_url());
        }
        if (value.getE_reason() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getE_reason());
        }
        if (value.getE_ref_title() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getE_ref_title());
        }
        final int _tmp_1;
        _tmp_1 = value.getE_resume() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        if (value.getE_scene() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getE_scene());
        }
        // The three int fields are widened to long for binding. Index 18, the last one, must stay
        // matched to the eighteenth placeholder, e_wifi.
        stmt.bindLong(15, value.getE_type());
        stmt.bindLong(16, value.getE_v_num());
        stmt.bindLong(17, value.getE_v_per());
        final int _tmp_2;
        _tmp_2 = value.getE_wifi() ? 1 : 0;
        stmt.bindLong(18, _tmp_2);
      }
    };
    this.__deletionAdapterOfEventEntity = new EntityDeletionOrUpdateAdapter<EventEntity>(__db) {
      @Override
      public String createQuery() {
        // handleMultiple runs this once per entity. An id with no matching row deletes nothing and
        // raises no error.
        return "DELETE FROM `tab_event` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row in tab_event is removed.
        final String _query = "DELETE FROM tab_event";
        return _query;
      }
    };
  }

  // Blocking insert of the whole array in one transaction. If any row throws, endTransaction runs
  // without setTransactionSuccessful and the entire batch rolls back. An empty array commits an
  // empty transaction.
  @Override
  public void saveEvent(final EventEntity... dataList) {
    // Room's check that stops this blocking call from running inside a coroutine-based
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventEntity.insert(dataList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending delete. CoroutinesRoom.execute, with inTransaction set to true, runs the Callable
  // on Room's dispatcher and finishes the continuation with Unit. The Object return follows the
  // Kotlin suspend convention: it is either a suspension marker or the result.
  @Override
  public Object deleteEvent(final EventEntity[] dataList,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entity is deleted by id in turn within the single transaction, so a failure
          // partway through also undoes the earlier deletes.
          __deletionAdapterOfEventEntity.handleMultiple(dataList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllEvent(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins, so the finally block can always
        // release it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEvent.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction, so the shared statement is returned for reuse even
          // when the delete throws.
          __preparedStmtOfDeleteAllEvent.release(_stmt);
        }
      }
    }, continuation);
  }

  // Suspending read of every event. It uses no transaction (false), and the cancellation signal
  // lets a cancelled coroutine abort the running query.
  @Override
  public Object query(Continuation<? super List<EventEntity>> continuation) {
    // Rows are sorted by ascending start time; rows with equal start times come back in no
    // guaranteed order.
    final String _sql = "SELECT * FROM tab_event ORDER BY e_local_time_start ASC";
    // Taken from Room's statement pool with zero arguments. It is released only in the Callable's
    // finally block, so it stays valid until the deferred query has run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EventEntity>>() {
      @Override
      public List<EventEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column position is looked up by name once, before the loop; a missing column
          // throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfECarrier = CursorUtil.getColumnIndexOrThrow(_cursor, "e_carrier");
          final int _cursorIndexOfEEleName = CursorUtil.getColumnIndexOrThrow(_cursor, "e_ele_name");
          final int _cursorIndexOfEFirstStart = CursorUtil.getColumnIndexOrThrow(_cursor, "e_first_start");
          final int _cursorIndexOfELocalTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "e_local_time_end");
          final int _cursorIndexOfELocalTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "e_local_time_start");
          final int _cursorIndexOfENetType = CursorUtil.getColumnIndexOrThrow(_cursor, "e_net_type");
          final int _cursorIndexOfEPageName = CursorUtil.getColumnIndexOrThrow(_cursor, "e_page_name");
          final int _cursorIndexOfEPageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "e_page_title");
          final int _cursorIndexOfEPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "e_page_url");
          final int _cursorIndexOfEReason = CursorUtil.getColumnIndexOrThrow(_cursor, "e_reason");
          final int _cursorIndexOfERefTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "e_ref_title");
          final int _cursorIndexOfEResume = CursorUtil.getColumnIndexOrThrow(_cursor, "e_resume");
          final int _cursorIndexOfEScene = CursorUtil.getColumnIndexOrThrow(_cursor, "e_scene");
          final int _cursorIndexOfEType = CursorUtil.getColumnIndexOrThrow(_cursor, "e_type");
          final int _cursorIndexOfEVNum = CursorUtil.getColumnIndexOrThrow(_cursor, "e_v_num");
          final int _cursorIndexOfEVPer = CursorUtil.getColumnIndexOrThrow(_cursor, "e_v_per");
          final int _cursorIndexOfEWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "e_wifi");
          // The list is presized to the row count, so an empty table yields an empty list and
          // never null.
          final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpE_carrier;
            // Checking isNull first keeps SQL NULL as Java null in the rebuilt entity.
            if (_cursor.isNull(_cursorIndexOfECarrier)) {
              _tmpE_carrier = null;
            } else {
              _tmpE_carrier = _cursor.getString(_cursorIndexOfECarrier);
            }
            final String _tmpE_ele_name;
            if (_cursor.isNull(_cursorIndexOfEEleName)) {
              _tmpE_ele_name = null;
            } else {
              _tmpE_ele_name = _cursor.getString(_cursorIndexOfEEleName);
            }
            final boolean _tmpE_first_start;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEFirstStart);
            // Any nonzero value becomes true, which matches the 1/0 written by the insert adapter.
            _tmpE_first_start = _tmp != 0;
            final long _tmpE_local_time_end;
            _tmpE_local_time_end = _cursor.getLong(_cursorIndexOfELocalTimeEnd);
            final long _tmpE_local_time_start;
            _tmpE_local_time_start = _cursor.getLong(_cursorIndexOfELocalTimeStart);
            final String _tmpE_net_type;
            if (_cursor.isNull(_cursorIndexOfENetType)) {
              _tmpE_net_type = null;
            } else {
              _tmpE_net_type = _cursor.getString(_cursorIndexOfENetType);
            }
            final String _tmpE_page_name;
            if (_cursor.isNull(_cursorIndexOfEPageName)) {
              _tmpE_page_name = null;
            } else {
              _tmpE_page_name = _cursor.getString(_cursorIndexOfEPageName);
            }
            final String _tmpE_page_title;
            if (_cursor.isNull(_cursorIndexOfEPageTitle)) {
              _tmpE_page_title = null;
            } else {
              _tmpE_page_title = _cursor.getString(_cursorIndexOfEPageTitle);
            }
            final String _tmpE_page_url;
            if (_cursor.isNull(_cursorIndexOfEPageUrl)) {
              _tmpE_page_url = null;
            } else {
              _tmpE_page_url = _cursor.getString(_cursorIndexOfEPageUrl);
            }
            final String _tmpE_reason;
            if (_cursor.isNull(_cursorIndexOfEReason)) {
              _tmpE_reason = null;
            } else {
              _tmpE_reason = _cursor.getString(_cursorIndexOfEReason);
            }
            final String _tmpE_ref_title;
            if (_cursor.isNull(_cursorIndexOfERefTitle)) {
              _tmpE_ref_title = null;
            } else {
              _tmpE_ref_title = _cursor.getString(_cursorIndexOfERefTitle);
            }
            final boolean _tmpE_resume;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEResume);
            _tmpE_resume = _tmp_1 != 0;
            final String _tmpE_scene;
            if (_cursor.isNull(_cursorIndexOfEScene)) {
              _tmpE_scene = null;
            } else {
              _tmpE_scene = _cursor.getString(_cursorIndexOfEScene);
            }
            final int _tmpE_type;
            _tmpE_type = _cursor.getInt(_cursorIndexOfEType);
            final int _tmpE_v_num;
            _tmpE_v_num = _cursor.getInt(_cursorIndexOfEVNum);
            final int _tmpE_v_per;
            _tmpE_v_per = _cursor.getInt(_cursorIndexOfEVPer);
            final boolean _tmpE_wifi;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfEWifi);
            _tmpE_wifi = _tmp_2 != 0;
            // The constructor arguments follow the same order as the insert column list, id first
            // and e_wifi last.
            _item = new EventEntity(_tmpId,_tmpE_carrier,_tmpE_ele_name,_tmpE_first_start,_tmpE_local_time_end,_tmpE_local_time_start,_tmpE_net_type,_tmpE_page_name,_tmpE_page_title,_tmpE_page_url,_tmpE_reason,_tmpE_ref_title,_tmpE_resume,_tmpE_scene,_tmpE_type,_tmpE_v_num,_tmpE_v_per,_tmpE_wifi);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement released on success and on exception
          // alike.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Same mapping as the query without a limit, but it returns at most limit rows, those with the
  // earliest start times. SQLite reads a negative LIMIT as no limit, and a limit of 0 gives an
  // empty list.
  @Override
  public Object query(final int limit, Continuation<? super List<EventEntity>> continuation) {
    final String _sql = "SELECT * FROM tab_event ORDER BY e_local_time_start ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound as a long at index 1, the query's only placeholder.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EventEntity>>() {
      @Override
      public List<EventEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfECarrier = CursorUtil.getColumnIndexOrThrow(_cursor, "e_carrier");
          final int _cursorIndexOfEEleName = CursorUtil.getColumnIndexOrThrow(_cursor, "e_ele_name");
          final int _cursorIndexOfEFirstStart = CursorUtil.getColumnIndexOrThrow(_cursor, "e_first_start");
          final int _cursorIndexOfELocalTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "e_local_time_end");
          final int _cursorIndexOfELocalTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "e_local_time_start");
          final int _cursorIndexOfENetType = CursorUtil.getColumnIndexOrThrow(_cursor, "e_net_type");
          final int _cursorIndexOfEPageName = CursorUtil.getColumnIndexOrThrow(_cursor, "e_page_name");
          final int _cursorIndexOfEPageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "e_page_title");
          final int _cursorIndexOfEPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "e_page_url");
          final int _cursorIndexOfEReason = CursorUtil.getColumnIndexOrThrow(_cursor, "e_reason");
          final int _cursorIndexOfERefTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "e_ref_title");
          final int _cursorIndexOfEResume = CursorUtil.getColumnIndexOrThrow(_cursor, "e_resume");
          final int _cursorIndexOfEScene = CursorUtil.getColumnIndexOrThrow(_cursor, "e_scene");
          final int _cursorIndexOfEType = CursorUtil.getColumnIndexOrThrow(_cursor, "e_type");
          final int _cursorIndexOfEVNum = CursorUtil.getColumnIndexOrThrow(_cursor, "e_v_num");
          final int _cursorIndexOfEVPer = CursorUtil.getColumnIndexOrThrow(_cursor, "e_v_per");
          final int _cursorIndexOfEWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "e_wifi");
          final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpE_carrier;
            if (_cursor.isNull(_cursorIndexOfECarrier)) {
              _tmpE_carrier = null;
            } else {
              _tmpE_carrier = _cursor.getString(_cursorIndexOfECarrier);
            }
            final String _tmpE_ele_name;
            if (_cursor.isNull(_cursorIndexOfEEleName)) {
              _tmpE_ele_name = null;
            } else {
              _tmpE_ele_name = _cursor.getString(_cursorIndexOfEEleName);
            }
            final boolean _tmpE_first_start;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEFirstStart);
            _tmpE_first_start = _tmp != 0;
            final long _tmpE_local_time_end;
            _tmpE_local_time_end = _cursor.getLong(_cursorIndexOfELocalTimeEnd);
            final long _tmpE_local_time_start;
            _tmpE_local_time_start = _cursor.getLong(_cursorIndexOfELocalTimeStart);
            final String _tmpE_net_type;
            if (_cursor.isNull(_cursorIndexOfENetType)) {
              _tmpE_net_type = null;
            } else {
              _tmpE_net_type = _cursor.getString(_cursorIndexOfENetType);
            }
            final String _tmpE_page_name;
            if (_cursor.isNull(_cursorIndexOfEPageName)) {
              _tmpE_page_name = null;
            } else {
              _tmpE_page_name = _cursor.getString(_cursorIndexOfEPageName);
            }
            final String _tmpE_page_title;
            if (_cursor.isNull(_cursorIndexOfEPageTitle)) {
              _tmpE_page_title = null;
            } else {
              _tmpE_page_title = _cursor.getString(_cursorIndexOfEPageTitle);
            }
            final String _tmpE_page_url;
            if (_cursor.isNull(_cursorIndexOfEPageUrl)) {
              _tmpE_page_url = null;
            } else {
              _tmpE_page_url = _cursor.getString(_cursorIndexOfEPageUrl);
            }
            final String _tmpE_reason;
            if (_cursor.isNull(_cursorIndexOfEReason)) {
              _tmpE_reason = null;
            } else {
              _tmpE_reason = _cursor.getString(_cursorIndexOfEReason);
            }
            final String _tmpE_ref_title;
            if (_cursor.isNull(_cursorIndexOfERefTitle)) {
              _tmpE_ref_title = null;
            } else {
              _tmpE_ref_title = _cursor.getString(_cursorIndexOfERefTitle);
            }
            final boolean _tmpE_resume;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEResume);
            _tmpE_resume = _tmp_1 != 0;
            final String _tmpE_scene;
            if (_cursor.isNull(_cursorIndexOfEScene)) {
              _tmpE_scene = null;
            } else {
              _tmpE_scene = _cursor.getString(_cursorIndexOfEScene);
            }
            final int _tmpE_type;
            _tmpE_type = _cursor.getInt(_cursorIndexOfEType);
            final int _tmpE_v_num;
            _tmpE_v_num = _cursor.getInt(_cursorIndexOfEVNum);
            final int _tmpE_v_per;
            _tmpE_v_per = _cursor.getInt(_cursorIndexOfEVPer);
            final boolean _tmpE_wifi;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfEWifi);
            _tmpE_wifi = _tmp_2 != 0;
            _item = new EventEntity(_tmpId,_tmpE_carrier,_tmpE_ele_name,_tmpE_first_start,_tmpE_local_time_end,_tmpE_local_time_start,_tmpE_net_type,_tmpE_page_name,_tmpE_page_title,_tmpE_page_url,_tmpE_reason,_tmpE_ref_title,_tmpE_resume,_tmpE_scene,_tmpE_type,_tmpE_v_num,_tmpE_v_per,_tmpE_wifi);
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

  // Blocking row count. count(*) always yields one row, so the else branch that returns 0 only
  // covers a cursor with no first row.
  @Override
  public int queryCount() {
    final String _sql = "SELECT count(*) FROM tab_event";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This blocking read must not run inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column, the count itself.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every field is stored as plain text or an integer, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
