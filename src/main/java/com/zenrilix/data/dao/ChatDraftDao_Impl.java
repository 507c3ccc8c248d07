/*
 * Keeps chat drafts in tab_chat_draft through Room. The constructor builds three statements on the
 * one database: an insert-or-replace adapter, a delete-by-key adapter and a shared delete-all
 * statement. Each write method runs its statement inside a transaction, so a batch is applied
 * whole or not at all. Each read maps cursor rows to ChatDraftEntity by column name. Every method
 * runs on the calling thread and first asserts that it is not inside a suspending transaction.
 */
package com.zenrilix.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrilix.data.entity.ChatDraftEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for tab_chat_draft: one draft per patientId, replaced on save.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDraftDao_Impl implements ChatDraftDao {
  private final RoomDatabase __db;

  // Reused for every save; its bind code maps a null patientId or text to SQL NULL.
  private final EntityInsertionAdapter<ChatDraftEntity> __insertionAdapterOfChatDraftEntity;

  private final EntityDeletionOrUpdateAdapter<ChatDraftEntity> __deletionAdapterOfChatDraftEntity;

  // One compiled statement shared between calls; each acquire must be paired with a release, as
  // deleteAll does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ChatDraftDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatDraftEntity = new EntityInsertionAdapter<ChatDraftEntity>(__db) {
      @Override
      public String createQuery() {
        // A draft for a patient who already has one replaces it.
        return "INSERT OR REPLACE INTO `tab_chat_draft` (`patientId`,`text`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatDraftEntity value) {
        // Placeholder 1 is patientId and placeholder 2 is text, in the column order of the query
        // above.
        if (value.getPatientId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPatientId());
        }
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
      }
    };
    this.__deletionAdapterOfChatDraftEntity = new EntityDeletionOrUpdateAdapter<ChatDraftEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tab_chat_draft` WHERE `patientId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatDraftEntity value) {
        // Only the primary key is bound; the text of the passed entity does not matter.
        if (value.getPatientId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPatientId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every draft is removed.
        final String _query = "DELETE FROM tab_chat_draft";
        return _query;
      }
    };
  }

  @Override
  public void saveText(final ChatDraftEntity... chatDraftEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All given drafts are written in one transaction; if one throws, setTransactionSuccessful
      // is skipped and endTransaction rolls the whole batch back. An empty array writes nothing.
      __insertionAdapterOfChatDraftEntity.insert(chatDraftEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteText(final ChatDraftEntity chatDraftEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A patientId with no row deletes nothing and raises no error.
      __deletionAdapterOfChatDraftEntity.handle(chatDraftEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the
    // statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public ChatDraftEntity queryText(final String patientId) {
    // LIKE without wildcards in the value matches the whole id (ASCII letters case-insensitively).
    final String _sql = "SELECT * FROM tab_chat_draft WHERE patientId like ?";
    // Pooled query object; it is released in the finally block once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (patientId == null) {
      // A null id binds NULL, and LIKE NULL is never true, so the method then returns null.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, patientId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final ChatDraftEntity _result;
      // A patient without a draft gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpPatientId;
        if (_cursor.isNull(_cursorIndexOfPatientId)) {
          _tmpPatientId = null;
        } else {
          _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _result = new ChatDraftEntity(_tmpPatientId,_tmpText);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChatDraftEntity> queryAll() {
    final String _sql = "SELECT * FROM tab_chat_draft";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<ChatDraftEntity> _result = new ArrayList<ChatDraftEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatDraftEntity _item;
        final String _tmpPatientId;
        if (_cursor.isNull(_cursorIndexOfPatientId)) {
          _tmpPatientId = null;
        } else {
          _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _item = new ChatDraftEntity(_tmpPatientId,_tmpText);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because both columns hold plain strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
