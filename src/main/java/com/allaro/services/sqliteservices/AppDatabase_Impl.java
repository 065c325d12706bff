/*
 * Defines the Room database implementation behind AppDatabase for four tables: school_config,
 * student_profile, setting_notif and dismissed_survey. createOpenHelper builds a RoomOpenHelper
 * whose delegate creates, drops and checks those tables against schema version 8, and then hands
 * it to the configured SQLite helper factory. createInvalidationTracker watches the same four
 * tables so observers hear about writes, and clearAllTables empties them in one transaction. The
 * DAO getters each create their implementation lazily, once per database instance, passing this
 * database to it. The table list is repeated in the create, drop, validate, track and clear code,
 * so a schema change must update all five places together.
 */
package com.allaro.services.sqliteservices;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.allaro.models.DismissedSurvey;
import com.allaro.models.DismissedSurvey_DismissedSurveyDao_Impl;
import com.allaro.models.SchoolConfig;
import com.allaro.models.SchoolConfig_SchoolConfigDao_Impl;
import com.allaro.models.Setting;
import com.allaro.models.Setting_SettingDao_Impl;
import com.allaro.models.StudentProfile;
import com.allaro.models.StudentProfile_StudentProfileDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds one cached DAO per entity; each volatile field starts null and is filled by its getter
 * under double-checked locking, so every caller of a getter on the same database object gets the
 * same DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that a thread reading a non-null value on the unlocked fast path also sees the
  // fully constructed DAO; the same holds for the three fields below.
  private volatile SchoolConfig.SchoolConfigDao _schoolConfig;

  private volatile StudentProfile.StudentProfileDao _studentProfile;

  private volatile Setting.SettingDao _setting;

  private volatile DismissedSurvey.DismissedSurveyDao _dismissedSurvey;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate is built with schema version 8; RoomOpenHelper calls createAllTables for a new
    // file, migrations or dropAllTables for an older one, and onValidateSchema to check the result
    // before onOpen runs.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column types and NOT NULL flags here must match the TableInfo built in onValidateSchema
        // exactly, or validation fails on the next open; id_siswa is the single primary key
        // column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `school_config` (`id_siswa` TEXT NOT NULL, `dep_id` TEXT, `dep_nama` TEXT, `dep_tingkat_pendidikan` TEXT, `dep_kode` TEXT, `dep_url` TEXT, `dep_member_tipe` TEXT, `dep_enable_paymentgateway` TEXT, `dep_enable_ewallet` TEXT, `dep_enable_ecommerce` TEXT, `enable_qr_absen` TEXT, `enable_gps_absen` TEXT, `dep_lat` REAL, `dep_long` REAL, `id_akt` TEXT, `id_sem` TEXT, `id_kelas` TEXT, `kelas_nama` TEXT, `akt_tahun_ajaran` TEXT, `siswa_nis` TEXT, `siswa_nama` TEXT, `siswa_pin` TEXT, `foto_path` TEXT, `siswa_foto` TEXT, `dep_force_siswa_email_verified` TEXT, `is_available_siswa_email` INTEGER NOT NULL, `is_verified_siswa_email` INTEGER NOT NULL, `siswa_email` TEXT, `siswa_email_verified_at` TEXT, `error` INTEGER NOT NULL, PRIMARY KEY(`id_siswa`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `student_profile` (`siswa_id` TEXT NOT NULL, `siswa_email` TEXT, `siswa_nis` TEXT, `siswa_nisn` TEXT, `siswa_nama` TEXT, `siswa_nama_panggilan` TEXT, `siswa_nik` TEXT, `siswa_tempat_lahir` TEXT, `siswa_tanggal_lahir` TEXT, `siswa_jenis_kelamin` TEXT, `siswa_gol_darah` TEXT, `siswa_agama` TEXT, `siswa_warganegara` TEXT, `siswa_alamat_sini` TEXT, `siswa_propinsi_luar` TEXT, `siswa_kota_luar` TEXT, `siswa_kodepos_luar` TEXT, `siswa_telp` TEXT, `siswa_hp` TEXT, `id_kelas` TEXT, `kelas_nama` TEXT, `ortu_ayah_nama` TEXT, `ortu_ayah_hp` TEXT, `ortu_ibu_nama` TEXT, `ortu_ibu_hp` TEXT, `siswa_no_whatsapp` TEXT, PRIMARY KEY(`siswa_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `setting_notif` (`id_siswa` TEXT NOT NULL, `bayar` TEXT, `telat` TEXT, `alpha` TEXT, PRIMARY KEY(`id_siswa`))");
        // AUTOINCREMENT on the INTEGER primary key makes SQLite assign id values that are never
        // reused, and the column counts as NOT NULL in validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `dismissed_survey` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_siswa` TEXT, `id_survey` TEXT)");
        // Room's bookkeeping table is created alongside the entity tables and is not dropped by
        // dropAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here is the same string passed as the first hash to RoomOpenHelper
        // below; RoomOpenHelper compares the stored value with that argument when opening, so the
        // two must stay identical.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fc4ca67553a22224eaf145269cec8efe')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Called on a destructive fallback: only the four entity tables are removed, after which
        // RoomOpenHelper recreates them through createAllTables, so all rows in them are lost.
        db.execSQL("DROP TABLE IF EXISTS `school_config`");
        db.execSQL("DROP TABLE IF EXISTS `student_profile`");
        db.execSQL("DROP TABLE IF EXISTS `setting_notif`");
        db.execSQL("DROP TABLE IF EXISTS `dismissed_survey`");
        // mCallbacks stays null when no callbacks were registered on the builder, so each loop
        // here and below checks for null first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is assigned before the invalidation tracker is initialised and before user
        // callbacks run, so code in onOpen callbacks already sees an open database on this
        // instance.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's FTS content-sync triggers before any migration runs; none of the tables
        // created above are FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty because there are no FTS triggers or views to rebuild after a migration.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares each expected table with the live schema in a fixed order and returns at the
      // first mismatch, so only one table is reported per failure.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each Column takes name, SQL type, not-null flag, primary key position, default value and
        // origin; for example id_siswa is TEXT, not null, position 1, and every other column has
        // position 0, meaning it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsSchoolConfig = new HashMap<String, TableInfo.Column>(30);
        _columnsSchoolConfig.put("id_siswa", new TableInfo.Column("id_siswa", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolConfig.put("dep_id", new TableInfo.Column("dep_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolConfig.put("dep_nama", new TableInfo.Column("dep_nama", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolConfig.put("dep_tingkat_pendidikan", new TableInfo.Column("dep_tingkat_pendidikan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolConfig.put("dep_kode", new TableInfo.Column("dep_kode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolConfig.put("dep_url", new TableInfo.Column("dep_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolConfig.put("dep_member_tipe", new TableInfo.Column("dep_member_tipe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolConfig.put("dep_enable_paymentgateway", new TableInfo.Column("dep_enable_paymentgateway", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolConfig.put("dep_enable_ewallet", new TableInfo.Column("dep_enable_ewallet", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolConfig.put("dep_enable_ecommerce", new TableInfo.Column("dep_enable_ecommerce", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolConfig.put("enable_qr_absen", new TableInfo.Column("enable_qr_absen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolConfig.put("enable_gps_absen", new TableInfo.Column("enable_gps_absen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolConfig.put("dep_lat", new TableInfo.Column("dep_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolConfig.put("dep_long", new TableInfo.Column("dep_long", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolConfig.put("id_akt", new TableInfo.Column("id_akt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolConfig.put("id_sem", new TableInfo.Column("id_sem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolConfig.put("id_kelas", new TableInfo.Column("id_kelas", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolConfig.put("kelas_nama", new TableInfo.Column("kelas_nama", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolConfig.put("akt_tahun_ajaran", new TableInfo.Column("akt_tahun_ajaran", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolConfig.put("siswa_nis", new TableInfo.Column("siswa_nis", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolConfig.put("siswa_nama", new TableInfo.Column("siswa_nama", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolConfig.put("siswa_pin", new TableInfo.Column("siswa_pin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolConfig.put("foto_path", new TableInfo.Column("foto_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolConfig.put("siswa_foto", new TableInfo.Column("siswa_foto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolConfig.put("dep_force_siswa_email_verified", new TableInfo.Column("dep_force_siswa_email_verified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // These three INTEGER columns carry not-null true to match the NOT NULL in the CREATE
        // statement; the TEXT and REAL columns stay nullable.
        _columnsSchoolConfig.put("is_available_siswa_email", new TableInfo.Column("is_available_siswa_email", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolConfig.put("is_verified_siswa_email", new TableInfo.Column("is_verified_siswa_email", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolConfig.put("siswa_email", new TableInfo.Column("siswa_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolConfig.put("siswa_email_verified_at", new TableInfo.Column("siswa_email_verified_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolConfig.put("error", new TableInfo.Column("error", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the expected table has no foreign keys and no indices; an index added to
        // the live table by hand would therefore make equals fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchoolConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSchoolConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSchoolConfig = new TableInfo("school_config", _columnsSchoolConfig, _foreignKeysSchoolConfig, _indicesSchoolConfig);
        // TableInfo.read reads the current columns, keys and indices of the named table from the
        // open database; a missing table reads back with no columns and so never equals the
        // expected info.
        final TableInfo _existingSchoolConfig = TableInfo.read(db, "school_config");
        if (!_infoSchoolConfig.equals(_existingSchoolConfig)) {
          // A false result makes RoomOpenHelper abort the open with an exception carrying this
          // text, which names the table, its entity class and both the expected and found schemas.
          return new RoomOpenHelper.ValidationResult(false, "school_config(com.allaro.models.SchoolConfig).\n"
                  + " Expected:\n" + _infoSchoolConfig + "\n"
                  + " Found:\n" + _existingSchoolConfig);
        }
        // The capacity of 26 equals the number of columns put below; siswa_id is the only not-null
        // column and the sole primary key.
        final HashMap<String, TableInfo.Column> _columnsStudentProfile = new HashMap<String, TableInfo.Column>(26);
        _columnsStudentProfile.put("siswa_id", new TableInfo.Column("siswa_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("siswa_email", new TableInfo.Column("siswa_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("siswa_nis", new TableInfo.Column("siswa_nis", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("siswa_nisn", new TableInfo.Column("siswa_nisn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("siswa_nama", new TableInfo.Column("siswa_nama", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("siswa_nama_panggilan", new TableInfo.Column("siswa_nama_panggilan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("siswa_nik", new TableInfo.Column("siswa_nik", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("siswa_tempat_lahir", new TableInfo.Column("siswa_tempat_lahir", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("siswa_tanggal_lahir", new TableInfo.Column("siswa_tanggal_lahir", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("siswa_jenis_kelamin", new TableInfo.Column("siswa_jenis_kelamin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("siswa_gol_darah", new TableInfo.Column("siswa_gol_darah", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("siswa_agama", new TableInfo.Column("siswa_agama", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("siswa_warganegara", new TableInfo.Column("siswa_warganegara", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("siswa_alamat_sini", new TableInfo.Column("siswa_alamat_sini", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("siswa_propinsi_luar", new TableInfo.Column("siswa_propinsi_luar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("siswa_kota_luar", new TableInfo.Column("siswa_kota_luar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("siswa_kodepos_luar", new TableInfo.Column("siswa_kodepos_luar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("siswa_telp", new TableInfo.Column("siswa_telp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("siswa_hp", new TableInfo.Column("siswa_hp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("id_kelas", new TableInfo.Column("id_kelas", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("kelas_nama", new TableInfo.Column("kelas_nama", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("ortu_ayah_nama", new TableInfo.Column("ortu_ayah_nama", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("ortu_ayah_hp", new TableInfo.Column("ortu_ayah_hp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("ortu_ibu_nama", new TableInfo.Column("ortu_ibu_nama", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("ortu_ibu_hp", new TableInfo.Column("ortu_ibu_hp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfile.put("siswa_no_whatsapp", new TableInfo.Column("siswa_no_whatsapp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudentProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStudentProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStudentProfile = new TableInfo("student_profile", _columnsStudentProfile, _foreignKeysStudentProfile, _indicesStudentProfile);
        final TableInfo _existingStudentProfile = TableInfo.read(db, "student_profile");
        if (!_infoStudentProfile.equals(_existingStudentProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "student_profile(com.allaro.models.StudentProfile).\n"
                  + " Expected:\n" + _infoStudentProfile + "\n"
                  + " Found:\n" + _existingStudentProfile);
        }
        // The primary key id_siswa is declared not null; bayar, telat and alpha are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsSettingNotif = new HashMap<String, TableInfo.Column>(4);
        _columnsSettingNotif.put("id_siswa", new TableInfo.Column("id_siswa", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingNotif.put("bayar", new TableInfo.Column("bayar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingNotif.put("telat", new TableInfo.Column("telat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingNotif.put("alpha", new TableInfo.Column("alpha", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettingNotif = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettingNotif = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettingNotif = new TableInfo("setting_notif", _columnsSettingNotif, _foreignKeysSettingNotif, _indicesSettingNotif);
        final TableInfo _existingSettingNotif = TableInfo.read(db, "setting_notif");
        if (!_infoSettingNotif.equals(_existingSettingNotif)) {
          // The message names the entity class Setting.SettingLocal, which is mapped to the
          // setting_notif table.
          return new RoomOpenHelper.ValidationResult(false, "setting_notif(com.allaro.models.Setting.SettingLocal).\n"
                  + " Expected:\n" + _infoSettingNotif + "\n"
                  + " Found:\n" + _existingSettingNotif);
        }
        final HashMap<String, TableInfo.Column> _columnsDismissedSurvey = new HashMap<String, TableInfo.Column>(3);
        // The AUTOINCREMENT key is expected as INTEGER, not null, primary key position 1; id_siswa
        // and id_survey are nullable.
        _columnsDismissedSurvey.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDismissedSurvey.put("id_siswa", new TableInfo.Column("id_siswa", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDismissedSurvey.put("id_survey", new TableInfo.Column("id_survey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDismissedSurvey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDismissedSurvey = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDismissedSurvey = new TableInfo("dismissed_survey", _columnsDismissedSurvey, _foreignKeysDismissedSurvey, _indicesDismissedSurvey);
        final TableInfo _existingDismissedSurvey = TableInfo.read(db, "dismissed_survey");
        if (!_infoDismissedSurvey.equals(_existingDismissedSurvey)) {
          return new RoomOpenHelper.ValidationResult(false, "dismissed_survey(com.allaro.models.DismissedSurvey).\n"
                  + " Expected:\n" + _infoDismissedSurvey + "\n"
                  + " Found:\n" + _existingDismissedSurvey);
        }
        // Reached only after all four tables matched, which lets RoomOpenHelper finish opening the
        // database.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fc4ca67553a22224eaf145269cec8efe", "0b5ad0f517f707d7e10c17812b65068e");
    // Passes the context, the database name and the RoomOpenHelper callback from the builder
    // configuration through to the helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory chosen in the configuration decides which SupportSQLiteOpenHelper implementation
    // actually opens the file.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views whose reads
    // depend on other tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Every table that observers can query is listed here; a table missing from this list would
    // change without notifying the queries that read it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "school_config","student_profile","setting_notif","dismissed_survey");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed in the
    // builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes run in one transaction, so either every table is emptied or, if a delete
      // throws, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `school_config`");
      _db.execSQL("DELETE FROM `student_profile`");
      _db.execSQL("DELETE FROM `setting_notif`");
      _db.execSQL("DELETE FROM `dismissed_survey`");
      super.setTransactionSuccessful();
    } finally {
      // Ending in finally rolls the transaction back when setTransactionSuccessful was never
      // reached, and the cleanup below still runs.
      super.endTransaction();
      // A full checkpoint copies the write-ahead log back into the main file; the returned cursor
      // is closed straight away because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller still holds
      // an outer transaction that the endTransaction above did not finish.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converter classes its implementation declares; Room
    // checks these against the converters supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SchoolConfig.SchoolConfigDao.class, SchoolConfig_SchoolConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StudentProfile.StudentProfileDao.class, StudentProfile_StudentProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Setting.SettingDao.class, Setting_SettingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DismissedSurvey.DismissedSurveyDao.class, DismissedSurvey_DismissedSurveyDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returned empty because no auto-migration declares a spec class.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returned empty: no version step is handled by an auto-migration, so upgrades rely on the
    // migrations or fallback given in the builder configuration.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // The first null check avoids locking once the DAO exists; the second check inside
  // synchronized(this) stops two threads that both saw null from each creating an instance.
  @Override
  public SchoolConfig.SchoolConfigDao schoolConfigDao() {
    if (_schoolConfig != null) {
      return _schoolConfig;
    } else {
      synchronized(this) {
        if(_schoolConfig == null) {
          _schoolConfig = new SchoolConfig_SchoolConfigDao_Impl(this);
        }
        return _schoolConfig;
      }
    }
  }

  // Same lazy, locked creation as schoolConfigDao, locking on this database object; the DAO
  // receives this database and runs its queries through it.
  @Override
  public StudentProfile.StudentProfileDao studentProfileDao() {
    if (_studentProfile != null) {
      return _studentProfile;
    } else {
      synchronized(this) {
        if(_studentProfile == null) {
          _studentProfile = new StudentProfile_StudentProfileDao_Impl(this);
        }
        return _studentProfile;
      }
    }
  }

  // Same lazy creation; the returned DAO serves the setting_notif table through this database.
  @Override
  public Setting.SettingDao settingDao() {
    if (_setting != null) {
      return _setting;
    } else {
      synchronized(this) {
        if(_setting == null) {
          _setting = new Setting_SettingDao_Impl(this);
        }
        return _setting;
      }
    }
  }

  // Same lazy creation; all four getters share one lock, so first-time creation of different DAOs
  // on this database runs one at a time.
  @Override
  public DismissedSurvey.DismissedSurveyDao dismissedSurveyDao() {
    if (_dismissedSurvey != null) {
      return _dismissedSurvey;
    } else {
      synchronized(this) {
        if(_dismissedSurvey == null) {
          _dismissedSurvey = new DismissedSurvey_DismissedSurveyDao_Impl(this);
        }
        return _dismissedSurvey;
      }
    }
  }
}
