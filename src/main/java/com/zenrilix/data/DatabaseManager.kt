/*
 * Keeps one process-wide Room database whose abstract DAO properties Room implements, built lazily
 * from the application context on the first getInstance call and reused by every later call.
 * Callers reach the DAOs through that instance, and destroyInstance closes it and clears the
 * reference so the next getInstance builds a fresh database.
 */
package com.zenrilix.data

import androidx.room.Room
import androidx.room.RoomDatabase

import com.zenrilix.common.base.BaseApplication
import com.zenrilix.data.dao.ChatDraftDao
import com.zenrilix.data.dao.DeTypeDao
import com.zenrilix.data.dao.DoctorSetDao
import com.zenrilix.data.dao.EventDataDao
import com.zenrilix.data.dao.ForbiddenDao
import com.zenrilix.data.dao.HerbsPreDao
import com.zenrilix.data.dao.InquiryInfoDao
import com.zenrilix.data.dao.MedicationDao
import com.zenrilix.data.dao.PatientInfoDao
import com.zenrilix.data.dao.RecentSearchesDao

import java.io.IOException

/**
 * <pre>
 *     desc   : 数据库
 * </pre>
 */
abstract class DatabaseManager : RoomDatabase() {

    abstract val chatDraft: ChatDraftDao

    abstract val deType: DeTypeDao

    abstract val doctor: DoctorSetDao

    abstract val eventDao: EventDataDao

    abstract val forbidden: ForbiddenDao

    abstract val herbsPre: HerbsPreDao

    abstract val inquiry: InquiryInfoDao

    abstract val meTime: MedicationDao

    abstract val patient: PatientInfoDao

    abstract val rSearchDao: RecentSearchesDao

    companion object {

        /**
         * The on-disk file name; changing it would point the app at a new, empty database.
         */
        private const val DATABASE_NAME = "qlk_room.db"

        @Volatile
        private var INSTANCE: DatabaseManager? = null

        fun getInstance(): DatabaseManager {
            // Double-checked locking: the unlocked read serves the common case, and the second
            // read inside the lock makes two racing threads build only one database.
            return INSTANCE ?: synchronized(this) {
                // allowMainThreadQueries lets DAO calls run on the UI thread, and
                // fallbackToDestructiveMigration drops and recreates the tables when the schema
                // version changes without a migration, losing stored rows.
                INSTANCE ?: Room.databaseBuilder(
                    BaseApplication.getContext(),
                    DatabaseManager::class.java,
                    DATABASE_NAME
                )
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()
                    .also {
                        INSTANCE = it
                    }
            }
        }

        /**
         * 销毁单例
         */
        @Throws(IOException::class)
        fun destroyInstance() {
            INSTANCE?.run {
                close()
            }
            // Cleared after closing so a later getInstance builds a new database instead of
            // returning the closed one.
            INSTANCE = null
        }

    }
}
