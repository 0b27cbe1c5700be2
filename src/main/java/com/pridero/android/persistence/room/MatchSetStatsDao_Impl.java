/*
 * Stores, changes, counts and watches MatchSetStats rows in a Room database. The constructor
 * builds one insert, one delete, one update and one clear statement; every write method reuses
 * them, wrapped in its own transaction. count runs a single cursor query and returns at once.
 * findAll and findByUUID instead return LiveData whose query runs again whenever the invalidation
 * tracker reports a write to the MatchSetStats table. All the statements share the one
 * RoomDatabase passed in, which supplies the transactions, the cursor queries and the invalidation
 * tracking.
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

import com.pridero.android.persistence.models.MatchSetStats;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MatchSetStatsDao_Impl implements MatchSetStatsDao {
  // The database that every statement, transaction and LiveData query here runs against.
  private final RoomDatabase __db;

  // Writes with INSERT OR REPLACE. If a new row breaks a unique or primary-key constraint, SQLite
  // deletes the conflicting row and inserts this one instead of failing.
  private final EntityInsertionAdapter<MatchSetStats> __insertionAdapterOfMatchSetStats;

  // Finds rows by uuid alone. No other field of the passed object affects which row is deleted.
  private final EntityDeletionOrUpdateAdapter<MatchSetStats> __deletionAdapterOfMatchSetStats;

  // Rewrites every column of the row whose uuid matches the object's uuid.
  private final EntityDeletionOrUpdateAdapter<MatchSetStats> __updateAdapterOfMatchSetStats;

  // Deletes the whole table. Each run acquires the statement and releases it again, so one
  // compiled statement can be reused across calls to clear.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public MatchSetStatsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMatchSetStats = new EntityInsertionAdapter<MatchSetStats>(__db) {
      @Override
      public String createQuery() {
        // The placeholder positions follow this column order. bind must use index 1 for isDeleted
        // through index 23 for setUuid, and adding a column means changing both.
        return "INSERT OR REPLACE INTO `MatchSetStats`(`isDeleted`,`createdAt`,`updatedAt`,`uuid`,`pointsTotal`,`pointsWon`,`servesTotal`,`firstServesCount`,`secondServesCount`,`servesWon`,`firstServesWon`,`secondServesWon`,`returnsTotal`,`firstReturnsCount`,`secondReturnCount`,`returnsWon`,`firstReturnsWon`,`secondReturnsWon`,`breakPointsForTotal`,`breakPointsForWon`,`breakPointsAgainstTotal`,`breakPointsAgainstWon`,`setUuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchSetStats value) {
        // The boolean is stored as an integer, 1 or 0. The read paths turn it back with != 0.
        final int _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        stmt.bindLong(2, value.getCreatedAt());
        stmt.bindLong(3, value.getUpdatedAt());
        // A null uuid is bound as SQL NULL through bindNull, since bindString does not take a null
        // value.
        if (value.getUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUuid());
        }
        // Each int statistic is widened to long, because SupportSQLiteStatement only binds whole
        // numbers as long.
        stmt.bindLong(5, value.getPointsTotal());
        stmt.bindLong(6, value.getPointsWon());
        stmt.bindLong(7, value.getServesTotal());
        stmt.bindLong(8, value.getFirstServesCount());
        stmt.bindLong(9, value.getSecondServesCount());
        stmt.bindLong(10, value.getServesWon());
        stmt.bindLong(11, value.getFirstServesWon());
        stmt.bindLong(12, value.getSecondServesWon());
        stmt.bindLong(13, value.getReturnsTotal());
        stmt.bindLong(14, value.getFirstReturnsCount());
        stmt.bindLong(15, value.getSecondReturnCount());
        stmt.bindLong(16, value.getReturnsWon());
        stmt.bindLong(17, value.getFirstReturnsWon());
        stmt.bindLong(18, value.getSecondReturnsWon());
        stmt.bindLong(19, value.getBreakPointsForTotal());
        stmt.bindLong(20, value.getBreakPointsForWon());
        stmt.bindLong(21, value.getBreakPointsAgainstTotal());
        stmt.bindLong(22, value.getBreakPointsAgainstWon());
        // setUuid may be null, so it gets the same null branch as uuid.
        if (value.getSetUuid() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSetUuid());
        }
      }
    };
    this.__deletionAdapterOfMatchSetStats = new EntityDeletionOrUpdateAdapter<MatchSetStats>(__db) {
      @Override
      public String createQuery() {
        // Under SQL rules `uuid = NULL` is never true. An object whose uuid is null therefore
        // deletes no row.
        return "DELETE FROM `MatchSetStats` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchSetStats value) {
        // Only placeholder 1 exists here, so the uuid is the only value bound.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfMatchSetStats = new EntityDeletionOrUpdateAdapter<MatchSetStats>(__db) {
      @Override
      public String createQuery() {
        // There are 24 placeholders: the first 23 set the columns in the same order as the insert,
        // and the 24th selects the row. OR REPLACE means a constraint clash caused by the new
        // values removes the other row rather than aborting.
        return "UPDATE OR REPLACE `MatchSetStats` SET `isDeleted` = ?,`createdAt` = ?,`updatedAt` = ?,`uuid` = ?,`pointsTotal` = ?,`pointsWon` = ?,`servesTotal` = ?,`firstServesCount` = ?,`secondServesCount` = ?,`servesWon` = ?,`firstServesWon` = ?,`secondServesWon` = ?,`returnsTotal` = ?,`firstReturnsCount` = ?,`secondReturnCount` = ?,`returnsWon` = ?,`firstReturnsWon` = ?,`secondReturnsWon` = ?,`breakPointsForTotal` = ?,`breakPointsForWon` = ?,`breakPointsAgainstTotal` = ?,`breakPointsAgainstWon` = ?,`setUuid` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchSetStats value) {
        // Indices 1 to 23 repeat the insert binding exactly, so the two must change together.
        final int _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        stmt.bindLong(2, value.getCreatedAt());
        stmt.bindLong(3, value.getUpdatedAt());
        if (value.getUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUuid());
        }
        stmt.bindLong(5, value.getPointsTotal());
        stmt.bindLong(6, value.getPointsWon());
        stmt.bindLong(7, value.getServesTotal());
        stmt.bindLong(8, value.getFirstServesCount());
        stmt.bindLong(9, value.getSecondServesCount());
        stmt.bindLong(10, value.getServesWon());
        stmt.bindLong(11, value.getFirstServesWon());
        stmt.bindLong(12, value.getSecondServesWon());
        stmt.bindLong(13, value.getReturnsTotal());
        stmt.bindLong(14, value.getFirstReturnsCount());
        stmt.bindLong(15, value.getSecondReturnCount());
        stmt.bindLong(16, value.getReturnsWon());
        stmt.bindLong(17, value.getFirstReturnsWon());
        stmt.bindLong(18, value.getSecondReturnsWon());
        stmt.bindLong(19, value.getBreakPointsForTotal());
        stmt.bindLong(20, value.getBreakPointsForWon());
        stmt.bindLong(21, value.getBreakPointsAgainstTotal());
        stmt.bindLong(22, value.getBreakPointsAgainstWon());
        if (value.getSetUuid() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSetUuid());
        }
        // Index 24 is the WHERE key. It comes from the same getUuid() call as index 4, so an
        // update always matches by the object's current uuid and writes that same uuid back. It
        // cannot move a row to a new uuid.
        if (value.getUuid() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getUuid());
        }
      }
    };
    // The SQL has no WHERE clause, so rows are removed whatever their isDeleted value.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MatchSetStats";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MatchSetStats stats) {
    // The database's own guard runs before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMatchSetStats.insert(stats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCollection(final Collection<? extends MatchSetStats> set) {
    // Same guard as the single-row insert.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole collection is written in one transaction. A failure on any element rolls back
      // the elements written before it, so none of them persist.
      __insertionAdapterOfMatchSetStats.insert(set);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MatchSetStats stats) {
    // Same guard as the inserts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, but this method ignores it and returns void. A
      // missing row is not reported.
      __deletionAdapterOfMatchSetStats.handle(stats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCollection(final Collection<? extends MatchSetStats> set) {
    // Same guard as the single-row delete.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is deleted by its uuid inside one shared transaction. Elements with no
      // matching row are skipped without error.
      __deletionAdapterOfMatchSetStats.handleMultiple(set);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MatchSetStats stats) {
    // Same guard as the other writes.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An object whose uuid matches no row changes nothing. The update does not insert the row.
      __updateAdapterOfMatchSetStats.handle(stats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCollection(final Collection<? extends MatchSetStats> sets) {
    // Same guard as the single-row update.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements are updated in one transaction, so an exception partway through leaves every
      // row as it was.
      __updateAdapterOfMatchSetStats.handleMultiple(sets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // Same guard as the other writes.
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins. It is released in finally after
    // endTransaction, so it returns to the shared statement even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is thrown away.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is ended before the statement is released, the reverse of the order they
      // were opened.
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public long count() {
    // No filter on isDeleted, so rows flagged as deleted are counted too.
    final String _sql = "SELECT COUNT(*) FROM MatchSetStats";
    // Acquired with 0 arguments because the SQL has no placeholders. It is released in finally
    // together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same guard as the writes, checked before the query runs.
    __db.assertNotSuspendingTransaction();
    // The false argument asks for no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
      // COUNT(*) always returns one row. The 0 fallback only applies if the cursor unexpectedly
      // comes back empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long count(final String uuid) {
    // In SQLite `==` means the same as `=`. For each stored row the result is 0 or 1 if uuid is
    // unique, but nothing here enforces that uniqueness.
    final String _sql = "SELECT COUNT(*) FROM MatchSetStats WHERE uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and the comparison is then never true. For example, count(null)
    // returns 0.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs at once on the calling thread, with no LiveData involved.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor and the statement are freed in finally, so an exception while reading does not
      // leave them held.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<MatchSetStats>> findAll() {
    // Rows come back sorted by setUuid. SQLite sorts NULLs first in ascending order, and rows that
    // share a setUuid have no defined order among themselves.
    final String _sql = "SELECT * FROM MatchSetStats ORDER BY setUuid";
    // The statement is not released after one use. The LiveData query below reuses it on every
    // re-run, so it must stay alive as long as that query can run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches only the MatchSetStats table. Any write to that table, including the
    // ones made in this class, makes the Callable run again. The false argument means the query is
    // not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MatchSetStats"}, false, new Callable<List<MatchSetStats>>() {
      @Override
      public List<MatchSetStats> call() throws Exception {
        // Each run opens a fresh cursor from the same statement. The result is a new list on every
        // invalidation, not a changed copy of the old one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are looked up by name once per run, so the order of SELECT * columns does not
          // matter. A missing column throws instead of reading the wrong index.
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfPointsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsTotal");
          final int _cursorIndexOfPointsWon = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsWon");
          final int _cursorIndexOfServesTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "servesTotal");
          final int _cursorIndexOfFirstServesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "firstServesCount");
          final int _cursorIndexOfSecondServesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "secondServesCount");
          final int _cursorIndexOfServesWon = CursorUtil.getColumnIndexOrThrow(_cursor, "servesWon");
          final int _cursorIndexOfFirstServesWon = CursorUtil.getColumnIndexOrThrow(_cursor, "firstServesWon");
          final int _cursorIndexOfSecondServesWon = CursorUtil.getColumnIndexOrThrow(_cursor, "secondServesWon");
          final int _cursorIndexOfReturnsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "returnsTotal");
          final int _cursorIndexOfFirstReturnsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "firstReturnsCount");
          final int _cursorIndexOfSecondReturnCount = CursorUtil.getColumnIndexOrThrow(_cursor, "secondReturnCount");
          final int _cursorIndexOfReturnsWon = CursorUtil.getColumnIndexOrThrow(_cursor, "returnsWon");
          final int _cursorIndexOfFirstReturnsWon = CursorUtil.getColumnIndexOrThrow(_cursor, "firstReturnsWon");
          final int _cursorIndexOfSecondReturnsWon = CursorUtil.getColumnIndexOrThrow(_cursor, "secondReturnsWon");
          final int _cursorIndexOfBreakPointsForTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "breakPointsForTotal");
          final int _cursorIndexOfBreakPointsForWon = CursorUtil.getColumnIndexOrThrow(_cursor, "breakPointsForWon");
          final int _cursorIndexOfBreakPointsAgainstTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "breakPointsAgainstTotal");
          final int _cursorIndexOfBreakPointsAgainstWon = CursorUtil.getColumnIndexOrThrow(_cursor, "breakPointsAgainstWon");
          final int _cursorIndexOfSetUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "setUuid");
          // getCount() only sizes the list ahead of time. An empty table gives an empty list, not
          // null.
          final List<MatchSetStats> _result = new ArrayList<MatchSetStats>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row, including the
          // first.
          while(_cursor.moveToNext()) {
            final MatchSetStats _item;
            final int _tmpPointsTotal;
            _tmpPointsTotal = _cursor.getInt(_cursorIndexOfPointsTotal);
            final int _tmpPointsWon;
            _tmpPointsWon = _cursor.getInt(_cursorIndexOfPointsWon);
            final int _tmpServesTotal;
            _tmpServesTotal = _cursor.getInt(_cursorIndexOfServesTotal);
            final int _tmpFirstServesCount;
            _tmpFirstServesCount = _cursor.getInt(_cursorIndexOfFirstServesCount);
            final int _tmpSecondServesCount;
            _tmpSecondServesCount = _cursor.getInt(_cursorIndexOfSecondServesCount);
            final int _tmpServesWon;
            _tmpServesWon = _cursor.getInt(_cursorIndexOfServesWon);
            final int _tmpFirstServesWon;
            _tmpFirstServesWon = _cursor.getInt(_cursorIndexOfFirstServesWon);
            final int _tmpSecondServesWon;
            _tmpSecondServesWon = _cursor.getInt(_cursorIndexOfSecondServesWon);
            final int _tmpReturnsTotal;
            _tmpReturnsTotal = _cursor.getInt(_cursorIndexOfReturnsTotal);
            final int _tmpFirstReturnsCount;
            _tmpFirstReturnsCount = _cursor.getInt(_cursorIndexOfFirstReturnsCount);
            final int _tmpSecondReturnCount;
            _tmpSecondReturnCount = _cursor.getInt(_cursorIndexOfSecondReturnCount);
            final int _tmpReturnsWon;
            _tmpReturnsWon = _cursor.getInt(_cursorIndexOfReturnsWon);
            final int _tmpFirstReturnsWon;
            _tmpFirstReturnsWon = _cursor.getInt(_cursorIndexOfFirstReturnsWon);
            final int _tmpSecondReturnsWon;
            _tmpSecondReturnsWon = _cursor.getInt(_cursorIndexOfSecondReturnsWon);
            final int _tmpBreakPointsForTotal;
            _tmpBreakPointsForTotal = _cursor.getInt(_cursorIndexOfBreakPointsForTotal);
            final int _tmpBreakPointsForWon;
            _tmpBreakPointsForWon = _cursor.getInt(_cursorIndexOfBreakPointsForWon);
            final int _tmpBreakPointsAgainstTotal;
            _tmpBreakPointsAgainstTotal = _cursor.getInt(_cursorIndexOfBreakPointsAgainstTotal);
            final int _tmpBreakPointsAgainstWon;
            _tmpBreakPointsAgainstWon = _cursor.getInt(_cursorIndexOfBreakPointsAgainstWon);
            final String _tmpSetUuid;
            _tmpSetUuid = _cursor.getString(_cursorIndexOfSetUuid);
            // The constructor takes the 18 counters followed by setUuid. The other four stored
            // fields are set afterwards through setters, so whatever the constructor gives them is
            // replaced by the stored values.
            _item = new MatchSetStats(_tmpPointsTotal,_tmpPointsWon,_tmpServesTotal,_tmpFirstServesCount,_tmpSecondServesCount,_tmpServesWon,_tmpFirstServesWon,_tmpSecondServesWon,_tmpReturnsTotal,_tmpFirstReturnsCount,_tmpSecondReturnCount,_tmpReturnsWon,_tmpFirstReturnsWon,_tmpSecondReturnsWon,_tmpBreakPointsForTotal,_tmpBreakPointsForWon,_tmpBreakPointsAgainstTotal,_tmpBreakPointsAgainstWon,_tmpSetUuid);
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            // Any nonzero integer reads as true. For example, 1 gives true and 0 gives false.
            _tmpIsDeleted = _tmp != 0;
            _item.setDeleted(_tmpIsDeleted);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            // The row's own uuid is set last, through its setter, because the constructor does not
            // take it.
            _item.setUuid(_tmpUuid);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement lives on for the next re-run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared statement is released only when this Callable is garbage-collected, since the
        // LiveData may call call() again at any time before then.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<MatchSetStats> findByUUID(final String uuid) {
    // This is the same lookup as count(uuid), but it returns the full row and keeps watching it.
    final String _sql = "SELECT * FROM MatchSetStats WHERE uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The uuid is bound once, when the LiveData is created. Every re-run looks up that same uuid,
    // so a different uuid needs a new call.
    int _argIndex = 1;
    // A null uuid binds NULL, which matches no row, so observers receive null.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // Any write to the MatchSetStats table re-runs the lookup, even a write to a different row.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MatchSetStats"}, false, new Callable<MatchSetStats>() {
      @Override
      public MatchSetStats call() throws Exception {
        // The statement bound above is reused on every run, so its uuid stays fixed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // As in findAll, columns are resolved by name on each run and a missing column throws.
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfPointsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsTotal");
          final int _cursorIndexOfPointsWon = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsWon");
          final int _cursorIndexOfServesTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "servesTotal");
          final int _cursorIndexOfFirstServesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "firstServesCount");
          final int _cursorIndexOfSecondServesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "secondServesCount");
          final int _cursorIndexOfServesWon = CursorUtil.getColumnIndexOrThrow(_cursor, "servesWon");
          final int _cursorIndexOfFirstServesWon = CursorUtil.getColumnIndexOrThrow(_cursor, "firstServesWon");
          final int _cursorIndexOfSecondServesWon = CursorUtil.getColumnIndexOrThrow(_cursor, "secondServesWon");
          final int _cursorIndexOfReturnsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "returnsTotal");
          final int _cursorIndexOfFirstReturnsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "firstReturnsCount");
          final int _cursorIndexOfSecondReturnCount = CursorUtil.getColumnIndexOrThrow(_cursor, "secondReturnCount");
          final int _cursorIndexOfReturnsWon = CursorUtil.getColumnIndexOrThrow(_cursor, "returnsWon");
          final int _cursorIndexOfFirstReturnsWon = CursorUtil.getColumnIndexOrThrow(_cursor, "firstReturnsWon");
          final int _cursorIndexOfSecondReturnsWon = CursorUtil.getColumnIndexOrThrow(_cursor, "secondReturnsWon");
          final int _cursorIndexOfBreakPointsForTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "breakPointsForTotal");
          final int _cursorIndexOfBreakPointsForWon = CursorUtil.getColumnIndexOrThrow(_cursor, "breakPointsForWon");
          final int _cursorIndexOfBreakPointsAgainstTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "breakPointsAgainstTotal");
          final int _cursorIndexOfBreakPointsAgainstWon = CursorUtil.getColumnIndexOrThrow(_cursor, "breakPointsAgainstWon");
          final int _cursorIndexOfSetUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "setUuid");
          final MatchSetStats _result;
          // Only the first matching row is turned into an object. Any further rows with the same
          // uuid are ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpPointsTotal;
            _tmpPointsTotal = _cursor.getInt(_cursorIndexOfPointsTotal);
            final int _tmpPointsWon;
            _tmpPointsWon = _cursor.getInt(_cursorIndexOfPointsWon);
            final int _tmpServesTotal;
            _tmpServesTotal = _cursor.getInt(_cursorIndexOfServesTotal);
            final int _tmpFirstServesCount;
            _tmpFirstServesCount = _cursor.getInt(_cursorIndexOfFirstServesCount);
            final int _tmpSecondServesCount;
            _tmpSecondServesCount = _cursor.getInt(_cursorIndexOfSecondServesCount);
            final int _tmpServesWon;
            _tmpServesWon = _cursor.getInt(_cursorIndexOfServesWon);
            final int _tmpFirstServesWon;
            _tmpFirstServesWon = _cursor.getInt(_cursorIndexOfFirstServesWon);
            final int _tmpSecondServesWon;
            _tmpSecondServesWon = _cursor.getInt(_cursorIndexOfSecondServesWon);
            final int _tmpReturnsTotal;
            _tmpReturnsTotal = _cursor.getInt(_cursorIndexOfReturnsTotal);
            final int _tmpFirstReturnsCount;
            _tmpFirstReturnsCount = _cursor.getInt(_cursorIndexOfFirstReturnsCount);
            final int _tmpSecondReturnCount;
            _tmpSecondReturnCount = _cursor.getInt(_cursorIndexOfSecondReturnCount);
            final int _tmpReturnsWon;
            _tmpReturnsWon = _cursor.getInt(_cursorIndexOfReturnsWon);
            final int _tmpFirstReturnsWon;
            _tmpFirstReturnsWon = _cursor.getInt(_cursorIndexOfFirstReturnsWon);
            final int _tmpSecondReturnsWon;
            _tmpSecondReturnsWon = _cursor.getInt(_cursorIndexOfSecondReturnsWon);
            final int _tmpBreakPointsForTotal;
            _tmpBreakPointsForTotal = _cursor.getInt(_cursorIndexOfBreakPointsForTotal);
            final int _tmpBreakPointsForWon;
            _tmpBreakPointsForWon = _cursor.getInt(_cursorIndexOfBreakPointsForWon);
            final int _tmpBreakPointsAgainstTotal;
            _tmpBreakPointsAgainstTotal = _cursor.getInt(_cursorIndexOfBreakPointsAgainstTotal);
            final int _tmpBreakPointsAgainstWon;
            _tmpBreakPointsAgainstWon = _cursor.getInt(_cursorIndexOfBreakPointsAgainstWon);
            final String _tmpSetUuid;
            _tmpSetUuid = _cursor.getString(_cursorIndexOfSetUuid);
            // The argument order matches the constructor call in findAll: 18 counters, then
            // setUuid.
            _result = new MatchSetStats(_tmpPointsTotal,_tmpPointsWon,_tmpServesTotal,_tmpFirstServesCount,_tmpSecondServesCount,_tmpServesWon,_tmpFirstServesWon,_tmpSecondServesWon,_tmpReturnsTotal,_tmpFirstReturnsCount,_tmpSecondReturnCount,_tmpReturnsWon,_tmpFirstReturnsWon,_tmpSecondReturnsWon,_tmpBreakPointsForTotal,_tmpBreakPointsForWon,_tmpBreakPointsAgainstTotal,_tmpBreakPointsAgainstWon,_tmpSetUuid);
            final boolean _tmpIsDeleted;
            final int _tmp;
            // The same nonzero-means-true rule as in findAll applies.
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp != 0;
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
            // When no row matches, including after the row is removed by delete or clear, the
            // LiveData emits null.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every run. The statement stays alive for later runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As in findAll, the bound statement is freed only when this Callable is
        // garbage-collected.
        _statement.release();
      }
    });
  }
}
