/*
 * Writes and reads medication time rows (id and name) in tab_medication_time through Room. insert
 * writes all the given entities with INSERT OR REPLACE inside one transaction, so a row that
 * conflicts on a key is overwritten. The table can be read through the coroutine-based queryAll or
 * the blocking getAll. Both map every row to a MedicationTimeEntity in cursor order.
 */
package com.zenrilix.data.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrilix.data.entity.MedicationTimeEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class MedicationDao_Impl implements MedicationDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<MedicationTimeEntity> __insertionAdapterOfMedicationTimeEntity;

    public MedicationDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfMedicationTimeEntity = new EntityInsertionAdapter<MedicationTimeEntity>(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, MedicationTimeEntity medicationTimeEntity) {
                supportSQLiteStatement.bindLong(1, medicationTimeEntity.getId());
                // A null name binds SQL NULL, and both readers turn a NULL name back into null.
                if (medicationTimeEntity.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, medicationTimeEntity.getName());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "INSERT OR REPLACE INTO `tab_medication_time` (`id`,`name`) VALUES (?,?)";
            }
        };
    }

    @Override // com.zenrilix.data.dao.MedicationDao
    public void insert(final MedicationTimeEntity... medication) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        // All entities from one call share a single transaction, so a failure part way through
        // leaves none of them written.
        try {
            this.__insertionAdapterOfMedicationTimeEntity.insert(medication);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.zenrilix.data.dao.MedicationDao
    public Object queryAll(Continuation<? super List<MedicationTimeEntity>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from tab_medication_time", 0);
        // The callable runs without a transaction. The cancellation signal lets the running cursor
        // query stop when the coroutine is cancelled.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<MedicationTimeEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<MedicationTimeEntity> call() throws Exception {
                Cursor query = DBUtil.query(MedicationDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    // The list is presized to the row count, so an empty table gives an empty
                    // list, never null.
                    ArrayList<MedicationTimeEntity> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new MedicationTimeEntity(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    // Each call builds a fresh query that runs only once, so it is released right
                    // after that single use.
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override // com.zenrilix.data.dao.MedicationDao
    public List<MedicationTimeEntity> getAll() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from tab_medication_time", 0);
        // This is a blocking read, and Room's check rejects it inside a coroutine-run transaction.
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            ArrayList<MedicationTimeEntity> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new MedicationTimeEntity(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2)));
            }
            return arrayList;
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
