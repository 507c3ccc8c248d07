/*
 * Gives DatabaseManager its concrete database: it creates, drops, checks and clears ten tables and
 * hands out one DAO per interface, each built only on first use. When the library opens the file
 * it calls createOpenHelper, whose delegate creates the tables on a new file, checks each table's
 * shape on disk against the expected columns, and passes create, open and destructive-migration
 * events on to the registered callbacks. The invalidation tracker gets the same ten table names so
 * that observers are told about writes. The table list appears in five places that must stay in
 * step: createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables.
 */
package com.zenrilix.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zenrilix.data.dao.ChatDraftDao;
import com.zenrilix.data.dao.ChatDraftDao_Impl;
import com.zenrilix.data.dao.DeTypeDao;
import com.zenrilix.data.dao.DeTypeDao_Impl;
import com.zenrilix.data.dao.DoctorSetDao;
import com.zenrilix.data.dao.DoctorSetDao_Impl;
import com.zenrilix.data.dao.EventDataDao;
import com.zenrilix.data.dao.EventDataDao_Impl;
import com.zenrilix.data.dao.ForbiddenDao;
import com.zenrilix.data.dao.ForbiddenDao_Impl;
import com.zenrilix.data.dao.HerbsPreDao;
import com.zenrilix.data.dao.HerbsPreDao_Impl;
import com.zenrilix.data.dao.InquiryInfoDao;
import com.zenrilix.data.dao.InquiryInfoDao_Impl;
import com.zenrilix.data.dao.MedicationDao;
import com.zenrilix.data.dao.MedicationDao_Impl;
import com.zenrilix.data.dao.PatientInfoDao;
import com.zenrilix.data.dao.PatientInfoDao_Impl;
import com.zenrilix.data.dao.RecentSearchesDao;
import com.zenrilix.data.dao.RecentSearchesDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Final subclass that fills in the library hooks of DatabaseManager; each abstract DAO getter of
 * the parent is answered from one of the cached fields below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseManager_Impl extends DatabaseManager {
  // Cache for the recent-search DAO. Each of the ten DAO fields starts null and is filled once by
  // its getter under this object's lock. It is volatile so that a thread reading it outside the
  // lock sees a fully built DAO.
  private volatile RecentSearchesDao _recentSearchesDao;

  private volatile EventDataDao _eventDataDao;

  private volatile ChatDraftDao _chatDraftDao;

  private volatile DoctorSetDao _doctorSetDao;

  private volatile PatientInfoDao _patientInfoDao;

  private volatile InquiryInfoDao _inquiryInfoDao;

  private volatile HerbsPreDao _herbsPreDao;

  private volatile MedicationDao _medicationDao;

  private volatile ForbiddenDao _forbiddenDao;

  private volatile DeTypeDao _deTypeDao;

  // Builds the open helper used for every connection. The hooks in the delegate run only when a
  // readable or writable database is first asked for, not while this method runs.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 20. On open, RoomOpenHelper compares the stored version
    // and the hash in room_master_table with the values given here. A new file runs
    // createAllTables and then onCreate, and an older version runs migrations, with
    // onValidateSchema checking the result. The version and the identity hash must change together
    // with any table definition below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(20) {
      // Runs on a file that has no schema yet, and again after dropAllTables during a destructive
      // upgrade. IF NOT EXISTS leaves any table that is already there untouched.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // This is the only id column without NOT NULL, so inserting a null id lets SQLite assign
        // the next value. AUTOINCREMENT never reuses a number: if ids 1 to 5 are deleted, the next
        // row still gets 6. The validation entry for this id must keep notNull false to match.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_searches` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `text` TEXT NOT NULL, `business` INTEGER NOT NULL)");
        // Eighteen columns, all NOT NULL. This id is also AUTOINCREMENT but is declared NOT NULL,
        // and its validation entry sets notNull true.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tab_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `e_carrier` TEXT NOT NULL, `e_ele_name` TEXT NOT NULL, `e_first_start` INTEGER NOT NULL, `e_local_time_end` INTEGER NOT NULL, `e_local_time_start` INTEGER NOT NULL, `e_net_type` TEXT NOT NULL, `e_page_name` TEXT NOT NULL, `e_page_title` TEXT NOT NULL, `e_page_url` TEXT NOT NULL, `e_reason` TEXT NOT NULL, `e_ref_title` TEXT NOT NULL, `e_resume` INTEGER NOT NULL, `e_scene` TEXT NOT NULL, `e_type` INTEGER NOT NULL, `e_v_num` INTEGER NOT NULL, `e_v_per` INTEGER NOT NULL, `e_wifi` INTEGER NOT NULL)");
        // Drafts are keyed by a TEXT patientId, one row per value, while tab_patient keys its rows
        // by an INTEGER patientId. The two columns share a name but not a type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tab_chat_draft` (`patientId` TEXT NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`patientId`))");
        // One row per doctorId. SQLite has no boolean type, so any Java boolean mapped to these
        // columns is stored as an INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tab_doctor` (`doctorId` INTEGER NOT NULL, `showCertifiedSuc` INTEGER NOT NULL, `showEditHerbsTip` INTEGER NOT NULL, `installEvent` INTEGER NOT NULL, PRIMARY KEY(`doctorId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tab_patient` (`patientId` INTEGER NOT NULL, `doctorId` INTEGER NOT NULL, `enquiryOrderNo` TEXT NOT NULL, PRIMARY KEY(`patientId`))");
        // Keyed by the TEXT inquiryNo. patientId and doctorId are plain INTEGER columns with no
        // foreign keys, so nothing in SQLite links these rows to tab_patient or tab_doctor.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tab_inquiry` (`inquiryNo` TEXT NOT NULL, `patientId` INTEGER NOT NULL, `doctorId` INTEGER NOT NULL, `isShowRefundFeeWindow` INTEGER NOT NULL, `isShoeSetFeeWindow` INTEGER NOT NULL, `isShowBuyDrugFreeWindow` INTEGER NOT NULL, `sendCusSysTipTypeTo5008` INTEGER NOT NULL, PRIMARY KEY(`inquiryNo`))");
        // The id column alone forms the whole row and the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tab_herbs_prescription` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // This table and the next two have no AUTOINCREMENT, so every insert must supply the id
        // itself.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tab_de_type` (`id` INTEGER NOT NULL, `code` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tab_forbidden` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tab_medication_time` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Bookkeeping table that the library reads on every open. It is not an entity table, and
        // this class never drops it or clears it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites any earlier hash in the row keyed 42. This string must
        // equal the first hash passed to RoomOpenHelper below, or the identity check fails on the
        // next open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c0c0990ea8fdda6b44e7eba47b61ee48')");
      }

      // Used during a destructive upgrade. It drops the ten entity tables and then notifies each
      // callback. room_master_table is left in place, and createAllTables rewrites its row
      // afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `recent_searches`");
        _db.execSQL("DROP TABLE IF EXISTS `tab_event`");
        _db.execSQL("DROP TABLE IF EXISTS `tab_chat_draft`");
        _db.execSQL("DROP TABLE IF EXISTS `tab_doctor`");
        _db.execSQL("DROP TABLE IF EXISTS `tab_patient`");
        _db.execSQL("DROP TABLE IF EXISTS `tab_inquiry`");
        _db.execSQL("DROP TABLE IF EXISTS `tab_herbs_prescription`");
        _db.execSQL("DROP TABLE IF EXISTS `tab_de_type`");
        _db.execSQL("DROP TABLE IF EXISTS `tab_forbidden`");
        _db.execSQL("DROP TABLE IF EXISTS `tab_medication_time`");
        // mCallbacks holds the callbacks added on the builder and is null when none were added.
        // They run in list order after the drops, so they see no entity tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file, so each callback can put rows into the new,
      // empty tables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation, migration and validation have finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before the tracker starts and before the callbacks run, so code reached from
        // either of them finds the open connection on this database object.
        mDatabase = _db;
        // Sets up change tracking on this connection for the tables listed in
        // createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Drops any FTS content-sync triggers before the migrations run, so the migration statements
      // do not set them off.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing extra runs here; the library still calls onValidateSchema after the migrations.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table on disk with its expected columns, in the same order as
      // createAllTables. It returns at the first mismatch with the table, the entity class and
      // both descriptions. A false result makes the open fail with that message, so any change to
      // an entity's columns must be made both here and in its CREATE statement.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives the name, declared type, NOT NULL flag, position in the primary key (1
        // for the first key column, 0 for none), default value and origin. The map's initial
        // capacity equals the column count, and only its contents affect the check.
        final HashMap<String, TableInfo.Column> _columnsRecentSearches = new HashMap<String, TableInfo.Column>(3);
        _columnsRecentSearches.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearches.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearches.put("business", new TableInfo.Column("business", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSearches = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentSearches = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentSearches = new TableInfo("recent_searches", _columnsRecentSearches, _foreignKeysRecentSearches, _indicesRecentSearches);
        // Reads the live table's description from SQLite's own metadata. A missing table reads
        // back with no columns, so it cannot match.
        final TableInfo _existingRecentSearches = TableInfo.read(_db, "recent_searches");
        // Equality takes in the table name, every column, the foreign keys and the indices. Both
        // sets are empty here, so any difference in columns alone decides the result.
        if (!_infoRecentSearches.equals(_existingRecentSearches)) {
          return new RoomOpenHelper.ValidationResult(false, "recent_searches(com.zenrilix.data.entity.RecentSearches).\n"
                  + " Expected:\n" + _infoRecentSearches + "\n"
                  + " Found:\n" + _existingRecentSearches);
        }
        // Eighteen entries for the eighteen columns of tab_event. A column present on disk but
        // missing from this map, or the other way round, fails validation.
        final HashMap<String, TableInfo.Column> _columnsTabEvent = new HashMap<String, TableInfo.Column>(18);
        // notNull is true with key position 1, matching the NOT NULL in its CREATE statement,
        // unlike the id of recent_searches.
        _columnsTabEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("e_carrier", new TableInfo.Column("e_carrier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("e_ele_name", new TableInfo.Column("e_ele_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("e_first_start", new TableInfo.Column("e_first_start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("e_local_time_end", new TableInfo.Column("e_local_time_end", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("e_local_time_start", new TableInfo.Column("e_local_time_start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("e_net_type", new TableInfo.Column("e_net_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("e_page_name", new TableInfo.Column("e_page_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("e_page_title", new TableInfo.Column("e_page_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("e_page_url", new TableInfo.Column("e_page_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("e_reason", new TableInfo.Column("e_reason", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("e_ref_title", new TableInfo.Column("e_ref_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("e_resume", new TableInfo.Column("e_resume", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("e_scene", new TableInfo.Column("e_scene", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("e_type", new TableInfo.Column("e_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("e_v_num", new TableInfo.Column("e_v_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("e_v_per", new TableInfo.Column("e_v_per", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("e_wifi", new TableInfo.Column("e_wifi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabEvent = new TableInfo("tab_event", _columnsTabEvent, _foreignKeysTabEvent, _indicesTabEvent);
        final TableInfo _existingTabEvent = TableInfo.read(_db, "tab_event");
        if (!_infoTabEvent.equals(_existingTabEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "tab_event(com.zenrilix.data.entity.EventEntity).\n"
                  + " Expected:\n" + _infoTabEvent + "\n"
                  + " Found:\n" + _existingTabEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsTabChatDraft = new HashMap<String, TableInfo.Column>(2);
        // The key column is TEXT. An INTEGER patientId on disk would fail the check even though
        // the name is the same.
        _columnsTabChatDraft.put("patientId", new TableInfo.Column("patientId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabChatDraft.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabChatDraft = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabChatDraft = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabChatDraft = new TableInfo("tab_chat_draft", _columnsTabChatDraft, _foreignKeysTabChatDraft, _indicesTabChatDraft);
        final TableInfo _existingTabChatDraft = TableInfo.read(_db, "tab_chat_draft");
        if (!_infoTabChatDraft.equals(_existingTabChatDraft)) {
          return new RoomOpenHelper.ValidationResult(false, "tab_chat_draft(com.zenrilix.data.entity.ChatDraftEntity).\n"
                  + " Expected:\n" + _infoTabChatDraft + "\n"
                  + " Found:\n" + _existingTabChatDraft);
        }
        final HashMap<String, TableInfo.Column> _columnsTabDoctor = new HashMap<String, TableInfo.Column>(4);
        _columnsTabDoctor.put("doctorId", new TableInfo.Column("doctorId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabDoctor.put("showCertifiedSuc", new TableInfo.Column("showCertifiedSuc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabDoctor.put("showEditHerbsTip", new TableInfo.Column("showEditHerbsTip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabDoctor.put("installEvent", new TableInfo.Column("installEvent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabDoctor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabDoctor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabDoctor = new TableInfo("tab_doctor", _columnsTabDoctor, _foreignKeysTabDoctor, _indicesTabDoctor);
        final TableInfo _existingTabDoctor = TableInfo.read(_db, "tab_doctor");
        if (!_infoTabDoctor.equals(_existingTabDoctor)) {
          return new RoomOpenHelper.ValidationResult(false, "tab_doctor(com.zenrilix.data.entity.DoctorEntity).\n"
                  + " Expected:\n" + _infoTabDoctor + "\n"
                  + " Found:\n" + _existingTabDoctor);
        }
        // For example, an installed file whose tab_patient lacked enquiryOrderNo would read back
        // with two columns against these three. The check would fail and the message would name
        // PatientEntity.
        final HashMap<String, TableInfo.Column> _columnsTabPatient = new HashMap<String, TableInfo.Column>(3);
        _columnsTabPatient.put("patientId", new TableInfo.Column("patientId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabPatient.put("doctorId", new TableInfo.Column("doctorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabPatient.put("enquiryOrderNo", new TableInfo.Column("enquiryOrderNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabPatient = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabPatient = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabPatient = new TableInfo("tab_patient", _columnsTabPatient, _foreignKeysTabPatient, _indicesTabPatient);
        final TableInfo _existingTabPatient = TableInfo.read(_db, "tab_patient");
        if (!_infoTabPatient.equals(_existingTabPatient)) {
          return new RoomOpenHelper.ValidationResult(false, "tab_patient(com.zenrilix.data.entity.PatientEntity).\n"
                  + " Expected:\n" + _infoTabPatient + "\n"
                  + " Found:\n" + _existingTabPatient);
        }
        // Seven columns. Names such as isShoeSetFeeWindow and sendCusSysTipTypeTo5008 must match
        // the CREATE statement exactly, because columns are matched by name.
        final HashMap<String, TableInfo.Column> _columnsTabInquiry = new HashMap<String, TableInfo.Column>(7);
        _columnsTabInquiry.put("inquiryNo", new TableInfo.Column("inquiryNo", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabInquiry.put("patientId", new TableInfo.Column("patientId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabInquiry.put("doctorId", new TableInfo.Column("doctorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabInquiry.put("isShowRefundFeeWindow", new TableInfo.Column("isShowRefundFeeWindow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabInquiry.put("isShoeSetFeeWindow", new TableInfo.Column("isShoeSetFeeWindow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabInquiry.put("isShowBuyDrugFreeWindow", new TableInfo.Column("isShowBuyDrugFreeWindow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabInquiry.put("sendCusSysTipTypeTo5008", new TableInfo.Column("sendCusSysTipTypeTo5008", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabInquiry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabInquiry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabInquiry = new TableInfo("tab_inquiry", _columnsTabInquiry, _foreignKeysTabInquiry, _indicesTabInquiry);
        final TableInfo _existingTabInquiry = TableInfo.read(_db, "tab_inquiry");
        if (!_infoTabInquiry.equals(_existingTabInquiry)) {
          return new RoomOpenHelper.ValidationResult(false, "tab_inquiry(com.zenrilix.data.entity.InquiryEntity).\n"
                  + " Expected:\n" + _infoTabInquiry + "\n"
                  + " Found:\n" + _existingTabInquiry);
        }
        // A single column, which is also the whole primary key.
        final HashMap<String, TableInfo.Column> _columnsTabHerbsPrescription = new HashMap<String, TableInfo.Column>(1);
        _columnsTabHerbsPrescription.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabHerbsPrescription = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabHerbsPrescription = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabHerbsPrescription = new TableInfo("tab_herbs_prescription", _columnsTabHerbsPrescription, _foreignKeysTabHerbsPrescription, _indicesTabHerbsPrescription);
        final TableInfo _existingTabHerbsPrescription = TableInfo.read(_db, "tab_herbs_prescription");
        if (!_infoTabHerbsPrescription.equals(_existingTabHerbsPrescription)) {
          return new RoomOpenHelper.ValidationResult(false, "tab_herbs_prescription(com.zenrilix.data.entity.HerbsPrescriptionEntity).\n"
                  + " Expected:\n" + _infoTabHerbsPrescription + "\n"
                  + " Found:\n" + _existingTabHerbsPrescription);
        }
        final HashMap<String, TableInfo.Column> _columnsTabDeType = new HashMap<String, TableInfo.Column>(3);
        _columnsTabDeType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabDeType.put("code", new TableInfo.Column("code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabDeType.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabDeType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabDeType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabDeType = new TableInfo("tab_de_type", _columnsTabDeType, _foreignKeysTabDeType, _indicesTabDeType);
        final TableInfo _existingTabDeType = TableInfo.read(_db, "tab_de_type");
        if (!_infoTabDeType.equals(_existingTabDeType)) {
          return new RoomOpenHelper.ValidationResult(false, "tab_de_type(com.zenrilix.data.entity.DeTypeEntity).\n"
                  + " Expected:\n" + _infoTabDeType + "\n"
                  + " Found:\n" + _existingTabDeType);
        }
        final HashMap<String, TableInfo.Column> _columnsTabForbidden = new HashMap<String, TableInfo.Column>(2);
        _columnsTabForbidden.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabForbidden.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabForbidden = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabForbidden = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabForbidden = new TableInfo("tab_forbidden", _columnsTabForbidden, _foreignKeysTabForbidden, _indicesTabForbidden);
        final TableInfo _existingTabForbidden = TableInfo.read(_db, "tab_forbidden");
        if (!_infoTabForbidden.equals(_existingTabForbidden)) {
          return new RoomOpenHelper.ValidationResult(false, "tab_forbidden(com.zenrilix.data.entity.ForbiddenEntity).\n"
                  + " Expected:\n" + _infoTabForbidden + "\n"
                  + " Found:\n" + _existingTabForbidden);
        }
        // The last table checked. A mismatch in any earlier table returns before this point.
        final HashMap<String, TableInfo.Column> _columnsTabMedicationTime = new HashMap<String, TableInfo.Column>(2);
        _columnsTabMedicationTime.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabMedicationTime.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabMedicationTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabMedicationTime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabMedicationTime = new TableInfo("tab_medication_time", _columnsTabMedicationTime, _foreignKeysTabMedicationTime, _indicesTabMedicationTime);
        final TableInfo _existingTabMedicationTime = TableInfo.read(_db, "tab_medication_time");
        if (!_infoTabMedicationTime.equals(_existingTabMedicationTime)) {
          return new RoomOpenHelper.ValidationResult(false, "tab_medication_time(com.zenrilix.data.entity.MedicationTimeEntity).\n"
                  + " Expected:\n" + _infoTabMedicationTime + "\n"
                  + " Found:\n" + _existingTabMedicationTime);
        }
        // Reached only when all ten tables matched; the null means there is no error message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c0c0990ea8fdda6b44e7eba47b61ee48", "4471c68d2f2677daaa2c04189d1e8934");
    // Wraps the callback in a helper configuration that takes the context and the file name from
    // the builder's configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory in the configuration creates the helper, so the SQLite backend is chosen by
    // whoever built that configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Registers the ten entity tables for change tracking. There are no FTS shadow tables and no
  // views, so both maps are empty. A new table must be added to this list before observers can
  // follow it.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "recent_searches","tab_event","tab_chat_draft","tab_doctor","tab_patient","tab_inquiry","tab_herbs_prescription","tab_de_type","tab_forbidden","tab_medication_time");
  }

  // Deletes every row of the ten tables in one transaction, then checkpoints and compacts the
  // file. The table structure and room_master_table stay as they are.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed queries there.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Because setTransactionSuccessful comes only after the last DELETE, a failure in any DELETE
      // makes endTransaction in finally roll back all of them.
      super.beginTransaction();
      // DELETE keeps each table's AUTOINCREMENT counter, so new ids in recent_searches and
      // tab_event continue after the highest value given out before the clear.
      _db.execSQL("DELETE FROM `recent_searches`");
      _db.execSQL("DELETE FROM `tab_event`");
      _db.execSQL("DELETE FROM `tab_chat_draft`");
      _db.execSQL("DELETE FROM `tab_doctor`");
      _db.execSQL("DELETE FROM `tab_patient`");
      _db.execSQL("DELETE FROM `tab_inquiry`");
      _db.execSQL("DELETE FROM `tab_herbs_prescription`");
      _db.execSQL("DELETE FROM `tab_de_type`");
      _db.execSQL("DELETE FROM `tab_forbidden`");
      _db.execSQL("DELETE FROM `tab_medication_time`");
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike; the checkpoint and VACUUM below also run after a
      // rollback.
      super.endTransaction();
      // A full WAL checkpoint writes the changed pages back to the main file before compaction.
      // The cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller already holds an outer one,
      // compaction is skipped and only the deletes take effect.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs, so the library can
  // check that every required converter was supplied when the database is built.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RecentSearchesDao.class, RecentSearchesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventDataDao.class, EventDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatDraftDao.class, ChatDraftDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DoctorSetDao.class, DoctorSetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PatientInfoDao.class, PatientInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InquiryInfoDao.class, InquiryInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HerbsPreDao.class, HerbsPreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MedicationDao.class, MedicationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ForbiddenDao.class, ForbiddenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeTypeDao.class, DeTypeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are needed, so the set stays empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Declares no automatic migrations. An upgrade from an older schema version depends on
  // migrations or destructive fallback set on the builder.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Lazy creation with a double check. The unlocked read serves later calls quickly, and the
  // second null check inside the lock stops two racing threads from building two instances. Every
  // later call returns the same DAO, which is bound to this database.
  @Override
  public RecentSearchesDao getRSearchDao() {
    if (_recentSearchesDao != null) {
      return _recentSearchesDao;
    } else {
      // Locks on the database instance itself, the same monitor every DAO getter uses, so while
      // one DAO is being created the others cannot be created.
      synchronized(this) {
        if(_recentSearchesDao == null) {
          _recentSearchesDao = new RecentSearchesDao_Impl(this);
        }
        // Returned inside the lock, so the caller gets the instance that was just stored.
        return _recentSearchesDao;
      }
    }
  }

  // Same create-once pattern as getRSearchDao; all callers share the one instance.
  @Override
  public EventDataDao getEventDao() {
    if (_eventDataDao != null) {
      return _eventDataDao;
    } else {
      synchronized(this) {
        if(_eventDataDao == null) {
          _eventDataDao = new EventDataDao_Impl(this);
        }
        return _eventDataDao;
      }
    }
  }

  // Same lazy, single-instance creation as the getters above.
  @Override
  public ChatDraftDao getChatDraft() {
    if (_chatDraftDao != null) {
      return _chatDraftDao;
    } else {
      synchronized(this) {
        if(_chatDraftDao == null) {
          _chatDraftDao = new ChatDraftDao_Impl(this);
        }
        return _chatDraftDao;
      }
    }
  }

  // Built on first call under the shared lock, then returned without locking.
  @Override
  public DoctorSetDao getDoctor() {
    if (_doctorSetDao != null) {
      return _doctorSetDao;
    } else {
      synchronized(this) {
        if(_doctorSetDao == null) {
          _doctorSetDao = new DoctorSetDao_Impl(this);
        }
        return _doctorSetDao;
      }
    }
  }

  // Same double-checked creation; the DAO holds a reference to this database.
  @Override
  public PatientInfoDao getPatient() {
    if (_patientInfoDao != null) {
      return _patientInfoDao;
    } else {
      synchronized(this) {
        if(_patientInfoDao == null) {
          _patientInfoDao = new PatientInfoDao_Impl(this);
        }
        return _patientInfoDao;
      }
    }
  }

  // Same create-once pattern; a second thread waiting on the lock finds the field already set.
  @Override
  public InquiryInfoDao getInquiry() {
    if (_inquiryInfoDao != null) {
      return _inquiryInfoDao;
    } else {
      synchronized(this) {
        if(_inquiryInfoDao == null) {
          _inquiryInfoDao = new InquiryInfoDao_Impl(this);
        }
        return _inquiryInfoDao;
      }
    }
  }

  // Same lazy creation under this object's lock.
  @Override
  public HerbsPreDao getHerbsPre() {
    if (_herbsPreDao != null) {
      return _herbsPreDao;
    } else {
      synchronized(this) {
        if(_herbsPreDao == null) {
          _herbsPreDao = new HerbsPreDao_Impl(this);
        }
        return _herbsPreDao;
      }
    }
  }

  // Same pattern; the getter is named getMeTime but returns the MedicationDao instance cached in
  // _medicationDao.
  @Override
  public MedicationDao getMeTime() {
    if (_medicationDao != null) {
      return _medicationDao;
    } else {
      synchronized(this) {
        if(_medicationDao == null) {
          _medicationDao = new MedicationDao_Impl(this);
        }
        return _medicationDao;
      }
    }
  }

  // Same double-checked creation as the other getters.
  @Override
  public ForbiddenDao getForbidden() {
    if (_forbiddenDao != null) {
      return _forbiddenDao;
    } else {
      synchronized(this) {
        if(_forbiddenDao == null) {
          _forbiddenDao = new ForbiddenDao_Impl(this);
        }
        return _forbiddenDao;
      }
    }
  }

  // The last of the ten lazy getters, built the same way; each DAO field is written only inside
  // the lock.
  @Override
  public DeTypeDao getDeType() {
    if (_deTypeDao != null) {
      return _deTypeDao;
    } else {
      synchronized(this) {
        if(_deTypeDao == null) {
          _deTypeDao = new DeTypeDao_Impl(this);
        }
        return _deTypeDao;
      }
    }
  }
}
