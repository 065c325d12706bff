/*
 * Stores and reads StudentProfile objects in the student_profile SQLite table through Room,
 * implementing StudentProfileDao. The constructor builds three statement adapters that pair fixed
 * SQL with per-column binding: insert-or-replace, delete by siswa_id, and a full-row update keyed
 * by siswa_id. The three write methods each wrap one adapter call in its own transaction on the
 * shared RoomDatabase. The two read methods run plain queries, resolve column positions by name
 * once, and rebuild each row into a StudentProfile through its 26-argument constructor, treating
 * every column as a nullable string. Column order in the SQL, bind indices and constructor
 * arguments must stay aligned, because all three are positional.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements StudentProfileDao against a single RoomDatabase. Its only state is that database and
 * the three adapters fixed at construction, so calls do not depend on each other through fields of
 * this object.
 */
@SuppressWarnings("unchecked")
public final class StudentProfile_StudentProfileDao_Impl implements StudentProfile.StudentProfileDao {
  /**
   * Database that every method runs on. The three adapters below are created with this same
   * instance, so their statements run inside the transactions that insert, delete and updateRow
   * open here.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE text and binds all 26 columns of a profile. Only insert() uses it.
   */
  private final EntityInsertionAdapter<StudentProfile> __insertionAdapterOfStudentProfile;

  /**
   * Holds a DELETE that targets one row by siswa_id and binds only that key. Only delete() uses
   * it.
   */
  private final EntityDeletionOrUpdateAdapter<StudentProfile> __deletionAdapterOfStudentProfile;

  /**
   * Holds an UPDATE that rewrites all 26 columns of the row whose siswa_id equals the object's own
   * siswa_id. Only updateRow() uses it.
   */
  private final EntityDeletionOrUpdateAdapter<StudentProfile> __updateAdapterOfStudentProfile;

  /**
   * Builds the three adapters once. Each adapter pairs a fixed SQL string with a bind method, and
   * the number of ? placeholders in that string must equal the highest index its bind method
   * fills. A placeholder left unbound, or an index past the last one, would make the statement
   * fail or write wrong data.
   */
  public StudentProfile_StudentProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter. Column list, placeholder count and bind indices 1 to 26 form one contract
    // that must be edited together.
    this.__insertionAdapterOfStudentProfile = new EntityInsertionAdapter<StudentProfile>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means that when the new row collides with an existing one on a primary key or
        // unique constraint, SQLite removes the old row and inserts this one instead of failing.
        // Inserting a profile whose key already exists therefore overwrites it, including turning
        // any column the new object leaves null into NULL. The 26 names listed here fix the
        // meaning of positions 1 to 26 in bind below.
        return "INSERT OR REPLACE INTO `student_profile` (`siswa_id`,`siswa_email`,`siswa_nis`,`siswa_nisn`,`siswa_nama`,`siswa_nama_panggilan`,`siswa_nik`,`siswa_tempat_lahir`,`siswa_tanggal_lahir`,`siswa_jenis_kelamin`,`siswa_gol_darah`,`siswa_agama`,`siswa_warganegara`,`siswa_alamat_sini`,`siswa_propinsi_luar`,`siswa_kota_luar`,`siswa_kodepos_luar`,`siswa_telp`,`siswa_hp`,`id_kelas`,`kelas_nama`,`ortu_ayah_nama`,`ortu_ayah_hp`,`ortu_ibu_nama`,`ortu_ibu_hp`,`siswa_no_whatsapp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders by position: index n receives the nth column named in createQuery.
      // Every field is a String. A null getter result is bound with bindNull, so the column stores
      // SQL NULL rather than passing null into bindString.
      @Override
      protected void bind(SupportSQLiteStatement stmt, StudentProfile value) {
        if (value.getSiswa_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSiswa_id());
        }
        // Example: for a profile with siswa_id "A1" and a null email, slot 1 gets "A1" and slot 2
        // gets NULL, and the remaining slots follow the same rule.
        if (value.getSiswa_email() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSiswa_email());
        }
        if (value.getSiswa_nis() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSiswa_nis());
        }
        if (value.getSiswa_nisn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSiswa_nisn());
        }
        if (value.getSiswa_nama() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSiswa_nama());
        }
        if (value.getSiswa_nama_panggilan() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSiswa_nama_panggilan());
        }
        if (value.getSiswa_nik() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSiswa_nik());
        }
        if (value.getSiswa_tempat_lahir() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSiswa_tempat_lahir());
        }
        if (value.getSiswa_tanggal_lahir() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSiswa_tanggal_lahir());
        }
        if (value.getSiswa_jenis_kelamin() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSiswa_jenis_kelamin());
        }
        if (value.getSiswa_gol_darah() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSiswa_gol_darah());
        }
        if (value.getSiswa_agama() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSiswa_agama());
        }
        if (value.getSiswa_warganegara() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSiswa_warganegara());
        }
        if (value.getSiswa_alamat_sini() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSiswa_alamat_sini());
        }
        if (value.getSiswa_propinsi_luar() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSiswa_propinsi_luar());
        }
        if (value.getSiswa_kota_luar() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSiswa_kota_luar());
        }
        if (value.getSiswa_kodepos_luar() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSiswa_kodepos_luar());
        }
        if (value.getSiswa_telp() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSiswa_telp());
        }
        if (value.getSiswa_hp() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSiswa_hp());
        }
        // Slots 20 and 21 take id_kelas and kelas_nama, which sit between siswa_hp and the ortu
        // columns in both the column list and the constructor order used by the readers.
        if (value.getId_kelas() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getId_kelas());
        }
        if (value.getKelas_nama() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getKelas_nama());
        }
        if (value.getOrtu_ayah_nama() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOrtu_ayah_nama());
        }
        if (value.getOrtu_ayah_hp() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getOrtu_ayah_hp());
        }
        if (value.getOrtu_ibu_nama() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getOrtu_ibu_nama());
        }
        if (value.getOrtu_ibu_hp() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getOrtu_ibu_hp());
        }
        // Slot 26 is the last placeholder. The VALUES list has exactly 26 question marks, so
        // adding a column needs a new name there, one more ?, a bind here, and a matching
        // constructor argument in both readers.
        if (value.getSiswa_no_whatsapp() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSiswa_no_whatsapp());
        }
      }
    };
    // Delete adapter. It reads only siswa_id from the object, so the other fields of the passed
    // profile play no part. An object carrying just the right siswa_id is enough to remove that
    // row.
    this.__deletionAdapterOfStudentProfile = new EntityDeletionOrUpdateAdapter<StudentProfile>(__db) {
      @Override
      protected String createQuery() {
        // In SQL, "siswa_id = NULL" is never true. A profile with a null siswa_id therefore
        // deletes no row and raises no error.
        return "DELETE FROM `student_profile` WHERE `siswa_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StudentProfile value) {
        // Slot 1 is the only placeholder in the DELETE.
        if (value.getSiswa_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSiswa_id());
        }
      }
    };
    // Update adapter. It matches the existing row by the object's siswa_id and overwrites every
    // column with the object's values, nulls included, so a partially filled object blanks the
    // fields it leaves null.
    this.__updateAdapterOfStudentProfile = new EntityDeletionOrUpdateAdapter<StudentProfile>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation stop this statement, undo its own changes and
        // throw. The surrounding transaction in updateRow then ends without being marked
        // successful. siswa_id appears twice: in SET as slot 1 and in WHERE as slot 27, for 27
        // placeholders in total.
        return "UPDATE OR ABORT `student_profile` SET `siswa_id` = ?,`siswa_email` = ?,`siswa_nis` = ?,`siswa_nisn` = ?,`siswa_nama` = ?,`siswa_nama_panggilan` = ?,`siswa_nik` = ?,`siswa_tempat_lahir` = ?,`siswa_tanggal_lahir` = ?,`siswa_jenis_kelamin` = ?,`siswa_gol_darah` = ?,`siswa_agama` = ?,`siswa_warganegara` = ?,`siswa_alamat_sini` = ?,`siswa_propinsi_luar` = ?,`siswa_kota_luar` = ?,`siswa_kodepos_luar` = ?,`siswa_telp` = ?,`siswa_hp` = ?,`id_kelas` = ?,`kelas_nama` = ?,`ortu_ayah_nama` = ?,`ortu_ayah_hp` = ?,`ortu_ibu_nama` = ?,`ortu_ibu_hp` = ?,`siswa_no_whatsapp` = ? WHERE `siswa_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StudentProfile value) {
        // Slots 1 to 26 repeat the insert binding column for column, so the same ordering rule
        // applies. A column added to one adapter must be added to the other at the same index.
        if (value.getSiswa_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSiswa_id());
        }
        if (value.getSiswa_email() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSiswa_email());
        }
        if (value.getSiswa_nis() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSiswa_nis());
        }
        if (value.getSiswa_nisn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSiswa_nisn());
        }
        if (value.getSiswa_nama() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSiswa_nama());
        }
        if (value.getSiswa_nama_panggilan() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSiswa_nama_panggilan());
        }
        if (value.getSiswa_nik() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSiswa_nik());
        }
        if (value.getSiswa_tempat_lahir() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSiswa_tempat_lahir());
        }
        if (value.getSiswa_tanggal_lahir() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSiswa_tanggal_lahir());
        }
        if (value.getSiswa_jenis_kelamin() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSiswa_jenis_kelamin());
        }
        if (value.getSiswa_gol_darah() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSiswa_gol_darah());
        }
        if (value.getSiswa_agama() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSiswa_agama());
        }
        if (value.getSiswa_warganegara() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSiswa_warganegara());
        }
        if (value.getSiswa_alamat_sini() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSiswa_alamat_sini());
        }
        if (value.getSiswa_propinsi_luar() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSiswa_propinsi_luar());
        }
        if (value.getSiswa_kota_luar() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSiswa_kota_luar());
        }
        if (value.getSiswa_kodepos_luar() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSiswa_kodepos_luar());
        }
        if (value.getSiswa_telp() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSiswa_telp());
        }
        if (value.getSiswa_hp() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSiswa_hp());
        }
        if (value.getId_kelas() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getId_kelas());
        }
        if (value.getKelas_nama() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getKelas_nama());
        }
        if (value.getOrtu_ayah_nama() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOrtu_ayah_nama());
        }
        if (value.getOrtu_ayah_hp() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getOrtu_ayah_hp());
        }
        if (value.getOrtu_ibu_nama() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getOrtu_ibu_nama());
        }
        if (value.getOrtu_ibu_hp() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getOrtu_ibu_hp());
        }
        if (value.getSiswa_no_whatsapp() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSiswa_no_whatsapp());
        }
        // Slot 27 is the WHERE key, read from the same getter as slot 1. Because both come from
        // the object, the row is located by its current siswa_id and that column is rewritten to
        // the same value. This update cannot change a row's siswa_id, and a null id matches no
        // row, so nothing is updated.
        if (value.getSiswa_id() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSiswa_id());
        }
      }
    };
  }

  /**
   * Writes one profile inside its own transaction. If the adapter throws, setTransactionSuccessful
   * is skipped, the finally block ends the transaction uncommitted, and the exception reaches the
   * caller.
   */
  @Override
  public void insert(StudentProfile studentProfile) {
    // Room's guard against running this blocking call while a coroutine-based transaction is in
    // use. It runs before beginTransaction, so a misuse fails before anything is opened or
    // written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds every column of the profile through the insert adapter and executes the INSERT OR
      // REPLACE within the open transaction.
      __insertionAdapterOfStudentProfile.insert(studentProfile);
      // Marks the transaction for commit. This line is reached only when the insert returned
      // normally.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike. It commits when the transaction was marked and rolls
      // back otherwise. Each beginTransaction must be paired with exactly one endTransaction, or
      // the transaction stays open on this thread.
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose siswa_id equals the profile's, within its own transaction. When no row
   * matches, the call completes quietly, and the void return gives the caller no row count.
   */
  @Override
  public void delete(StudentProfile studentProfile) {
    // Same guard as in insert, checked before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the key and executes the DELETE through the deletion adapter. Zero matching rows is
      // not an error.
      __deletionAdapterOfStudentProfile.handle(studentProfile);
      __db.setTransactionSuccessful();
    } finally {
      // Commits when marked, otherwise rolls back, exactly as in insert.
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row that has the profile's siswa_id, within its own transaction. A
   * profile whose id is not in the table changes nothing and does not insert a row; insert is the
   * method that creates rows.
   */
  @Override
  public void updateRow(StudentProfile studentProfile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds all 27 slots and executes the UPDATE OR ABORT. A constraint failure throws before
      // setTransactionSuccessful, so the row keeps its old values.
      __updateAdapterOfStudentProfile.handle(studentProfile);
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction. The update persists only if the previous step completed.
      __db.endTransaction();
    }
  }

  /**
   * Reads every row, sorted by siswa_nama ascending. SQLite sorts NULL before any text in
   * ascending order, so profiles without a name come first. The result is always a new list and is
   * empty, never null, when the table has no rows.
   */
  @Override
  public List<StudentProfile> all() {
    // Fixed SQL with no arguments. Sorting is done by SQLite, not in Java.
    final String _sql = "SELECT * FROM student_profile ORDER BY siswa_nama ASC";
    // Takes a pooled query object with 0 argument slots. It must be handed back with release() in
    // the finally block, or it is not returned to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guard against a coroutine-based transaction, checked before the query runs.
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread. The returned cursor holds database resources until it
    // is closed in the finally block, including when mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so the column order that
      // SELECT * returns does not matter. A column missing from the table throws here, before any
      // row is read.
      final int _cursorIndexOfSiswaId = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_id");
      final int _cursorIndexOfSiswaEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_email");
      final int _cursorIndexOfSiswaNis = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_nis");
      final int _cursorIndexOfSiswaNisn = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_nisn");
      final int _cursorIndexOfSiswaNama = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_nama");
      final int _cursorIndexOfSiswaNamaPanggilan = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_nama_panggilan");
      final int _cursorIndexOfSiswaNik = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_nik");
      final int _cursorIndexOfSiswaTempatLahir = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_tempat_lahir");
      final int _cursorIndexOfSiswaTanggalLahir = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_tanggal_lahir");
      final int _cursorIndexOfSiswaJenisKelamin = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_jenis_kelamin");
      final int _cursorIndexOfSiswaGolDarah = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_gol_darah");
      final int _cursorIndexOfSiswaAgama = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_agama");
      final int _cursorIndexOfSiswaWarganegara = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_warganegara");
      final int _cursorIndexOfSiswaAlamatSini = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_alamat_sini");
      final int _cursorIndexOfSiswaPropinsiLuar = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_propinsi_luar");
      final int _cursorIndexOfSiswaKotaLuar = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_kota_luar");
      final int _cursorIndexOfSiswaKodeposLuar = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_kodepos_luar");
      final int _cursorIndexOfSiswaTelp = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_telp");
      final int _cursorIndexOfSiswaHp = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_hp");
      final int _cursorIndexOfIdKelas = CursorUtil.getColumnIndexOrThrow(_cursor, "id_kelas");
      final int _cursorIndexOfKelasNama = CursorUtil.getColumnIndexOrThrow(_cursor, "kelas_nama");
      final int _cursorIndexOfOrtuAyahNama = CursorUtil.getColumnIndexOrThrow(_cursor, "ortu_ayah_nama");
      final int _cursorIndexOfOrtuAyahHp = CursorUtil.getColumnIndexOrThrow(_cursor, "ortu_ayah_hp");
      final int _cursorIndexOfOrtuIbuNama = CursorUtil.getColumnIndexOrThrow(_cursor, "ortu_ibu_nama");
      final int _cursorIndexOfOrtuIbuHp = CursorUtil.getColumnIndexOrThrow(_cursor, "ortu_ibu_hp");
      final int _cursorIndexOfSiswaNoWhatsapp = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_no_whatsapp");
      // Initial capacity is the row count, so the list does not need to grow while filling. For an
      // empty table this is 0 and the loop body never runs.
      final List<StudentProfile> _result = new ArrayList<StudentProfile>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0. The loop
      // stops once it has passed the last row, adding one profile per row in the query's sort
      // order.
      while(_cursor.moveToNext()) {
        final StudentProfile _item;
        final String _tmpSiswa_id;
        // The isNull check comes first, so a NULL cell becomes a Java null explicitly. The same
        // two-way pattern repeats for all 26 columns, and none of them has a non-null default.
        if (_cursor.isNull(_cursorIndexOfSiswaId)) {
          _tmpSiswa_id = null;
        } else {
          _tmpSiswa_id = _cursor.getString(_cursorIndexOfSiswaId);
        }
        final String _tmpSiswa_email;
        if (_cursor.isNull(_cursorIndexOfSiswaEmail)) {
          _tmpSiswa_email = null;
        } else {
          _tmpSiswa_email = _cursor.getString(_cursorIndexOfSiswaEmail);
        }
        final String _tmpSiswa_nis;
        if (_cursor.isNull(_cursorIndexOfSiswaNis)) {
          _tmpSiswa_nis = null;
        } else {
          _tmpSiswa_nis = _cursor.getString(_cursorIndexOfSiswaNis);
        }
        final String _tmpSiswa_nisn;
        if (_cursor.isNull(_cursorIndexOfSiswaNisn)) {
          _tmpSiswa_nisn = null;
        } else {
          _tmpSiswa_nisn = _cursor.getString(_cursorIndexOfSiswaNisn);
        }
        final String _tmpSiswa_nama;
        if (_cursor.isNull(_cursorIndexOfSiswaNama)) {
          _tmpSiswa_nama = null;
        } else {
          _tmpSiswa_nama = _cursor.getString(_cursorIndexOfSiswaNama);
        }
        final String _tmpSiswa_nama_panggilan;
        if (_cursor.isNull(_cursorIndexOfSiswaNamaPanggilan)) {
          _tmpSiswa_nama_panggilan = null;
        } else {
          _tmpSiswa_nama_panggilan = _cursor.getString(_cursorIndexOfSiswaNamaPanggilan);
        }
        final String _tmpSiswa_nik;
        if (_cursor.isNull(_cursorIndexOfSiswaNik)) {
          _tmpSiswa_nik = null;
        } else {
          _tmpSiswa_nik = _cursor.getString(_cursorIndexOfSiswaNik);
        }
        final String _tmpSiswa_tempat_lahir;
        if (_cursor.isNull(_cursorIndexOfSiswaTempatLahir)) {
          _tmpSiswa_tempat_lahir = null;
        } else {
          _tmpSiswa_tempat_lahir = _cursor.getString(_cursorIndexOfSiswaTempatLahir);
        }
        final String _tmpSiswa_tanggal_lahir;
        if (_cursor.isNull(_cursorIndexOfSiswaTanggalLahir)) {
          _tmpSiswa_tanggal_lahir = null;
        } else {
          _tmpSiswa_tanggal_lahir = _cursor.getString(_cursorIndexOfSiswaTanggalLahir);
        }
        final String _tmpSiswa_jenis_kelamin;
        if (_cursor.isNull(_cursorIndexOfSiswaJenisKelamin)) {
          _tmpSiswa_jenis_kelamin = null;
        } else {
          _tmpSiswa_jenis_kelamin = _cursor.getString(_cursorIndexOfSiswaJenisKelamin);
        }
        final String _tmpSiswa_gol_darah;
        if (_cursor.isNull(_cursorIndexOfSiswaGolDarah)) {
          _tmpSiswa_gol_darah = null;
        } else {
          _tmpSiswa_gol_darah = _cursor.getString(_cursorIndexOfSiswaGolDarah);
        }
        final String _tmpSiswa_agama;
        if (_cursor.isNull(_cursorIndexOfSiswaAgama)) {
          _tmpSiswa_agama = null;
        } else {
          _tmpSiswa_agama = _cursor.getString(_cursorIndexOfSiswaAgama);
        }
        final String _tmpSiswa_warganegara;
        if (_cursor.isNull(_cursorIndexOfSiswaWarganegara)) {
          _tmpSiswa_warganegara = null;
        } else {
          _tmpSiswa_warganegara = _cursor.getString(_cursorIndexOfSiswaWarganegara);
        }
        final String _tmpSiswa_alamat_sini;
        if (_cursor.isNull(_cursorIndexOfSiswaAlamatSini)) {
          _tmpSiswa_alamat_sini = null;
        } else {
          _tmpSiswa_alamat_sini = _cursor.getString(_cursorIndexOfSiswaAlamatSini);
        }
        final String _tmpSiswa_propinsi_luar;
        if (_cursor.isNull(_cursorIndexOfSiswaPropinsiLuar)) {
          _tmpSiswa_propinsi_luar = null;
        } else {
          _tmpSiswa_propinsi_luar = _cursor.getString(_cursorIndexOfSiswaPropinsiLuar);
        }
        final String _tmpSiswa_kota_luar;
        if (_cursor.isNull(_cursorIndexOfSiswaKotaLuar)) {
          _tmpSiswa_kota_luar = null;
        } else {
          _tmpSiswa_kota_luar = _cursor.getString(_cursorIndexOfSiswaKotaLuar);
        }
        final String _tmpSiswa_kodepos_luar;
        if (_cursor.isNull(_cursorIndexOfSiswaKodeposLuar)) {
          _tmpSiswa_kodepos_luar = null;
        } else {
          _tmpSiswa_kodepos_luar = _cursor.getString(_cursorIndexOfSiswaKodeposLuar);
        }
        final String _tmpSiswa_telp;
        if (_cursor.isNull(_cursorIndexOfSiswaTelp)) {
          _tmpSiswa_telp = null;
        } else {
          _tmpSiswa_telp = _cursor.getString(_cursorIndexOfSiswaTelp);
        }
        final String _tmpSiswa_hp;
        if (_cursor.isNull(_cursorIndexOfSiswaHp)) {
          _tmpSiswa_hp = null;
        } else {
          _tmpSiswa_hp = _cursor.getString(_cursorIndexOfSiswaHp);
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
        final String _tmpOrtu_ayah_nama;
        if (_cursor.isNull(_cursorIndexOfOrtuAyahNama)) {
          _tmpOrtu_ayah_nama = null;
        } else {
          _tmpOrtu_ayah_nama = _cursor.getString(_cursorIndexOfOrtuAyahNama);
        }
        final String _tmpOrtu_ayah_hp;
        if (_cursor.isNull(_cursorIndexOfOrtuAyahHp)) {
          _tmpOrtu_ayah_hp = null;
        } else {
          _tmpOrtu_ayah_hp = _cursor.getString(_cursorIndexOfOrtuAyahHp);
        }
        final String _tmpOrtu_ibu_nama;
        if (_cursor.isNull(_cursorIndexOfOrtuIbuNama)) {
          _tmpOrtu_ibu_nama = null;
        } else {
          _tmpOrtu_ibu_nama = _cursor.getString(_cursorIndexOfOrtuIbuNama);
        }
        final String _tmpOrtu_ibu_hp;
        if (_cursor.isNull(_cursorIndexOfOrtuIbuHp)) {
          _tmpOrtu_ibu_hp = null;
        } else {
          _tmpOrtu_ibu_hp = _cursor.getString(_cursorIndexOfOrtuIbuHp);
        }
        final String _tmpSiswa_no_whatsapp;
        if (_cursor.isNull(_cursorIndexOfSiswaNoWhatsapp)) {
          _tmpSiswa_no_whatsapp = null;
        } else {
          _tmpSiswa_no_whatsapp = _cursor.getString(_cursorIndexOfSiswaNoWhatsapp);
        }
        // Constructor arguments are positional and follow the same 26-column order as the bind
        // methods. Swapping two String arguments would still compile but would put data in the
        // wrong fields.
        _item = new StudentProfile(_tmpSiswa_id,_tmpSiswa_email,_tmpSiswa_nis,_tmpSiswa_nisn,_tmpSiswa_nama,_tmpSiswa_nama_panggilan,_tmpSiswa_nik,_tmpSiswa_tempat_lahir,_tmpSiswa_tanggal_lahir,_tmpSiswa_jenis_kelamin,_tmpSiswa_gol_darah,_tmpSiswa_agama,_tmpSiswa_warganegara,_tmpSiswa_alamat_sini,_tmpSiswa_propinsi_luar,_tmpSiswa_kota_luar,_tmpSiswa_kodepos_luar,_tmpSiswa_telp,_tmpSiswa_hp,_tmpId_kelas,_tmpKelas_nama,_tmpOrtu_ayah_nama,_tmpOrtu_ayah_hp,_tmpOrtu_ibu_nama,_tmpOrtu_ibu_hp,_tmpSiswa_no_whatsapp);
        // Rows are appended in cursor order, which keeps the siswa_nama sort in the returned list.
        _result.add(_item);
      }
      // The list is returned before the finally block runs, but its items are plain objects
      // already built, so closing the cursor afterwards does not affect them.
      return _result;
    } finally {
      // Closes the cursor first, then releases the pooled statement. Both steps run even when a
      // column lookup or a read throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose siswa_id matches the argument as a LIKE pattern, or null when no
   * row does.
   */
  @Override
  public StudentProfile findByIdSiswa(String id_siswa) {
    // This query uses LIKE, not =. Any % or _ in the argument acts as a wildcard, and under
    // SQLite's default settings ASCII letters match regardless of case. For example, "a1" finds a
    // row stored as "A1", and "A%" can match many rows, of which only the first is returned. With
    // no ORDER BY, which matching row comes first is not defined.
    final String _sql = "SELECT * FROM student_profile WHERE siswa_id LIKE ?";
    // Pooled query with one argument slot, filled at index 1 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. "siswa_id LIKE NULL" is never true, so the query returns no rows and
    // the method returns null.
    if (id_siswa == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id_siswa);
    }
    // Same coroutine-transaction guard as the other methods, run after binding and before the
    // query.
    __db.assertNotSuspendingTransaction();
    // Runs the query outside any explicit transaction. The cursor is closed in the finally block
    // on every path.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name here as in all(). A missing column throws before the first
      // row is read.
      final int _cursorIndexOfSiswaId = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_id");
      final int _cursorIndexOfSiswaEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_email");
      final int _cursorIndexOfSiswaNis = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_nis");
      final int _cursorIndexOfSiswaNisn = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_nisn");
      final int _cursorIndexOfSiswaNama = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_nama");
      final int _cursorIndexOfSiswaNamaPanggilan = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_nama_panggilan");
      final int _cursorIndexOfSiswaNik = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_nik");
      final int _cursorIndexOfSiswaTempatLahir = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_tempat_lahir");
      final int _cursorIndexOfSiswaTanggalLahir = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_tanggal_lahir");
      final int _cursorIndexOfSiswaJenisKelamin = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_jenis_kelamin");
      final int _cursorIndexOfSiswaGolDarah = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_gol_darah");
      final int _cursorIndexOfSiswaAgama = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_agama");
      final int _cursorIndexOfSiswaWarganegara = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_warganegara");
      final int _cursorIndexOfSiswaAlamatSini = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_alamat_sini");
      final int _cursorIndexOfSiswaPropinsiLuar = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_propinsi_luar");
      final int _cursorIndexOfSiswaKotaLuar = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_kota_luar");
      final int _cursorIndexOfSiswaKodeposLuar = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_kodepos_luar");
      final int _cursorIndexOfSiswaTelp = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_telp");
      final int _cursorIndexOfSiswaHp = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_hp");
      final int _cursorIndexOfIdKelas = CursorUtil.getColumnIndexOrThrow(_cursor, "id_kelas");
      final int _cursorIndexOfKelasNama = CursorUtil.getColumnIndexOrThrow(_cursor, "kelas_nama");
      final int _cursorIndexOfOrtuAyahNama = CursorUtil.getColumnIndexOrThrow(_cursor, "ortu_ayah_nama");
      final int _cursorIndexOfOrtuAyahHp = CursorUtil.getColumnIndexOrThrow(_cursor, "ortu_ayah_hp");
      final int _cursorIndexOfOrtuIbuNama = CursorUtil.getColumnIndexOrThrow(_cursor, "ortu_ibu_nama");
      final int _cursorIndexOfOrtuIbuHp = CursorUtil.getColumnIndexOrThrow(_cursor, "ortu_ibu_hp");
      final int _cursorIndexOfSiswaNoWhatsapp = CursorUtil.getColumnIndexOrThrow(_cursor, "siswa_no_whatsapp");
      final StudentProfile _result;
      // Only the first row is mapped; any further matches stay unread. moveToFirst returns false
      // on an empty result, which leads to the null branch.
      if(_cursor.moveToFirst()) {
        final String _tmpSiswa_id;
        if (_cursor.isNull(_cursorIndexOfSiswaId)) {
          _tmpSiswa_id = null;
        } else {
          _tmpSiswa_id = _cursor.getString(_cursorIndexOfSiswaId);
        }
        final String _tmpSiswa_email;
        if (_cursor.isNull(_cursorIndexOfSiswaEmail)) {
          _tmpSiswa_email = null;
        } else {
          _tmpSiswa_email = _cursor.getString(_cursorIndexOfSiswaEmail);
        }
        final String _tmpSiswa_nis;
        if (_cursor.isNull(_cursorIndexOfSiswaNis)) {
          _tmpSiswa_nis = null;
        } else {
          _tmpSiswa_nis = _cursor.getString(_cursorIndexOfSiswaNis);
        }
        final String _tmpSiswa_nisn;
        if (_cursor.isNull(_cursorIndexOfSiswaNisn)) {
          _tmpSiswa_nisn = null;
        } else {
          _tmpSiswa_nisn = _cursor.getString(_cursorIndexOfSiswaNisn);
        }
        final String _tmpSiswa_nama;
        if (_cursor.isNull(_cursorIndexOfSiswaNama)) {
          _tmpSiswa_nama = null;
        } else {
          _tmpSiswa_nama = _cursor.getString(_cursorIndexOfSiswaNama);
        }
        final String _tmpSiswa_nama_panggilan;
        if (_cursor.isNull(_cursorIndexOfSiswaNamaPanggilan)) {
          _tmpSiswa_nama_panggilan = null;
        } else {
          _tmpSiswa_nama_panggilan = _cursor.getString(_cursorIndexOfSiswaNamaPanggilan);
        }
        final String _tmpSiswa_nik;
        if (_cursor.isNull(_cursorIndexOfSiswaNik)) {
          _tmpSiswa_nik = null;
        } else {
          _tmpSiswa_nik = _cursor.getString(_cursorIndexOfSiswaNik);
        }
        final String _tmpSiswa_tempat_lahir;
        if (_cursor.isNull(_cursorIndexOfSiswaTempatLahir)) {
          _tmpSiswa_tempat_lahir = null;
        } else {
          _tmpSiswa_tempat_lahir = _cursor.getString(_cursorIndexOfSiswaTempatLahir);
        }
        final String _tmpSiswa_tanggal_lahir;
        if (_cursor.isNull(_cursorIndexOfSiswaTanggalLahir)) {
          _tmpSiswa_tanggal_lahir = null;
        } else {
          _tmpSiswa_tanggal_lahir = _cursor.getString(_cursorIndexOfSiswaTanggalLahir);
        }
        final String _tmpSiswa_jenis_kelamin;
        if (_cursor.isNull(_cursorIndexOfSiswaJenisKelamin)) {
          _tmpSiswa_jenis_kelamin = null;
        } else {
          _tmpSiswa_jenis_kelamin = _cursor.getString(_cursorIndexOfSiswaJenisKelamin);
        }
        final String _tmpSiswa_gol_darah;
        if (_cursor.isNull(_cursorIndexOfSiswaGolDarah)) {
          _tmpSiswa_gol_darah = null;
        } else {
          _tmpSiswa_gol_darah = _cursor.getString(_cursorIndexOfSiswaGolDarah);
        }
        final String _tmpSiswa_agama;
        if (_cursor.isNull(_cursorIndexOfSiswaAgama)) {
          _tmpSiswa_agama = null;
        } else {
          _tmpSiswa_agama = _cursor.getString(_cursorIndexOfSiswaAgama);
        }
        final String _tmpSiswa_warganegara;
        if (_cursor.isNull(_cursorIndexOfSiswaWarganegara)) {
          _tmpSiswa_warganegara = null;
        } else {
          _tmpSiswa_warganegara = _cursor.getString(_cursorIndexOfSiswaWarganegara);
        }
        final String _tmpSiswa_alamat_sini;
        if (_cursor.isNull(_cursorIndexOfSiswaAlamatSini)) {
          _tmpSiswa_alamat_sini = null;
        } else {
          _tmpSiswa_alamat_sini = _cursor.getString(_cursorIndexOfSiswaAlamatSini);
        }
        final String _tmpSiswa_propinsi_luar;
        if (_cursor.isNull(_cursorIndexOfSiswaPropinsiLuar)) {
          _tmpSiswa_propinsi_luar = null;
        } else {
          _tmpSiswa_propinsi_luar = _cursor.getString(_cursorIndexOfSiswaPropinsiLuar);
        }
        final String _tmpSiswa_kota_luar;
        if (_cursor.isNull(_cursorIndexOfSiswaKotaLuar)) {
          _tmpSiswa_kota_luar = null;
        } else {
          _tmpSiswa_kota_luar = _cursor.getString(_cursorIndexOfSiswaKotaLuar);
        }
        final String _tmpSiswa_kodepos_luar;
        if (_cursor.isNull(_cursorIndexOfSiswaKodeposLuar)) {
          _tmpSiswa_kodepos_luar = null;
        } else {
          _tmpSiswa_kodepos_luar = _cursor.getString(_cursorIndexOfSiswaKodeposLuar);
        }
        final String _tmpSiswa_telp;
        if (_cursor.isNull(_cursorIndexOfSiswaTelp)) {
          _tmpSiswa_telp = null;
        } else {
          _tmpSiswa_telp = _cursor.getString(_cursorIndexOfSiswaTelp);
        }
        final String _tmpSiswa_hp;
        if (_cursor.isNull(_cursorIndexOfSiswaHp)) {
          _tmpSiswa_hp = null;
        } else {
          _tmpSiswa_hp = _cursor.getString(_cursorIndexOfSiswaHp);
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
        final String _tmpOrtu_ayah_nama;
        if (_cursor.isNull(_cursorIndexOfOrtuAyahNama)) {
          _tmpOrtu_ayah_nama = null;
        } else {
          _tmpOrtu_ayah_nama = _cursor.getString(_cursorIndexOfOrtuAyahNama);
        }
        final String _tmpOrtu_ayah_hp;
        if (_cursor.isNull(_cursorIndexOfOrtuAyahHp)) {
          _tmpOrtu_ayah_hp = null;
        } else {
          _tmpOrtu_ayah_hp = _cursor.getString(_cursorIndexOfOrtuAyahHp);
        }
        final String _tmpOrtu_ibu_nama;
        if (_cursor.isNull(_cursorIndexOfOrtuIbuNama)) {
          _tmpOrtu_ibu_nama = null;
        } else {
          _tmpOrtu_ibu_nama = _cursor.getString(_cursorIndexOfOrtuIbuNama);
        }
        final String _tmpOrtu_ibu_hp;
        if (_cursor.isNull(_cursorIndexOfOrtuIbuHp)) {
          _tmpOrtu_ibu_hp = null;
        } else {
          _tmpOrtu_ibu_hp = _cursor.getString(_cursorIndexOfOrtuIbuHp);
        }
        final String _tmpSiswa_no_whatsapp;
        if (_cursor.isNull(_cursorIndexOfSiswaNoWhatsapp)) {
          _tmpSiswa_no_whatsapp = null;
        } else {
          _tmpSiswa_no_whatsapp = _cursor.getString(_cursorIndexOfSiswaNoWhatsapp);
        }
        // Uses the same positional 26-argument mapping as all(), so both readers must change
        // together with the bind methods.
        _result = new StudentProfile(_tmpSiswa_id,_tmpSiswa_email,_tmpSiswa_nis,_tmpSiswa_nisn,_tmpSiswa_nama,_tmpSiswa_nama_panggilan,_tmpSiswa_nik,_tmpSiswa_tempat_lahir,_tmpSiswa_tanggal_lahir,_tmpSiswa_jenis_kelamin,_tmpSiswa_gol_darah,_tmpSiswa_agama,_tmpSiswa_warganegara,_tmpSiswa_alamat_sini,_tmpSiswa_propinsi_luar,_tmpSiswa_kota_luar,_tmpSiswa_kodepos_luar,_tmpSiswa_telp,_tmpSiswa_hp,_tmpId_kelas,_tmpKelas_nama,_tmpOrtu_ayah_nama,_tmpOrtu_ayah_hp,_tmpOrtu_ibu_nama,_tmpOrtu_ibu_hp,_tmpSiswa_no_whatsapp);
      } else {
        // No matching row, a null argument, or an empty table all end here. Callers must handle a
        // null result.
        _result = null;
      }
      // Returns the mapped profile or null. Cleanup still runs afterwards in the finally block.
      return _result;
    } finally {
      // Cleanup runs on the null path as well. The cursor is closed before the statement is
      // released back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the type converter classes this DAO relies on. The list is empty because every column
   * maps directly to a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
