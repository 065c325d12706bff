/*
 * Maps SchoolConfig objects to and from the school_config table through Room, implementing the
 * nested SchoolConfig.SchoolConfigDao interface. The constructor builds three statement adapters
 * over one shared RoomDatabase: insert-or-replace, delete and update. Each binds the object's 30
 * columns, or only the key, by fixed position. insert, delete and updateRow each wrap one adapter
 * call in its own transaction. findByIdSiswa runs a one-argument SELECT and rebuilds a
 * SchoolConfig from the first row, reading columns by name. The column order in the SQL strings,
 * the bind indexes and the SchoolConfig constructor's argument order must all stay in step.
 */
package com.allaro.models;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SchoolConfig_SchoolConfigDao_Impl implements SchoolConfig.SchoolConfigDao {
    // Database that every adapter is tied to and on which every method opens its transaction or
    // query.
    private final RoomDatabase __db;

    // Insert adapter whose bind positions 1 to 30 follow the column list in its own query string.
    private final EntityInsertionAdapter<SchoolConfig> __insertionAdapterOfSchoolConfig;

    // Delete adapter that reads only id_siswa from the object it is given and ignores every other
    // field.
    private final EntityDeletionOrUpdateAdapter<SchoolConfig> __deletionAdapterOfSchoolConfig;

    // Update adapter that rewrites every column of the row whose id_siswa equals the object's
    // id_siswa.
    private final EntityDeletionOrUpdateAdapter<SchoolConfig> __updateAdapterOfSchoolConfig;

    // Only builds the three adapters and stores the database; no SQL is executed here.
    public SchoolConfig_SchoolConfigDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Anonymous subclass supplying the SQL text and the per-object binding that the insertion
        // adapter runs for each insert call.
        this.__insertionAdapterOfSchoolConfig = new EntityInsertionAdapter<SchoolConfig>(__db) {
            @Override
            protected String createQuery() {
                // OR REPLACE makes a row that collides with an existing key be replaced by the new
                // one instead of failing, so insert also serves as a full overwrite of an existing
                // id_siswa row.
                return "INSERT OR REPLACE INTO `school_config` (`id_siswa`,`dep_id`,`dep_nama`,`dep_tingkat_pendidikan`,`dep_kode`,`dep_url`,`dep_member_tipe`,`dep_enable_paymentgateway`,`dep_enable_ewallet`,`dep_enable_ecommerce`,`enable_qr_absen`,`enable_gps_absen`,`dep_lat`,`dep_long`,`id_akt`,`id_sem`,`id_kelas`,`kelas_nama`,`akt_tahun_ajaran`,`siswa_nis`,`siswa_nama`,`siswa_pin`,`foto_path`,`siswa_foto`,`dep_force_siswa_email_verified`,`is_available_siswa_email`,`is_verified_siswa_email`,`siswa_email`,`siswa_email_verified_at`,`error`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, SchoolConfig value) {
                // Placeholders are 1-based and follow the column list. Each nullable reference is
                // checked first and bound as SQL NULL when absent, so a null field is stored as
                // NULL and not as text.
                if (value.getId_siswa() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId_siswa());
                }
                if (value.getDep_id() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDep_id());
                }
                if (value.getDep_nama() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDep_nama());
                }
                if (value.getDep_tingkat_pendidikan() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDep_tingkat_pendidikan());
                }
                if (value.getDep_kode() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDep_kode());
                }
                if (value.getDep_url() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDep_url());
                }
                if (value.getDep_member_tipe() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDep_member_tipe());
                }
                // These enable flags are Strings, not booleans, so they are stored as text exactly
                // as held, with no 1/0 conversion.
                if (value.getDep_enable_paymentgateway() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getDep_enable_paymentgateway());
                }
                if (value.getDep_enable_ewallet() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDep_enable_ewallet());
                }
                if (value.getDep_enable_ecommerce() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDep_enable_ecommerce());
                }
                if (value.getEnable_qr_absen() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getEnable_qr_absen());
                }
                if (value.getEnable_gps_absen() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getEnable_gps_absen());
                }
                // Latitude and longitude are boxed Doubles: a missing coordinate is stored as NULL
                // and a present one as a REAL through bindDouble.
                if (value.getDep_lat() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindDouble(13, value.getDep_lat());
                }
                if (value.getDep_long() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindDouble(14, value.getDep_long());
                }
                if (value.getId_akt() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getId_akt());
                }
                if (value.getId_sem() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getId_sem());
                }
                if (value.getId_kelas() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getId_kelas());
                }
                if (value.getKelas_nama() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getKelas_nama());
                }
                if (value.getAkt_tahun_ajaran() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getAkt_tahun_ajaran());
                }
                if (value.getSiswa_nis() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getSiswa_nis());
                }
                if (value.getSiswa_nama() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getSiswa_nama());
                }
                if (value.getSiswa_pin() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getSiswa_pin());
                }
                if (value.getFoto_path() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getFoto_path());
                }
                if (value.getSiswa_foto() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getSiswa_foto());
                }
                if (value.getDep_force_siswa_email_verified() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getDep_force_siswa_email_verified());
                }
                // Primitive booleans cannot be null, so they skip the null check and are stored as
                // integers; for example, true in is_available_siswa_email puts 1 in position 26,
                // and false puts 0.
                final int _tmp = value.is_available_siswa_email() ? 1 : 0;
                stmt.bindLong(26, _tmp);
                final int _tmp_1 = value.is_verified_siswa_email() ? 1 : 0;
                stmt.bindLong(27, _tmp_1);
                if (value.getSiswa_email() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getSiswa_email());
                }
                if (value.getSiswa_email_verified_at() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getSiswa_email_verified_at());
                }
                // error uses the same 1/0 encoding in the last placeholder, 30, which completes
                // the count of 30 question marks in the query.
                final int _tmp_2 = value.getError() ? 1 : 0;
                stmt.bindLong(30, _tmp_2);
            }
        };
        // Binds only the key value, so a delete works even with an object whose other fields are
        // empty.
        this.__deletionAdapterOfSchoolConfig = new EntityDeletionOrUpdateAdapter<SchoolConfig>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `school_config` WHERE `id_siswa` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, SchoolConfig value) {
                // A null id_siswa binds NULL, and since = NULL is never true in SQL, the delete
                // then matches no row.
                if (value.getId_siswa() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId_siswa());
                }
            }
        };
        // Uses the same 30 SET columns as the insert plus a 31st placeholder for the WHERE key.
        this.__updateAdapterOfSchoolConfig = new EntityDeletionOrUpdateAdapter<SchoolConfig>(__db) {
            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint violation abort this statement and raise an
                // exception, which skips setTransactionSuccessful in updateRow and rolls its
                // transaction back.
                return "UPDATE OR ABORT `school_config` SET `id_siswa` = ?,`dep_id` = ?,`dep_nama` = ?,`dep_tingkat_pendidikan` = ?,`dep_kode` = ?,`dep_url` = ?,`dep_member_tipe` = ?,`dep_enable_paymentgateway` = ?,`dep_enable_ewallet` = ?,`dep_enable_ecommerce` = ?,`enable_qr_absen` = ?,`enable_gps_absen` = ?,`dep_lat` = ?,`dep_long` = ?,`id_akt` = ?,`id_sem` = ?,`id_kelas` = ?,`kelas_nama` = ?,`akt_tahun_ajaran` = ?,`siswa_nis` = ?,`siswa_nama` = ?,`siswa_pin` = ?,`foto_path` = ?,`siswa_foto` = ?,`dep_force_siswa_email_verified` = ?,`is_available_siswa_email` = ?,`is_verified_siswa_email` = ?,`siswa_email` = ?,`siswa_email_verified_at` = ?,`error` = ? WHERE `id_siswa` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, SchoolConfig value) {
                // Positions 1 to 30 mirror the insert binding exactly; a column added or reordered
                // must be changed in both adapters and in the query strings.
                if (value.getId_siswa() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId_siswa());
                }
                if (value.getDep_id() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDep_id());
                }
                if (value.getDep_nama() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDep_nama());
                }
                if (value.getDep_tingkat_pendidikan() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDep_tingkat_pendidikan());
                }
                if (value.getDep_kode() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDep_kode());
                }
                if (value.getDep_url() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDep_url());
                }
                if (value.getDep_member_tipe() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDep_member_tipe());
                }
                if (value.getDep_enable_paymentgateway() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getDep_enable_paymentgateway());
                }
                if (value.getDep_enable_ewallet() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDep_enable_ewallet());
                }
                if (value.getDep_enable_ecommerce() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDep_enable_ecommerce());
                }
                if (value.getEnable_qr_absen() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getEnable_qr_absen());
                }
                if (value.getEnable_gps_absen() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getEnable_gps_absen());
                }
                // Same boxed-Double handling as in the insert, so NULL coordinates stay NULL on
                // update.
                if (value.getDep_lat() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindDouble(13, value.getDep_lat());
                }
                if (value.getDep_long() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindDouble(14, value.getDep_long());
                }
                if (value.getId_akt() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getId_akt());
                }
                if (value.getId_sem() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getId_sem());
                }
                if (value.getId_kelas() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getId_kelas());
                }
                if (value.getKelas_nama() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getKelas_nama());
                }
                if (value.getAkt_tahun_ajaran() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getAkt_tahun_ajaran());
                }
                if (value.getSiswa_nis() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getSiswa_nis());
                }
                if (value.getSiswa_nama() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getSiswa_nama());
                }
                if (value.getSiswa_pin() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getSiswa_pin());
                }
                if (value.getFoto_path() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getFoto_path());
                }
                if (value.getSiswa_foto() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getSiswa_foto());
                }
                if (value.getDep_force_siswa_email_verified() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getDep_force_siswa_email_verified());
                }
                // Same 1/0 boolean encoding as the insert, so a row read back after an update
                // decodes identically.
                final int _tmp = value.is_available_siswa_email() ? 1 : 0;
                stmt.bindLong(26, _tmp);
                final int _tmp_1 = value.is_verified_siswa_email() ? 1 : 0;
                stmt.bindLong(27, _tmp_1);
                if (value.getSiswa_email() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getSiswa_email());
                }
                if (value.getSiswa_email_verified_at() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getSiswa_email_verified_at());
                }
                final int _tmp_2 = value.getError() ? 1 : 0;
                stmt.bindLong(30, _tmp_2);
                // The key is bound a second time for WHERE. The same value also fills position 1,
                // so id_siswa itself never changes; an object with id_siswa "A" rewrites all
                // columns of row "A" only, and if no such row exists nothing is changed or added.
                if (value.getId_siswa() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getId_siswa());
                }
            }
        };
    }

    // Runs the insert inside its own transaction. If the adapter throws, setTransactionSuccessful
    // is skipped and endTransaction in the finally rolls the insert back.
    @Override
    public void insert(SchoolConfig config) {
        // Rejects a call made while a suspending Room transaction is active, before any
        // transaction is opened here.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSchoolConfig.insert(config);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Same transaction pattern as insert; handle's count of deleted rows is discarded, so deleting
    // an absent row passes silently.
    @Override
    public void delete(SchoolConfig config) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfSchoolConfig.handle(config);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Same transaction pattern as insert; the updated-row count is discarded, so an object with no
    // matching row changes nothing and reports nothing.
    @Override
    public void updateRow(SchoolConfig config) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfSchoolConfig.handle(config);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Returns the first row whose id_siswa matches the argument with LIKE, or null when none
    // matches. In SQLite, LIKE ignores ASCII case and treats % and _ in the argument as wildcards.
    // With no ORDER BY, which matching row comes first is not fixed by the query.
    @Override
    public SchoolConfig findByIdSiswa(String id_siswa) {
        final String _sql = "SELECT * FROM school_config WHERE id_siswa LIKE ?";
        // Takes a pooled query object sized for one argument; the finally below must release it to
        // return it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument binds NULL; LIKE NULL matches no row, so the method then returns null.
        if (id_siswa == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id_siswa);
        }
        __db.assertNotSuspendingTransaction();
        // false asks for the cursor not to be copied into memory first, and null passes no
        // cancellation signal. The cursor stays open until the finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once by name, so the order of the SELECT * columns
            // does not matter. A missing column throws here, before any row is read, and the
            // finally still closes the cursor.
            final int _cursorIndexOfIdSiswa = CursorUtil.getColumnIndexOrThrow(_cursor, "id_siswa");
            final int _cursorIndexOfDepId = CursorUtil.getColumnIndexOrThrow(_cursor, "dep_id");
            final int _cursorIndexOfDepNama = CursorUtil.getColumnIndexOrThrow(_cursor, "dep_nama");
            final int _cursorIndexOfDepTingkatPendidikan = CursorUtil.getColumnIndexOrThrow(_cursor, "dep_tingkat_pendidikan");
            final int _cursorIndexOfDepKode = CursorUtil.getColumnIndexOrThrow(_cursor, "dep_kode");
            final int _cursorIndexOfDepUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "dep_url");
            final int _cursorIndexOfDepMemberTipe = CursorUtil.getColumnIndexOrThrow(_cursor, "dep_member_tipe");
            final int _cursorIndexOfDepEnablePaymentgateway = CursorUtil.getColumnIndexOrThrow(_cursor, "dep_enable_paymentgateway");
            final int _cursorIndexOfDepEnableEwallet = CursorUtil.getColumnIndexOrThrow(_cursor, "dep_enable_ewallet");
            final int _cursorIndexOfDepEnableEcommerce = CursorUtil.getColumnIndexOrThrow(_cursor, "dep_enable_ecommerce");
            final int _cursorIndexOfEnableQrAbsen = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_qr_absen");
            final int _cursorIndexOfEnableGpsAbsen = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_gps_absen");
            final int _cursorIndexOfDepLat = CursorUtil.getColumnIndexOrThrow(_cursor, "dep_lat");
            final int _cursorIndexOfDepLong = CursorUtil.getColumnIndexOrThrow(_cursor, "dep_long");
            final int _cursorIndexOfIdAkt = CursorUtil.getColumnIndexOrThrow(_cursor, "id_akt");
            final int _cursorIndexOfIdSem = CursorUtil.getColumnIndexOrThrow(_cursor, "id_sem");
            final int _cursorIndexOfIdKelas = CursorUtil.getColumnIndexOrThrow(_cursor, "id_kelas");
            final int _cursorIndexOfKelasNama = CursorUtil.getColumnIndexOrThrow(_cursor, "kelas_nama");
            final int _cursorIndexOfAktTahunAjaran = CursorUtil.getColumnIndexOrThrow(_cursor, "akt_tahun_ajaran");
            final int _cursorIndexOfSiswaNis = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_nis");
            final int _cursorIndexOfSiswaNama = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_nama");
            final int _cursorIndexOfSiswaPin = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_pin");
            final int _cursorIndexOfFotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "foto_path");
            final int _cursorIndexOfSiswaFoto = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_foto");
            final int _cursorIndexOfDepForceSiswaEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "dep_force_siswa_email_verified");
            final int _cursorIndexOfIsAvailableSiswaEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available_siswa_email");
            final int _cursorIndexOfIsVerifiedSiswaEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verified_siswa_email");
            final int _cursorIndexOfSiswaEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_email");
            final int _cursorIndexOfSiswaEmailVerifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_email_verified_at");
            final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
            final SchoolConfig _result;
            // Only the first row is read; an empty result leaves _result null.
            if (_cursor.moveToFirst()) {
                final String _tmpId_siswa;
                // Each nullable column is checked with isNull first, so a SQL NULL becomes a Java
                // null and not an empty or default value.
                if (_cursor.isNull(_cursorIndexOfIdSiswa)) {
                    _tmpId_siswa = null;
                } else {
                    _tmpId_siswa = _cursor.getString(_cursorIndexOfIdSiswa);
                }
                final String _tmpDep_id;
                if (_cursor.isNull(_cursorIndexOfDepId)) {
                    _tmpDep_id = null;
                } else {
                    _tmpDep_id = _cursor.getString(_cursorIndexOfDepId);
                }
                final String _tmpDep_nama;
                if (_cursor.isNull(_cursorIndexOfDepNama)) {
                    _tmpDep_nama = null;
                } else {
                    _tmpDep_nama = _cursor.getString(_cursorIndexOfDepNama);
                }
                final String _tmpDep_tingkat_pendidikan;
                if (_cursor.isNull(_cursorIndexOfDepTingkatPendidikan)) {
                    _tmpDep_tingkat_pendidikan = null;
                } else {
                    _tmpDep_tingkat_pendidikan = _cursor.getString(_cursorIndexOfDepTingkatPendidikan);
                }
                final String _tmpDep_kode;
                if (_cursor.isNull(_cursorIndexOfDepKode)) {
                    _tmpDep_kode = null;
                } else {
                    _tmpDep_kode = _cursor.getString(_cursorIndexOfDepKode);
                }
                final String _tmpDep_url;
                if (_cursor.isNull(_cursorIndexOfDepUrl)) {
                    _tmpDep_url = null;
                } else {
                    _tmpDep_url = _cursor.getString(_cursorIndexOfDepUrl);
                }
                final String _tmpDep_member_tipe;
                if (_cursor.isNull(_cursorIndexOfDepMemberTipe)) {
                    _tmpDep_member_tipe = null;
                } else {
                    _tmpDep_member_tipe = _cursor.getString(_cursorIndexOfDepMemberTipe);
                }
                final String _tmpDep_enable_paymentgateway;
                if (_cursor.isNull(_cursorIndexOfDepEnablePaymentgateway)) {
                    _tmpDep_enable_paymentgateway = null;
                } else {
                    _tmpDep_enable_paymentgateway = _cursor.getString(_cursorIndexOfDepEnablePaymentgateway);
                }
                final String _tmpDep_enable_ewallet;
                if (_cursor.isNull(_cursorIndexOfDepEnableEwallet)) {
                    _tmpDep_enable_ewallet = null;
                } else {
                    _tmpDep_enable_ewallet = _cursor.getString(_cursorIndexOfDepEnableEwallet);
                }
                final String _tmpDep_enable_ecommerce;
                if (_cursor.isNull(_cursorIndexOfDepEnableEcommerce)) {
                    _tmpDep_enable_ecommerce = null;
                } else {
                    _tmpDep_enable_ecommerce = _cursor.getString(_cursorIndexOfDepEnableEcommerce);
                }
                final String _tmpEnable_qr_absen;
                if (_cursor.isNull(_cursorIndexOfEnableQrAbsen)) {
                    _tmpEnable_qr_absen = null;
                } else {
                    _tmpEnable_qr_absen = _cursor.getString(_cursorIndexOfEnableQrAbsen);
                }
                final String _tmpEnable_gps_absen;
                if (_cursor.isNull(_cursorIndexOfEnableGpsAbsen)) {
                    _tmpEnable_gps_absen = null;
                } else {
                    _tmpEnable_gps_absen = _cursor.getString(_cursorIndexOfEnableGpsAbsen);
                }
                // Coordinates come back as boxed Doubles, which keeps NULL distinct from 0.0.
                final Double _tmpDep_lat;
                if (_cursor.isNull(_cursorIndexOfDepLat)) {
                    _tmpDep_lat = null;
                } else {
                    _tmpDep_lat = _cursor.getDouble(_cursorIndexOfDepLat);
                }
                final Double _tmpDep_long;
                if (_cursor.isNull(_cursorIndexOfDepLong)) {
                    _tmpDep_long = null;
                } else {
                    _tmpDep_long = _cursor.getDouble(_cursorIndexOfDepLong);
                }
                final String _tmpId_akt;
                if (_cursor.isNull(_cursorIndexOfIdAkt)) {
                    _tmpId_akt = null;
                } else {
                    _tmpId_akt = _cursor.getString(_cursorIndexOfIdAkt);
                }
                final String _tmpId_sem;
                if (_cursor.isNull(_cursorIndexOfIdSem)) {
                    _tmpId_sem = null;
                } else {
                    _tmpId_sem = _cursor.getString(_cursorIndexOfIdSem);
                }
                final String _tmpId_kelas;
                if (_cursor.isNull(_cursorIndexOfIdKelas)) {
                    _tmpId_kelas = null;
                } else {
                    _tmpId_kelas = _cursor.getString(_cursorIndexOfIdKelas);
                }
                final String _tmpKelas_nama;
                if (_cursor.isNull(_cursorIndexOfKelasNama)) {
                    _tmpKelas_nama = null;
                } else {
                    _tmpKelas_nama = _cursor.getString(_cursorIndexOfKelasNama);
                }
                final String _tmpAkt_tahun_ajaran;
                if (_cursor.isNull(_cursorIndexOfAktTahunAjaran)) {
                    _tmpAkt_tahun_ajaran = null;
                } else {
                    _tmpAkt_tahun_ajaran = _cursor.getString(_cursorIndexOfAktTahunAjaran);
                }
                final String _tmpSiswa_nis;
                if (_cursor.isNull(_cursorIndexOfSiswaNis)) {
                    _tmpSiswa_nis = null;
                } else {
                    _tmpSiswa_nis = _cursor.getString(_cursorIndexOfSiswaNis);
                }
                final String _tmpSiswa_nama;
                if (_cursor.isNull(_cursorIndexOfSiswaNama)) {
                    _tmpSiswa_nama = null;
                } else {
                    _tmpSiswa_nama = _cursor.getString(_cursorIndexOfSiswaNama);
                }
                final String _tmpSiswa_pin;
                if (_cursor.isNull(_cursorIndexOfSiswaPin)) {
                    _tmpSiswa_pin = null;
                } else {
                    _tmpSiswa_pin = _cursor.getString(_cursorIndexOfSiswaPin);
                }
                final String _tmpFoto_path;
                if (_cursor.isNull(_cursorIndexOfFotoPath)) {
                    _tmpFoto_path = null;
                } else {
                    _tmpFoto_path = _cursor.getString(_cursorIndexOfFotoPath);
                }
                final String _tmpSiswa_foto;
                if (_cursor.isNull(_cursorIndexOfSiswaFoto)) {
                    _tmpSiswa_foto = null;
                } else {
                    _tmpSiswa_foto = _cursor.getString(_cursorIndexOfSiswaFoto);
                }
                final String _tmpDep_force_siswa_email_verified;
                if (_cursor.isNull(_cursorIndexOfDepForceSiswaEmailVerified)) {
                    _tmpDep_force_siswa_email_verified = null;
                } else {
                    _tmpDep_force_siswa_email_verified = _cursor.getString(_cursorIndexOfDepForceSiswaEmailVerified);
                }
                // The boolean columns are read as integers without a null check, and any nonzero
                // value means true; the stored 1 reads back as true and 0 as false.
                final boolean _tmpIs_available_siswa_email;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsAvailableSiswaEmail);
                _tmpIs_available_siswa_email = _tmp != 0;
                final boolean _tmpIs_verified_siswa_email;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerifiedSiswaEmail);
                _tmpIs_verified_siswa_email = _tmp_1 != 0;
                final String _tmpSiswa_email;
                if (_cursor.isNull(_cursorIndexOfSiswaEmail)) {
                    _tmpSiswa_email = null;
                } else {
                    _tmpSiswa_email = _cursor.getString(_cursorIndexOfSiswaEmail);
                }
                final String _tmpSiswa_email_verified_at;
                if (_cursor.isNull(_cursorIndexOfSiswaEmailVerifiedAt)) {
                    _tmpSiswa_email_verified_at = null;
                } else {
                    _tmpSiswa_email_verified_at = _cursor.getString(_cursorIndexOfSiswaEmailVerifiedAt);
                }
                final boolean _tmpError;
                final int _tmp_2;
                // error is decoded with the same nonzero-means-true rule as the two email flags.
                _tmp_2 = _cursor.getInt(_cursorIndexOfError);
                _tmpError = _tmp_2 != 0;
                // Arguments follow the constructor's positional order, which matches the table's
                // column order. Many neighbouring arguments are Strings, so swapping two would
                // still compile but mix up fields.
                _result = new SchoolConfig(_tmpId_siswa,_tmpDep_id,_tmpDep_nama,_tmpDep_tingkat_pendidikan,_tmpDep_kode,_tmpDep_url,_tmpDep_member_tipe,_tmpDep_enable_paymentgateway,_tmpDep_enable_ewallet,_tmpDep_enable_ecommerce,_tmpEnable_qr_absen,_tmpEnable_gps_absen,_tmpDep_lat,_tmpDep_long,_tmpId_akt,_tmpId_sem,_tmpId_kelas,_tmpKelas_nama,_tmpAkt_tahun_ajaran,_tmpSiswa_nis,_tmpSiswa_nama,_tmpSiswa_pin,_tmpFoto_path,_tmpSiswa_foto,_tmpDep_force_siswa_email_verified,_tmpIs_available_siswa_email,_tmpIs_verified_siswa_email,_tmpSiswa_email,_tmpSiswa_email_verified_at,_tmpError);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both calls sit in the finally so the cursor is closed and the statement returned to
            // its pool even when a column lookup or read throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Reports that this DAO needs no type converters, since every column maps directly to String,
    // Double or boolean.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
