/*
 * Persists ScatterData rows in a Room database and reads them back. Writes go through three
 * statement adapters (insert-or-replace, delete by uuid, update by uuid) and one shared clear
 * statement, and each runs inside its own transaction on the same database. Reads are either
 * one-off COUNT queries or LiveData queries that run again whenever the ScatterData table is
 * invalidated. Booleans are stored as 1/0, and enum fields are stored as integers produced by
 * Converters. The same Converters instance maps those integers back to enums on read.
 */
package com.pridero.android.persistence.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pridero.android.persistence.bo.CourtAreaType;
import com.pridero.android.persistence.bo.CourtSide;
import com.pridero.android.persistence.bo.RallyResultType;
import com.pridero.android.persistence.bo.ShotDirectionType;
import com.pridero.android.persistence.bo.ShotIntentionType;
import com.pridero.android.persistence.bo.ShotType;
import com.pridero.android.persistence.bo.SpinType;
import com.pridero.android.persistence.models.ScatterData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ScatterDataDao_Impl implements ScatterDataDao {
  /**
   * Database that every statement runs against. Each write method brackets its work with
   * beginTransaction, setTransactionSuccessful and endTransaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes with INSERT OR REPLACE. When a new row breaks a uniqueness constraint, SQLite deletes
   * the conflicting row and writes the new one instead of failing the insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfScatterData;

  /**
   * Deletes rows by matching the entity's uuid only. No other field of the entity is used.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfScatterData;

  /**
   * Rewrites every column of the row whose uuid equals the entity's uuid.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfScatterData;

  /**
   * Statement shared across calls. Each use must pair acquire with release so it goes back for
   * reuse.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Converts each enum field to an integer column on write and back on read. Reads and writes must
   * use the same mapping, or stored rows decode to different values.
   */
  private final Converters __converters = new Converters();

  /**
   * Only SQL text and binding logic are set up here. No query runs until a DAO method is called.
   */
  public ScatterDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScatterData = new EntityInsertionAdapter<ScatterData>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter indices 1 to 14 in bind below. Adding or
        // reordering a column means changing both places together.
        return "INSERT OR REPLACE INTO `ScatterData`(`isDeleted`,`createdAt`,`updatedAt`,`uuid`,`isForServe`,`isFirstServe`,`courtAreaType`,`courtSide`,`rallyResults`,`shotType`,`spinType`,`shotDirectionType`,`shotIntentionType`,`setUuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScatterData value) {
        final int _tmp;
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        stmt.bindLong(2, value.getCreatedAt());
        stmt.bindLong(3, value.getUpdatedAt());
        if (value.getUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUuid());
        }
        final int _tmp_1;
        _tmp_1 = value.isForServe() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isFirstServe() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        // Parameters 7 to 13 hold the integers returned by the matching Converters methods for
        // each enum field.
        stmt.bindLong(7, __converters.courtAreaTypeToOrdinal(value.getCourtAreaType()));
        stmt.bindLong(8, __converters.courtSideToOrdinal(value.getCourtSide()));
        stmt.bindLong(9, __converters.rallyResultTypeToOrdinal(value.getRallyResults()));
        stmt.bindLong(10, __converters.shotTypeToOrdinal(value.getShotType()));
        stmt.bindLong(11, __converters.spinTypeToOrdinal(value.getSpinType()));
        stmt.bindLong(12, __converters.shotDirectionTypeToOrdinal(value.getShotDirectionType()));
        stmt.bindLong(13, __converters.shotIntentionTypeToOrdinal(value.getShotIntentionType()));
        if (value.getSetUuid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSetUuid());
        }
      }
    };
    this.__deletionAdapterOfScatterData = new EntityDeletionOrUpdateAdapter<ScatterData>(__db) {
      @Override
      public String createQuery() {
        // A null uuid binds NULL, and `uuid = NULL` is never true in SQL, so such an entity
        // deletes nothing.
        return "DELETE FROM `ScatterData` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScatterData value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfScatterData = new EntityDeletionOrUpdateAdapter<ScatterData>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE means a uniqueness conflict caused by the new values removes the other
        // row instead of failing. The uuid is both set (parameter 4) and matched (parameter 15).
        return "UPDATE OR REPLACE `ScatterData` SET `isDeleted` = ?,`createdAt` = ?,`updatedAt` = ?,`uuid` = ?,`isForServe` = ?,`isFirstServe` = ?,`courtAreaType` = ?,`courtSide` = ?,`rallyResults` = ?,`shotType` = ?,`spinType` = ?,`shotDirectionType` = ?,`shotIntentionType` = ?,`setUuid` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScatterData value) {
        // Parameters 1 to 14 are bound exactly as in the insertion adapter. Only the extra WHERE
        // parameter differs.
        final int _tmp;
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        stmt.bindLong(2, value.getCreatedAt());
        stmt.bindLong(3, value.getUpdatedAt());
        if (value.getUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUuid());
        }
        final int _tmp_1;
        _tmp_1 = value.isForServe() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isFirstServe() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        stmt.bindLong(7, __converters.courtAreaTypeToOrdinal(value.getCourtAreaType()));
        stmt.bindLong(8, __converters.courtSideToOrdinal(value.getCourtSide()));
        stmt.bindLong(9, __converters.rallyResultTypeToOrdinal(value.getRallyResults()));
        stmt.bindLong(10, __converters.shotTypeToOrdinal(value.getShotType()));
        stmt.bindLong(11, __converters.spinTypeToOrdinal(value.getSpinType()));
        stmt.bindLong(12, __converters.shotDirectionTypeToOrdinal(value.getShotDirectionType()));
        stmt.bindLong(13, __converters.shotIntentionTypeToOrdinal(value.getShotIntentionType()));
        if (value.getSetUuid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSetUuid());
        }
        // Parameter 15 is the WHERE key. It is the entity's current uuid, so an entity whose uuid
        // was changed in memory will not match its old row.
        if (value.getUuid() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUuid());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row in the table.
        final String _query = "DELETE FROM ScatterData";
        return _query;
      }
    };
  }

  /**
   * Rejects calls made while a suspending transaction is open on this thread. If the adapter
   * throws, setTransactionSuccessful is skipped and endTransaction rolls back.
   */
  @Override
  public void insert(final ScatterData e) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScatterData.insert(e);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All items are written in a single transaction. If any item throws, none of the batch is
   * committed.
   */
  @Override
  public void insertCollection(final Collection<? extends ScatterData> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScatterData.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the one row whose uuid matches. An entity with no matching row changes nothing.
   */
  @Override
  public void delete(final ScatterData e) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfScatterData.handle(e);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each entity by uuid inside one transaction, so either all of the deletes commit or
   * none do.
   */
  @Override
  public void deleteCollection(final Collection<? extends ScatterData> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfScatterData.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row that matches the entity's uuid, using the same bind order as insert.
   */
  @Override
  public void update(final ScatterData e) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfScatterData.handle(e);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each entity in turn inside one transaction. A failure on any item rolls back the ones
   * already applied.
   */
  @Override
  public void updateCollection(final Collection<? extends ScatterData> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfScatterData.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table in a transaction. The statement is acquired before the transaction starts
   * and released in finally after endTransaction, so it returns to the shared pool even when the
   * delete throws.
   */
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public long count() {
    final String _sql = "SELECT COUNT(*) FROM ScatterData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and this happens on every path,
      // including exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long count(String uuid) {
    final String _sql = "SELECT COUNT(*) FROM ScatterData WHERE uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ScatterData>> findAll() {
    final String _sql = "SELECT * FROM ScatterData ORDER BY setUuid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The bound query is reused on every rerun, so it is released only in finalize, not after each
    // call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ScatterData"}, false, new Callable<List<ScatterData>>() {
      @Override
      public List<ScatterData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name on each run. The lookup throws if the table
          // lacks any of the 14 columns.
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfIsForServe = CursorUtil.getColumnIndexOrThrow(_cursor, "isForServe");
          final int _cursorIndexOfIsFirstServe = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstServe");
          final int _cursorIndexOfCourtAreaType = CursorUtil.getColumnIndexOrThrow(_cursor, "courtAreaType");
          final int _cursorIndexOfCourtSide = CursorUtil.getColumnIndexOrThrow(_cursor, "courtSide");
          final int _cursorIndexOfRallyResults = CursorUtil.getColumnIndexOrThrow(_cursor, "rallyResults");
          final int _cursorIndexOfShotType = CursorUtil.getColumnIndexOrThrow(_cursor, "shotType");
          final int _cursorIndexOfSpinType = CursorUtil.getColumnIndexOrThrow(_cursor, "spinType");
          final int _cursorIndexOfShotDirectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "shotDirectionType");
          final int _cursorIndexOfShotIntentionType = CursorUtil.getColumnIndexOrThrow(_cursor, "shotIntentionType");
          final int _cursorIndexOfSetUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "setUuid");
          // The list is presized to the cursor's row count, so an empty table yields an empty list
          // rather than null.
          final List<ScatterData> _result = new ArrayList<ScatterData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScatterData _item;
            final boolean _tmpIsForServe;
            final int _tmp;
            // Any nonzero stored integer reads as true. A stored 1 gives true and a stored 0 gives
            // false.
            _tmp = _cursor.getInt(_cursorIndexOfIsForServe);
            _tmpIsForServe = _tmp != 0;
            final boolean _tmpIsFirstServe;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFirstServe);
            _tmpIsFirstServe = _tmp_1 != 0;
            final CourtAreaType _tmpCourtAreaType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCourtAreaType);
            _tmpCourtAreaType = __converters.fromOrdinalCourtAreaType(_tmp_2);
            final CourtSide _tmpCourtSide;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfCourtSide);
            _tmpCourtSide = __converters.fromOrdinalCourtSide(_tmp_3);
            final RallyResultType _tmpRallyResults;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfRallyResults);
            _tmpRallyResults = __converters.fromOrdinalRallyResultType(_tmp_4);
            final ShotType _tmpShotType;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfShotType);
            _tmpShotType = __converters.fromOrdinalShotType(_tmp_5);
            final SpinType _tmpSpinType;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfSpinType);
            _tmpSpinType = __converters.fromOrdinalSpinType(_tmp_6);
            final ShotDirectionType _tmpShotDirectionType;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfShotDirectionType);
            _tmpShotDirectionType = __converters.fromOrdinalShotDirectionType(_tmp_7);
            final ShotIntentionType _tmpShotIntentionType;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfShotIntentionType);
            _tmpShotIntentionType = __converters.fromOrdinalShotIntentionType(_tmp_8);
            final String _tmpSetUuid;
            _tmpSetUuid = _cursor.getString(_cursorIndexOfSetUuid);
            // The constructor takes only ten fields. isDeleted, createdAt, updatedAt and uuid are
            // read next and applied through setters after construction.
            _item = new ScatterData(_tmpIsForServe,_tmpIsFirstServe,_tmpCourtAreaType,_tmpCourtSide,_tmpRallyResults,_tmpShotType,_tmpSpinType,_tmpShotDirectionType,_tmpShotIntentionType,_tmpSetUuid);
            final boolean _tmpIsDeleted;
            final int _tmp_9;
            // isDeleted uses the same nonzero-means-true rule as the serve flags.
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_9 != 0;
            _item.setDeleted(_tmpIsDeleted);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            // The item is added only after all four setters have run, so observers see fully
            // filled items.
            _item.setUuid(_tmpUuid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<ScatterData> findByUUID(String uuid) {
    final String _sql = "SELECT * FROM ScatterData WHERE uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // Only the table name is tracked, so any change to any ScatterData row triggers a requery, not
    // just changes to this uuid.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ScatterData"}, false, new Callable<ScatterData>() {
      @Override
      public ScatterData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfIsForServe = CursorUtil.getColumnIndexOrThrow(_cursor, "isForServe");
          final int _cursorIndexOfIsFirstServe = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstServe");
          final int _cursorIndexOfCourtAreaType = CursorUtil.getColumnIndexOrThrow(_cursor, "courtAreaType");
          final int _cursorIndexOfCourtSide = CursorUtil.getColumnIndexOrThrow(_cursor, "courtSide");
          final int _cursorIndexOfRallyResults = CursorUtil.getColumnIndexOrThrow(_cursor, "rallyResults");
          final int _cursorIndexOfShotType = CursorUtil.getColumnIndexOrThrow(_cursor, "shotType");
          final int _cursorIndexOfSpinType = CursorUtil.getColumnIndexOrThrow(_cursor, "spinType");
          final int _cursorIndexOfShotDirectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "shotDirectionType");
          final int _cursorIndexOfShotIntentionType = CursorUtil.getColumnIndexOrThrow(_cursor, "shotIntentionType");
          final int _cursorIndexOfSetUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "setUuid");
          final ScatterData _result;
          // Only the first row is read. If several rows share the uuid, the rest are ignored.
          if(_cursor.moveToFirst()) {
            final boolean _tmpIsForServe;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsForServe);
            _tmpIsForServe = _tmp != 0;
            final boolean _tmpIsFirstServe;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFirstServe);
            _tmpIsFirstServe = _tmp_1 != 0;
            final CourtAreaType _tmpCourtAreaType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCourtAreaType);
            _tmpCourtAreaType = __converters.fromOrdinalCourtAreaType(_tmp_2);
            final CourtSide _tmpCourtSide;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfCourtSide);
            _tmpCourtSide = __converters.fromOrdinalCourtSide(_tmp_3);
            final RallyResultType _tmpRallyResults;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfRallyResults);
            _tmpRallyResults = __converters.fromOrdinalRallyResultType(_tmp_4);
            final ShotType _tmpShotType;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfShotType);
            _tmpShotType = __converters.fromOrdinalShotType(_tmp_5);
            final SpinType _tmpSpinType;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfSpinType);
            _tmpSpinType = __converters.fromOrdinalSpinType(_tmp_6);
            final ShotDirectionType _tmpShotDirectionType;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfShotDirectionType);
            _tmpShotDirectionType = __converters.fromOrdinalShotDirectionType(_tmp_7);
            final ShotIntentionType _tmpShotIntentionType;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfShotIntentionType);
            _tmpShotIntentionType = __converters.fromOrdinalShotIntentionType(_tmp_8);
            final String _tmpSetUuid;
            _tmpSetUuid = _cursor.getString(_cursorIndexOfSetUuid);
            // This follows the same mapping as findAll: ten fields go to the constructor and four
            // are set afterwards.
            _result = new ScatterData(_tmpIsForServe,_tmpIsFirstServe,_tmpCourtAreaType,_tmpCourtSide,_tmpRallyResults,_tmpShotType,_tmpSpinType,_tmpShotDirectionType,_tmpShotIntentionType,_tmpSetUuid);
            final boolean _tmpIsDeleted;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_9 != 0;
            _result.setDeleted(_tmpIsDeleted);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _result.setCreatedAt(_tmpCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _result.setUuid(_tmpUuid);
          } else {
            // With no matching row the callable returns null, so observers receive null after a
            // delete as well as for an unknown uuid.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the single-row query once the callable is collected, mirroring findAll.
        _statement.release();
      }
    });
  }
}
