/*
 * Stores and observes inquiry rows in tab_inquiry through Room. insert binds each entity's seven
 * fields into one INSERT OR REPLACE statement and writes the whole batch in a single transaction.
 * querySingle returns LiveData that reruns its lookup whenever tab_inquiry is invalidated, and
 * maps the first matching row back to an InquiryEntity, or to null when no row matches.
 */
package com.zenrilix.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrilix.data.entity.InquiryEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class InquiryInfoDao_Impl implements InquiryInfoDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<InquiryEntity> __insertionAdapterOfInquiryEntity;

    public InquiryInfoDao_Impl(RoomDatabase database) {
        this.__db = database;
        // The adapter compiles its statement once and rebinds it for each entity. Bind indexes are
        // 1-based and must follow the column order in createQuery.
        this.__insertionAdapterOfInquiryEntity = new EntityInsertionAdapter<InquiryEntity>(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, InquiryEntity inquiryEntity) {
                // A null inquiry number is bound as SQL NULL instead of being passed to
                // bindString.
                if (inquiryEntity.getInquiryNo() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, inquiryEntity.getInquiryNo());
                }
                supportSQLiteStatement.bindLong(2, inquiryEntity.getPatientId());
                supportSQLiteStatement.bindLong(3, inquiryEntity.getDoctorId());
                // Booleans are stored as integers, true as 1 and false as 0. querySingle reads any
                // nonzero value back as true.
                supportSQLiteStatement.bindLong(4, inquiryEntity.isShowRefundFeeWindow() ? 1 : 0);
                supportSQLiteStatement.bindLong(5, inquiryEntity.isShoeSetFeeWindow() ? 1 : 0);
                supportSQLiteStatement.bindLong(6, inquiryEntity.isShowBuyDrugFreeWindow() ? 1 : 0);
                supportSQLiteStatement.bindLong(7, inquiryEntity.getSendCusSysTipTypeTo5008() ? 1 : 0);
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "INSERT OR REPLACE INTO `tab_inquiry` (`inquiryNo`,`patientId`,`doctorId`,`isShowRefundFeeWindow`,`isShoeSetFeeWindow`,`isShowBuyDrugFreeWindow`,`sendCusSysTipTypeTo5008`) VALUES (?,?,?,?,?,?,?)";
            }
        };
    }

    @Override // com.zenrilix.data.dao.InquiryInfoDao
    public void insert(final InquiryEntity... inquiry) {
        // Room's check rejects this blocking call when it is made inside a coroutine-run
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
        // the whole batch, so either every given entity is written or none is.
        try {
            this.__insertionAdapterOfInquiryEntity.insert(inquiry);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.zenrilix.data.dao.InquiryInfoDao
    public LiveData<InquiryEntity> querySingle(String inquiryNo) {
        // SQLite's LIKE ignores ASCII case and treats % and _ in the argument as wildcards, so
        // several rows can match; only the first one is used.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from tab_inquiry where inquiryNo LIKE?", 1);
        // A null argument binds NULL, and LIKE NULL matches no row, so observers then receive
        // null.
        if (inquiryNo == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, inquiryNo);
        }
        // While an observer is active, the callable reruns each time tab_inquiry changes; false
        // means the query is not wrapped in a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"tab_inquiry"}, false, new Callable<InquiryEntity>() {
            @Override // java.util.concurrent.Callable
            public InquiryEntity call() throws Exception {
                InquiryEntity inquiryEntity;
                Cursor query = DBUtil.query(InquiryInfoDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "inquiryNo");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "patientId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "doctorId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "isShowRefundFeeWindow");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "isShoeSetFeeWindow");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "isShowBuyDrugFreeWindow");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "sendCusSysTipTypeTo5008");
                    if (query.moveToFirst()) {
                        String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                        long patientId = query.getLong(columnIndexOrThrow2);
                        long doctorId = query.getLong(columnIndexOrThrow3);
                        // The flag starts as true and is cleared only when the stored value is 0,
                        // so 1 or any other nonzero value reads as true, like the other three
                        // flags.
                        boolean sendCusSysTip = true;
                        boolean showRefundFee = query.getInt(columnIndexOrThrow4) != 0;
                        boolean showSetFee = query.getInt(columnIndexOrThrow5) != 0;
                        boolean showBuyDrugFree = query.getInt(columnIndexOrThrow6) != 0;
                        if (query.getInt(columnIndexOrThrow7) == 0) {
                            sendCusSysTip = false;
                        }
                        inquiryEntity = new InquiryEntity(string, patientId, doctorId, showRefundFee, showSetFee, showBuyDrugFree, sendCusSysTip);
                    } else {
                        inquiryEntity = null;
                    }
                    return inquiryEntity;
                } finally {
                    query.close();
                }
            }

            @Override
            protected void finalize() {
                acquire.release();
            }
        });
    }

    /**
     * Returns an empty list because no column here needs a type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
