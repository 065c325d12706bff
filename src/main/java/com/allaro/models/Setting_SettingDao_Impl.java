/*
 * Stores and reads rows of the setting_notif table, mapping each Setting.SettingLocal to four text
 * columns keyed by id_siswa. The constructor builds three statement adapters over one
 * RoomDatabase. insert, delete and updateRow each wrap one adapter call in a transaction, while
 * findByIdSiswa runs a query and builds at most one object from the first matching row. Null
 * fields are written and read back as SQL NULL, and every public method first asserts that it is
 * not running inside a suspending transaction.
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
public final class Setting_SettingDao_Impl implements Setting.SettingDao {
  // Shared by all three adapters and the query, so every read and write goes through this one
  // database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Setting.SettingLocal> __insertionAdapterOfSettingLocal;

  private final EntityDeletionOrUpdateAdapter<Setting.SettingLocal> __deletionAdapterOfSettingLocal;

  private final EntityDeletionOrUpdateAdapter<Setting.SettingLocal> __updateAdapterOfSettingLocal;

  public Setting_SettingDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means inserting a setting whose id_siswa already exists replaces that row
    // instead of failing.
    this.__insertionAdapterOfSettingLocal = new EntityInsertionAdapter<Setting.SettingLocal>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `setting_notif` (`id_siswa`,`bayar`,`telat`,`alpha`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Setting.SettingLocal value) {
        // Placeholders 1 to 4 follow the column order in the query. A null getter becomes
        // bindNull, so that column stores NULL rather than an empty string.
        if (value.getId_siswa() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId_siswa());
        }
        if (value.getBayar() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBayar());
        }
        if (value.getTelat() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTelat());
        }
        if (value.getAlpha() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAlpha());
        }
      }
    };
    // Matches on id_siswa alone, so the other fields of the passed object play no part in which
    // row is removed.
    this.__deletionAdapterOfSettingLocal = new EntityDeletionOrUpdateAdapter<Setting.SettingLocal>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `setting_notif` WHERE `id_siswa` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Setting.SettingLocal value) {
        if (value.getId_siswa() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId_siswa());
        }
      }
    };
    // With OR ABORT, a constraint conflict aborts the statement and throws rather than replacing
    // rows.
    this.__updateAdapterOfSettingLocal = new EntityDeletionOrUpdateAdapter<Setting.SettingLocal>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `setting_notif` SET `id_siswa` = ?,`bayar` = ?,`telat` = ?,`alpha` = ? WHERE `id_siswa` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Setting.SettingLocal value) {
        if (value.getId_siswa() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId_siswa());
        }
        if (value.getBayar() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBayar());
        }
        if (value.getTelat() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTelat());
        }
        if (value.getAlpha() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAlpha());
        }
        // The fifth placeholder is the WHERE key and takes the same id_siswa as column 1, so the
        // key column is set to its own value and only the row with that id changes.
        if (value.getId_siswa() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId_siswa());
        }
      }
    };
  }

  @Override
  public void insert(final Setting.SettingLocal setting) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls back, so nothing is committed.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSettingLocal.insert(setting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Setting.SettingLocal setting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // When no row has this id_siswa, the delete affects nothing and no error is raised.
      __deletionAdapterOfSettingLocal.handle(setting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRow(final Setting.SettingLocal setting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSettingLocal.handle(setting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Setting.SettingLocal findByIdSiswa(final String id_siswa) {
    // With LIKE, a % or _ inside id_siswa acts as a wildcard and SQLite matches ASCII letters
    // case-insensitively. For example, "a%" would match "a1" and "A2". If several rows match, only
    // the first is returned. A null argument makes LIKE yield no rows.
    final String _sql = "SELECT * FROM setting_notif WHERE id_siswa LIKE ?";
    // The statement is taken from a shared pool sized for one argument and must be handed back by
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id_siswa == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id_siswa);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name, so the column order of SELECT * does not matter. A missing
      // column throws.
      final int _cursorIndexOfIdSiswa = CursorUtil.getColumnIndexOrThrow(_cursor, "id_siswa");
      final int _cursorIndexOfBayar = CursorUtil.getColumnIndexOrThrow(_cursor, "bayar");
      final int _cursorIndexOfTelat = CursorUtil.getColumnIndexOrThrow(_cursor, "telat");
      final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "alpha");
      final Setting.SettingLocal _result;
      // No matching row gives a null result, so callers must check for null.
      if(_cursor.moveToFirst()) {
        final String _tmpId_siswa;
        if (_cursor.isNull(_cursorIndexOfIdSiswa)) {
          _tmpId_siswa = null;
        } else {
          _tmpId_siswa = _cursor.getString(_cursorIndexOfIdSiswa);
        }
        final String _tmpBayar;
        if (_cursor.isNull(_cursorIndexOfBayar)) {
          _tmpBayar = null;
        } else {
          _tmpBayar = _cursor.getString(_cursorIndexOfBayar);
        }
        final String _tmpTelat;
        if (_cursor.isNull(_cursorIndexOfTelat)) {
          _tmpTelat = null;
        } else {
          _tmpTelat = _cursor.getString(_cursorIndexOfTelat);
        }
        final String _tmpAlpha;
        if (_cursor.isNull(_cursorIndexOfAlpha)) {
          _tmpAlpha = null;
        } else {
          _tmpAlpha = _cursor.getString(_cursorIndexOfAlpha);
        }
        _result = new Setting.SettingLocal(_tmpId_siswa,_tmpBayar,_tmpTelat,_tmpAlpha);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns no converters, since every column is a plain String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
