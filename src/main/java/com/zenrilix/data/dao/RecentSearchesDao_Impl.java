/*
 * Keeps recent search texts in recent_searches, each tagged with an integer business value that
 * keeps separate lists apart. Inserting, deleting by id and clearing one business list each run in
 * their own transaction. They use adapters or a shared statement built once in the constructor.
 * Reads are blocking: getAll lists one business, queryObject finds a text within one business, and
 * queryId looks up a text's id across all businesses, returning 0 when nothing matches.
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

import com.zenrilix.data.entity.RecentSearches;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecentSearchesDao_Impl implements RecentSearchesDao {
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<RecentSearches> __deletionAdapterOfRecentSearches;
    private final EntityInsertionAdapter<RecentSearches> __insertionAdapterOfRecentSearches;
    /**
     * This statement is compiled once and reused. acquire hands it out and release gives it back,
     * so deleteAll pairs the two in try/finally.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public RecentSearchesDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfRecentSearches = new EntityInsertionAdapter<RecentSearches>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, RecentSearches recentSearches) {
                // A null id binds NULL; a non-null id is written as its int value.
                if (recentSearches.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, recentSearches.getId().intValue());
                }
                if (recentSearches.getText() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, recentSearches.getText());
                }
                supportSQLiteStatement.bindLong(3, recentSearches.getBusiness());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "INSERT OR REPLACE INTO `recent_searches` (`id`,`text`,`business`) VALUES (?,?,?)";
            }
        };
        // Deletion matches on id alone, so the text and business of the passed object play no
        // part.
        this.__deletionAdapterOfRecentSearches = new EntityDeletionOrUpdateAdapter<RecentSearches>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, RecentSearches recentSearches) {
                // With a null id the condition becomes id = NULL, which matches no row, so nothing
                // is deleted.
                if (recentSearches.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, recentSearches.getId().intValue());
                }
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter, androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM `recent_searches` WHERE `id` = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // LIKE compares the business number as text, so business 2 matches only rows
                // holding 2, not 12 or 20.
                return "delete from recent_searches WHERE business LIKE?";
            }
        };
    }

    @Override // com.zenrilix.data.dao.RecentSearchesDao
    public void insertAll(final RecentSearches... recentSearches) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // One transaction covers the whole batch, so a failed insert rolls back every entity
            // from this call.
            this.__insertionAdapterOfRecentSearches.insert(recentSearches);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.zenrilix.data.dao.RecentSearchesDao
    public void delete(final RecentSearches recentSearches) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The adapter binds only the entity's id and runs the DELETE inside the open
            // transaction.
            this.__deletionAdapterOfRecentSearches.handle(recentSearches);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.zenrilix.data.dao.RecentSearchesDao
    public void deleteAll(int business) {
        this.__db.assertNotSuspendingTransaction();
        // The parameter is bound before the transaction opens. The finally block returns the
        // statement to the shared slot even if the delete throws.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAll.acquire();
        acquire.bindLong(1, business);
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(acquire);
        }
    }

    @Override // com.zenrilix.data.dao.RecentSearchesDao
    public List<RecentSearches> getAll(int business) {
        // No ORDER BY is given, so rows come back in whatever order SQLite yields, and an empty
        // result gives an empty list.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM recent_searches WHERE business LIKE?", 1);
        acquire.bindLong(1, business);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "text");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "business");
            ArrayList<RecentSearches> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // id and text become null when the column holds NULL; business is read as a plain
                // int.
                arrayList.add(new RecentSearches(query.isNull(columnIndexOrThrow) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow)), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // com.zenrilix.data.dao.RecentSearchesDao
    public int queryId(String str) {
        // This lookup ignores business and uses LIKE, which ignores ASCII case, so "Tea" also
        // matches a stored "tea".
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT id FROM recent_searches WHERE text LIKE?", 1);
        // A null text binds NULL, which matches no row.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Only the first match counts, and 0 doubles as the result when no row matches.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // com.zenrilix.data.dao.RecentSearchesDao
    public RecentSearches queryObject(String str, int business) {
        // A row must match both conditions: the text, compared case-insensitively for ASCII, and
        // the business number, compared as text.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM recent_searches WHERE text LIKE? and business LIKE?", 2);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        acquire.bindLong(2, business);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "text");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "business");
            // This stays null when no row matches, and the method then returns it.
            RecentSearches recentSearches = null;
            if (query.moveToFirst()) {
                RecentSearches found = new RecentSearches(query.isNull(columnIndexOrThrow) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow)), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3));
                return found;
            }
            return recentSearches;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns an empty list because no column here needs a type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
