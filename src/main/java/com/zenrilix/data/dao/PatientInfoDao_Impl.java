/*
 * Saves and observes patient rows (patientId, doctorId, enquiryOrderNo) in tab_patient through
 * Room. insertPatient binds each entity into an INSERT OR REPLACE statement and writes the whole
 * batch in one transaction. queryPatient returns LiveData that reruns its lookup whenever
 * tab_patient is invalidated. It yields the first matching row, or null when no row matches.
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

import com.zenrilix.data.entity.PatientEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class PatientInfoDao_Impl implements PatientInfoDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<PatientEntity> __insertionAdapterOfPatientEntity;

    public PatientInfoDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfPatientEntity = new EntityInsertionAdapter<PatientEntity>(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, PatientEntity patientEntity) {
                // Parameters 1 to 3 must follow the column list in createQuery; both ids are bound
                // as integers.
                supportSQLiteStatement.bindLong(1, patientEntity.getPatientId());
                supportSQLiteStatement.bindLong(2, patientEntity.getDoctorId());
                // A null order number binds SQL NULL and reads back as null.
                if (patientEntity.getEnquiryOrderNo() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, patientEntity.getEnquiryOrderNo());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "INSERT OR REPLACE INTO `tab_patient` (`patientId`,`doctorId`,`enquiryOrderNo`) VALUES (?,?,?)";
            }
        };
    }

    @Override // com.zenrilix.data.dao.PatientInfoDao
    public void insertPatient(final PatientEntity... patient) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // If one insert throws, endTransaction rolls back every entity from this call.
            this.__insertionAdapterOfPatientEntity.insert(patient);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.zenrilix.data.dao.PatientInfoDao
    public LiveData<PatientEntity> queryPatient(String patientId) {
        // The id arrives as a String, and LIKE compares it with the stored number as text, so "42"
        // matches patientId 42. A % or _ in the argument acts as a wildcard.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from tab_patient where patientId LIKE?", 1);
        if (patientId == null) {
            // A null id binds NULL, which matches no row, so observers receive null.
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, patientId);
        }
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"tab_patient"}, false, new Callable<PatientEntity>() {
            @Override // java.util.concurrent.Callable
            public PatientEntity call() throws Exception {
                PatientEntity patientEntity;
                Cursor query = DBUtil.query(PatientInfoDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "patientId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "doctorId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "enquiryOrderNo");
                    // Only the first row is read, and any further matches are ignored.
                    if (query.moveToFirst()) {
                        patientEntity = new PatientEntity(query.getLong(columnIndexOrThrow), query.getLong(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                    } else {
                        patientEntity = null;
                    }
                    return patientEntity;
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
