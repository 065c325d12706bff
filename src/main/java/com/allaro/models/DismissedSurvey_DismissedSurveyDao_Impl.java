/*
 * Maps DismissedSurvey objects to rows of the dismissed_survey table. Three statement adapters are
 * built once in the constructor on the shared database: one each for insert, delete and update.
 * The write methods run their adapter inside a transaction. findByIdSiswa runs a read query and
 * builds a new DismissedSurvey from each cursor row.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class DismissedSurvey_DismissedSurveyDao_Impl implements DismissedSurvey.DismissedSurveyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DismissedSurvey> __insertionAdapterOfDismissedSurvey;

  private final EntityDeletionOrUpdateAdapter<DismissedSurvey> __deletionAdapterOfDismissedSurvey;

  private final EntityDeletionOrUpdateAdapter<DismissedSurvey> __updateAdapterOfDismissedSurvey;

  public DismissedSurvey_DismissedSurveyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDismissedSurvey = new EntityInsertionAdapter<DismissedSurvey>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) stores NULL instead of an id of 0, so SQLite picks the key when id is an
        // integer primary key. A row whose id already exists is replaced rather than rejected.
        return "INSERT OR REPLACE INTO `dismissed_survey` (`id`,`id_siswa`,`id_survey`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DismissedSurvey value) {
        stmt.bindLong(1, value.getId());
        if (value.getId_siswa() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId_siswa());
        }
        if (value.getId_survey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId_survey());
        }
      }
    };
    this.__deletionAdapterOfDismissedSurvey = new EntityDeletionOrUpdateAdapter<DismissedSurvey>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `dismissed_survey` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DismissedSurvey value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDismissedSurvey = new EntityDeletionOrUpdateAdapter<DismissedSurvey>(__db) {
      @Override
      protected String createQuery() {
        // The id is bound twice, as the new value in slot 1 and the match key in slot 4, so the
        // row keeps its id. If no row has that id, nothing is updated and no error is raised.
        return "UPDATE OR ABORT `dismissed_survey` SET `id` = ?,`id_siswa` = ?,`id_survey` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DismissedSurvey value) {
        stmt.bindLong(1, value.getId());
        if (value.getId_siswa() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId_siswa());
        }
        if (value.getId_survey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId_survey());
        }
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public void insert(final DismissedSurvey dismissedSurvey) {
    // Fails fast if called from within a Room suspending transaction. endTransaction without
    // setTransactionSuccessful rolls back, so an exception from the adapter leaves the table
    // unchanged.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDismissedSurvey.insert(dismissedSurvey);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DismissedSurvey dismissedSurvey) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDismissedSurvey.handle(dismissedSurvey);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRow(final DismissedSurvey dismissedSurvey) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDismissedSurvey.handle(dismissedSurvey);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DismissedSurvey> findByIdSiswa(final String id_siswa) {
    // LIKE makes % and _ in id_siswa act as wildcards, and SQLite compares ASCII letters
    // case-insensitively. A null argument binds NULL, which matches no row and yields an empty
    // list.
    final String _sql = "SELECT * FROM dismissed_survey WHERE id_siswa LIKE ?";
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
      // Column indexes are resolved once before the loop; getColumnIndexOrThrow throws if the
      // table lacks a column instead of returning -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdSiswa = CursorUtil.getColumnIndexOrThrow(_cursor, "id_siswa");
      final int _cursorIndexOfIdSurvey = CursorUtil.getColumnIndexOrThrow(_cursor, "id_survey");
      // Capacity is presized to the row count; zero matches give an empty list, never null.
      final List<DismissedSurvey> _result = new ArrayList<DismissedSurvey>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DismissedSurvey _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpId_siswa;
        if (_cursor.isNull(_cursorIndexOfIdSiswa)) {
          _tmpId_siswa = null;
        } else {
          _tmpId_siswa = _cursor.getString(_cursorIndexOfIdSiswa);
        }
        final String _tmpId_survey;
        if (_cursor.isNull(_cursorIndexOfIdSurvey)) {
          _tmpId_survey = null;
        } else {
          _tmpId_survey = _cursor.getString(_cursorIndexOfIdSurvey);
        }
        _item = new DismissedSurvey(_tmpId,_tmpId_siswa,_tmpId_survey);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run in finally, so they happen even when
      // building an item throws.
      _cursor.close();
      _statement.release();
    }
  }

  // An empty list: this DAO needs no type converters because each column maps directly to a long
  // or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
