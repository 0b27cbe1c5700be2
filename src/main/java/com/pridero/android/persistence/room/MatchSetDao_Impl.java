/*
 * Stores and reads MatchSet rows in a Room database table named MatchSet. Three statement adapters
 * are built once in the constructor: an insert-or-replace, a delete keyed on uuid, and an
 * update-or-replace keyed on uuid. Each public write method runs one of them inside its own
 * transaction, and a shared delete-all statement backs clear. Reads either return a count straight
 * away or return LiveData whose query reruns whenever the MatchSet table is invalidated. One
 * Converters instance is shared by writes and reads to turn the state into an integer column and
 * back.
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

import com.pridero.android.persistence.models.MatchSet;
import com.pridero.android.persistence.models.State;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class MatchSetDao_Impl implements MatchSetDao {
  /**
   * Database that every statement, transaction and query here runs against; it also supplies the
   * invalidation tracker that drives both LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * Holds the insert statement; the column order in its SQL fixes the bind indexes 1 to 12 in its
   * bind method, so the two must change together.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMatchSet;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMatchSet;

  /**
   * Holds the update statement, which binds the same twelve columns as the insert plus a
   * thirteenth parameter for the WHERE key.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMatchSet;

  /**
   * Shared delete-all statement; clear borrows it with acquire and hands it back with release, so
   * repeated calls reuse one compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Single converter used both to write state as an integer and to turn the stored integer back
   * into a State on every read.
   */
  private final Converters __converters = new Converters();

  public MatchSetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMatchSet = new EntityInsertionAdapter<MatchSet>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that conflicts with an existing row on a unique or primary
        // key constraint makes SQLite delete the old row and insert this one, so insert also
        // serves to overwrite.
        return "INSERT OR REPLACE INTO `MatchSet`(`isDeleted`,`createdAt`,`updatedAt`,`uuid`,`setNo`,`trackedPlayerGamesWon`,`opponentPlayerGamesWon`,`state`,`isTrackedPlayerFirstServer`,`name`,`setTypeUuid`,`matchUuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchSet value) {
        // Booleans are written as 1 or 0; the read paths treat any nonzero value as true.
        stmt.bindLong(1, value.isDeleted() ? 1L : 0L);
        stmt.bindLong(2, value.getCreatedAt());
        stmt.bindLong(3, value.getUpdatedAt());
        // A null uuid is written as SQL NULL instead of being passed to bindString; name,
        // setTypeUuid and matchUuid below follow the same rule.
        if (value.getUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUuid());
        }
        stmt.bindLong(5, value.getSetNo());
        stmt.bindLong(6, value.getTrackedPlayerGamesWon());
        stmt.bindLong(7, value.getOpponentPlayerGamesWon());
        // The state goes into column 8 as the long produced by the converter, and reads hand that
        // integer back to fromOrdinalState.
        stmt.bindLong(8, __converters.stateToOrdinal(value.getState()));
        stmt.bindLong(9, value.isTrackedPlayerFirstServer() ? 1L : 0L);
        if (value.getName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getName());
        }
        if (value.getSetTypeUuid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSetTypeUuid());
        }
        if (value.getMatchUuid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMatchUuid());
        }
      }
    };
    this.__deletionAdapterOfMatchSet = new EntityDeletionOrUpdateAdapter<MatchSet>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only on uuid. A null uuid binds NULL, and in SQLite uuid = NULL is
        // never true, so such a delete removes nothing.
        return "DELETE FROM `MatchSet` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchSet value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfMatchSet = new EntityDeletionOrUpdateAdapter<MatchSet>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE here means that if the new values collide with a unique constraint held by
        // another row, SQLite removes that other row so this update can go through.
        return "UPDATE OR REPLACE `MatchSet` SET `isDeleted` = ?,`createdAt` = ?,`updatedAt` = ?,`uuid` = ?,`setNo` = ?,`trackedPlayerGamesWon` = ?,`opponentPlayerGamesWon` = ?,`state` = ?,`isTrackedPlayerFirstServer` = ?,`name` = ?,`setTypeUuid` = ?,`matchUuid` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchSet value) {
        stmt.bindLong(1, value.isDeleted() ? 1L : 0L);
        stmt.bindLong(2, value.getCreatedAt());
        stmt.bindLong(3, value.getUpdatedAt());
        if (value.getUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUuid());
        }
        stmt.bindLong(5, value.getSetNo());
        stmt.bindLong(6, value.getTrackedPlayerGamesWon());
        stmt.bindLong(7, value.getOpponentPlayerGamesWon());
        stmt.bindLong(8, __converters.stateToOrdinal(value.getState()));
        stmt.bindLong(9, value.isTrackedPlayerFirstServer() ? 1L : 0L);
        if (value.getName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getName());
        }
        if (value.getSetTypeUuid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSetTypeUuid());
        }
        if (value.getMatchUuid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMatchUuid());
        }
        // Parameter 13 is the WHERE key and takes the same uuid as parameter 4, so the uuid column
        // keeps its value. For example, uuid "a" binds both 4 and 13 to "a" and rewrites the other
        // columns of row "a". A null uuid matches no row.
        if (value.getUuid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUuid());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row, including rows whose isDeleted flag is set.
        final String _query = "DELETE FROM MatchSet";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MatchSet MatchSet) {
    // Every write follows one pattern. It checks that no suspending transaction is open, begins a
    // transaction, and marks it successful only after the statement has run. endTransaction in
    // finally then commits, or rolls back if the statement threw.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMatchSet.insert(MatchSet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCollection(final Collection<? extends MatchSet> MatchSets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole collection is written in one transaction, so if any row fails, none of the
      // collection is kept.
      __insertionAdapterOfMatchSet.insert(MatchSets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MatchSet MatchSet) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so deleting a MatchSet with no stored row
      // silently does nothing.
      __deletionAdapterOfMatchSet.handle(MatchSet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCollection(final Collection<? extends MatchSet> MatchSets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every item is deleted inside the same transaction; a failure on one item rolls back the
      // deletions already made in this call.
      __deletionAdapterOfMatchSet.handleMultiple(MatchSets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MatchSet MatchSet) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An update whose uuid matches no row changes nothing and raises no error, because the
      // returned count is ignored.
      __updateAdapterOfMatchSet.handle(MatchSet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCollection(final Collection<? extends MatchSet> MatchSets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All updates in the collection commit together or not at all.
      __updateAdapterOfMatchSet.handleMultiple(MatchSets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released after endTransaction in
    // finally, so it is returned to the shared slot even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // The number of rows removed is discarded; an empty table just deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public long count() {
    final String _sql = "SELECT COUNT(*) FROM MatchSet";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
      // COUNT(*) always yields one row, so the 0 fallback only covers a cursor that unexpectedly
      // has no first row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before its statement is released, on both normal and failing paths.
      _statement.release();
    }
  }

  @Override
  public long count(final String MatchSetUUID) {
    // A null argument binds NULL, and uuid == NULL is never true in SQLite, so count(null) returns
    // 0. A non-null uuid gives 0 or the number of rows holding it.
    final String _sql = "SELECT COUNT(*) FROM MatchSet WHERE uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (MatchSetUUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, MatchSetUUID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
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
  public LiveData<List<MatchSet>> findAll() {
    // Results are sorted by setNo only; the order of rows that share a setNo is left to SQLite.
    final String _sql = "SELECT * FROM MatchSet ORDER BY setNo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches the MatchSet table and reruns the callable on each invalidation while
    // it is active, so every write above pushes a fresh list to observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MatchSet"}, false, new Callable<List<MatchSet>>() {
      @Override
      public List<MatchSet> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name on each run and throw if a column is missing,
          // so a schema without one of these columns fails here instead of reading the wrong
          // field.
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfSetNo = CursorUtil.getColumnIndexOrThrow(_cursor, "setNo");
          final int _cursorIndexOfTrackedPlayerGamesWon = CursorUtil.getColumnIndexOrThrow(_cursor, "trackedPlayerGamesWon");
          final int _cursorIndexOfOpponentPlayerGamesWon = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentPlayerGamesWon");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfIsTrackedPlayerFirstServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrackedPlayerFirstServer");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSetTypeUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "setTypeUuid");
          final int _cursorIndexOfMatchUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUuid");
          // The list is sized from the cursor's row count; an empty table yields an empty list,
          // not null.
          final List<MatchSet> _result = new ArrayList<MatchSet>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final int _tmpSetNo;
            _tmpSetNo = _cursor.getInt(_cursorIndexOfSetNo);
            final int _tmpTrackedPlayerGamesWon;
            _tmpTrackedPlayerGamesWon = _cursor.getInt(_cursorIndexOfTrackedPlayerGamesWon);
            final int _tmpOpponentPlayerGamesWon;
            _tmpOpponentPlayerGamesWon = _cursor.getInt(_cursorIndexOfOpponentPlayerGamesWon);
            final State _tmpState;
            final int _tmp;
            // The stored integer is handed straight to the converter, so it must be a value
            // fromOrdinalState accepts.
            _tmp = _cursor.getInt(_cursorIndexOfState);
            _tmpState = __converters.fromOrdinalState(_tmp);
            final boolean _tmpIsTrackedPlayerFirstServer;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTrackedPlayerFirstServer);
            // Any nonzero stored value reads as true, for example 2 becomes true and 0 becomes
            // false.
            _tmpIsTrackedPlayerFirstServer = _tmp_1 != 0;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSetTypeUuid;
            _tmpSetTypeUuid = _cursor.getString(_cursorIndexOfSetTypeUuid);
            final String _tmpMatchUuid;
            _tmpMatchUuid = _cursor.getString(_cursorIndexOfMatchUuid);
            // The constructor takes only these eight values; isDeleted, createdAt, updatedAt and
            // uuid are applied afterwards through setters, so they are set on every returned item.
            final MatchSet _item = new MatchSet(_tmpSetNo,_tmpTrackedPlayerGamesWon,_tmpOpponentPlayerGamesWon,_tmpState,_tmpIsTrackedPlayerFirstServer,_tmpName,_tmpSetTypeUuid,_tmpMatchUuid);
            final boolean _tmpIsDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_2 != 0;
            _item.setDeleted(_tmpIsDeleted);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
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
        // The bound statement is released only when the callable is finalized, not after each
        // call, because every rerun of the LiveData reuses the same statement.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<MatchSet> findByUUID(final String MatchSetUUID) {
    // The uuid is bound once here and stays fixed for every rerun of this LiveData; observing a
    // different uuid needs a new call.
    final String _sql = "SELECT * FROM MatchSet WHERE uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (MatchSetUUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, MatchSetUUID);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"MatchSet"}, false, new Callable<MatchSet>() {
      @Override
      public MatchSet call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfSetNo = CursorUtil.getColumnIndexOrThrow(_cursor, "setNo");
          final int _cursorIndexOfTrackedPlayerGamesWon = CursorUtil.getColumnIndexOrThrow(_cursor, "trackedPlayerGamesWon");
          final int _cursorIndexOfOpponentPlayerGamesWon = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentPlayerGamesWon");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfIsTrackedPlayerFirstServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrackedPlayerFirstServer");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSetTypeUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "setTypeUuid");
          final int _cursorIndexOfMatchUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "matchUuid");
          final MatchSet _result;
          // Only the first matching row is mapped. When nothing matches, including a null uuid,
          // the LiveData emits null.
          if(_cursor.moveToFirst()) {
            final int _tmpSetNo;
            _tmpSetNo = _cursor.getInt(_cursorIndexOfSetNo);
            final int _tmpTrackedPlayerGamesWon;
            _tmpTrackedPlayerGamesWon = _cursor.getInt(_cursorIndexOfTrackedPlayerGamesWon);
            final int _tmpOpponentPlayerGamesWon;
            _tmpOpponentPlayerGamesWon = _cursor.getInt(_cursorIndexOfOpponentPlayerGamesWon);
            final State _tmpState;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfState);
            _tmpState = __converters.fromOrdinalState(_tmp);
            final boolean _tmpIsTrackedPlayerFirstServer;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTrackedPlayerFirstServer);
            _tmpIsTrackedPlayerFirstServer = _tmp_1 != 0;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSetTypeUuid;
            _tmpSetTypeUuid = _cursor.getString(_cursorIndexOfSetTypeUuid);
            final String _tmpMatchUuid;
            _tmpMatchUuid = _cursor.getString(_cursorIndexOfMatchUuid);
            _result = new MatchSet(_tmpSetNo,_tmpTrackedPlayerGamesWon,_tmpOpponentPlayerGamesWon,_tmpState,_tmpIsTrackedPlayerFirstServer,_tmpName,_tmpSetTypeUuid,_tmpMatchUuid);
            final boolean _tmpIsDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_2 != 0;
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
            _result = null;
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
  public long countByMatch(final String matchUUID) {
    // Counts the sets stored under one matchUuid, including rows whose isDeleted flag is set. A
    // null matchUUID binds NULL, which never equals a stored value, so the result is 0.
    final String _sql = "SELECT COUNT(*) FROM MatchSet WHERE matchUuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (matchUUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, matchUUID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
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
}
