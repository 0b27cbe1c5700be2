/*
 * Stores ScoringRule objects in the ScoringRule table of a Room database and reads them back. The
 * constructor builds one insertion adapter, one deletion adapter, one update adapter and two
 * shared statements, all tied to the same RoomDatabase. Each write method wraps a single adapter
 * or statement call in begin, setTransactionSuccessful and end, so a throw rolls the work back.
 * count and findByTitle query on the caller's thread, while findAll and findByUUID return LiveData
 * that re-runs its query whenever the invalidation tracker reports a change to ScoringRule. On
 * write, values go to fixed bind positions; on read, columns are found by name; booleans are
 * stored as 1 or 0.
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

import com.pridero.android.persistence.models.ScoringRule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ScoringRuleDao_Impl implements ScoringRuleDao {
  /**
   * Shared by every adapter and statement below, so all writes and reads go through the same
   * transactions and connection pool.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE means that a row clashing with an existing one on a unique or primary-key
   * constraint replaces it instead of making the insert fail.
   */
  private final EntityInsertionAdapter __insertionAdapterOfScoringRule;

  /**
   * Matches on uuid alone, so the other fields of the rule passed in play no part in which row is
   * deleted.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfScoringRule;

  /**
   * Rewrites every column of the row whose uuid equals the rule's uuid; OR REPLACE means a clash
   * on a unique constraint drops the clashing row instead of failing.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfScoringRule;

  /**
   * Matches on title rather than uuid, so every row sharing that title gets the same new
   * sortOrder.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSortOrder;

  /**
   * Has no WHERE clause and removes every row in the table.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ScoringRuleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScoringRule = new EntityInsertionAdapter<ScoringRule>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ScoringRule`(`isDeleted`,`createdAt`,`updatedAt`,`uuid`,`title`,`details`,`totalSets`,`setsToWin`,`sortOrder`,`normalSetMinGamesToWinSet`,`normalSetTieBreakerAt`,`normalSetTieBreakerUpto`,`lastSetMinGamesToWinSet`,`lastSetTieBreakerAt`,`lastSetTieBreakerUpto`,`normalSetTypeUuid`,`lastSetTypeUuid`,`deuceDecidingPoint`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScoringRule value) {
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the read paths treat
        // any nonzero value as true.
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        stmt.bindLong(2, value.getCreatedAt());
        stmt.bindLong(3, value.getUpdatedAt());
        // Nullable strings are bound as SQL NULL explicitly rather than passed to bindString.
        if (value.getUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUuid());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getDetails() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDetails());
        }
        // The int getters widen to long without loss, so any int value survives a round trip
        // through the read paths' getInt.
        stmt.bindLong(7, value.getTotalSets());
        stmt.bindLong(8, value.getSetsToWin());
        stmt.bindLong(9, value.getSortOrder());
        stmt.bindLong(10, value.getNormalSetMinGamesToWinSet());
        stmt.bindLong(11, value.getNormalSetTieBreakerAt());
        stmt.bindLong(12, value.getNormalSetTieBreakerUpto());
        stmt.bindLong(13, value.getLastSetMinGamesToWinSet());
        stmt.bindLong(14, value.getLastSetTieBreakerAt());
        stmt.bindLong(15, value.getLastSetTieBreakerUpto());
        if (value.getNormalSetTypeUuid() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNormalSetTypeUuid());
        }
        if (value.getLastSetTypeUuid() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLastSetTypeUuid());
        }
        final int _tmp_1;
        // Stored as 1 or 0, matching the encoding used for isDeleted.
        _tmp_1 = value.getDeuceDecidingPoint() ? 1 : 0;
        stmt.bindLong(18, _tmp_1);
      }
    };
    this.__deletionAdapterOfScoringRule = new EntityDeletionOrUpdateAdapter<ScoringRule>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ScoringRule` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScoringRule value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfScoringRule = new EntityDeletionOrUpdateAdapter<ScoringRule>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `ScoringRule` SET `isDeleted` = ?,`createdAt` = ?,`updatedAt` = ?,`uuid` = ?,`title` = ?,`details` = ?,`totalSets` = ?,`setsToWin` = ?,`sortOrder` = ?,`normalSetMinGamesToWinSet` = ?,`normalSetTieBreakerAt` = ?,`normalSetTieBreakerUpto` = ?,`lastSetMinGamesToWinSet` = ?,`lastSetTieBreakerAt` = ?,`lastSetTieBreakerUpto` = ?,`normalSetTypeUuid` = ?,`lastSetTypeUuid` = ?,`deuceDecidingPoint` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScoringRule value) {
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
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getDetails() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDetails());
        }
        stmt.bindLong(7, value.getTotalSets());
        stmt.bindLong(8, value.getSetsToWin());
        stmt.bindLong(9, value.getSortOrder());
        stmt.bindLong(10, value.getNormalSetMinGamesToWinSet());
        stmt.bindLong(11, value.getNormalSetTieBreakerAt());
        stmt.bindLong(12, value.getNormalSetTieBreakerUpto());
        stmt.bindLong(13, value.getLastSetMinGamesToWinSet());
        stmt.bindLong(14, value.getLastSetTieBreakerAt());
        stmt.bindLong(15, value.getLastSetTieBreakerUpto());
        if (value.getNormalSetTypeUuid() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNormalSetTypeUuid());
        }
        if (value.getLastSetTypeUuid() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLastSetTypeUuid());
        }
        final int _tmp_1;
        _tmp_1 = value.getDeuceDecidingPoint() ? 1 : 0;
        stmt.bindLong(18, _tmp_1);
        // The WHERE key; a null uuid matches no row, so the update changes nothing.
        if (value.getUuid() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUuid());
        }
      }
    };
    this.__preparedStmtOfUpdateSortOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null title binds NULL here, which never equals any title, so no row changes.
        final String _query = "UPDATE ScoringRule SET sortOrder = ? WHERE title = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ScoringRule";
        return _query;
      }
    };
  }

  @Override
  public void insert(ScoringRule scoringRule) {
    // Fails fast when called from inside a suspending (coroutine) transaction, which this blocking
    // path does not take part in.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScoringRule.insert(scoringRule);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCollection(Collection<? extends ScoringRule> scoringRuleCollection) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScoringRule.insert(scoringRuleCollection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ScoringRule scoringRule) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfScoringRule.handle(scoringRule);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCollection(Collection<? extends ScoringRule> scoringRuleCollection) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfScoringRule.handleMultiple(scoringRuleCollection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ScoringRule scoringRule) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfScoringRule.handle(scoringRule);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCollection(Collection<? extends ScoringRule> scoringRuleCollection) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfScoringRule.handleMultiple(scoringRuleCollection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSortOrder(String title, int sortOrder) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSortOrder.acquire();
    int _argIndex = 1;
    // sortOrder goes to position 1 and title to position 2, matching the SET-then-WHERE order of
    // the placeholders in the query.
    _stmt.bindLong(_argIndex, sortOrder);
    _argIndex = 2;
    if (title == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, title);
    }
    __db.beginTransaction();
    try {
      // The number of affected rows returned here is dropped, so a caller cannot tell whether any
      // title matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSortOrder.release(_stmt);
    }
  }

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
    final String _sql = "SELECT COUNT(*) FROM ScoringRule";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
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
      // The cursor is closed before the query object is released, and both happen in finally so
      // neither leaks when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long count(String uuid) {
    final String _sql = "SELECT COUNT(*) FROM ScoringRule WHERE uuid == ?";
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
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ScoringRule>> findAll() {
    final String _sql = "SELECT * FROM ScoringRule ORDER BY sortOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs when the LiveData becomes active and again after each invalidation of the
    // ScoringRule table. The false flag means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ScoringRule"}, false, new Callable<List<ScoringRule>>() {
      @Override
      public List<ScoringRule> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name on each run, so the table's column order does
          // not matter, but a missing column makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfTotalSets = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSets");
          final int _cursorIndexOfSetsToWin = CursorUtil.getColumnIndexOrThrow(_cursor, "setsToWin");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfNormalSetMinGamesToWinSet = CursorUtil.getColumnIndexOrThrow(_cursor, "normalSetMinGamesToWinSet");
          final int _cursorIndexOfNormalSetTieBreakerAt = CursorUtil.getColumnIndexOrThrow(_cursor, "normalSetTieBreakerAt");
          final int _cursorIndexOfNormalSetTieBreakerUpto = CursorUtil.getColumnIndexOrThrow(_cursor, "normalSetTieBreakerUpto");
          final int _cursorIndexOfLastSetMinGamesToWinSet = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSetMinGamesToWinSet");
          final int _cursorIndexOfLastSetTieBreakerAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSetTieBreakerAt");
          final int _cursorIndexOfLastSetTieBreakerUpto = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSetTieBreakerUpto");
          final int _cursorIndexOfNormalSetTypeUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "normalSetTypeUuid");
          final int _cursorIndexOfLastSetTypeUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSetTypeUuid");
          final int _cursorIndexOfDeuceDecidingPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "deuceDecidingPoint");
          // Sized from the cursor's row count to avoid regrowing the list; an empty table gives an
          // empty list, never null.
          final List<ScoringRule> _result = new ArrayList<ScoringRule>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext both advances and signals the
          // end.
          while(_cursor.moveToNext()) {
            final ScoringRule _item;
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDetails;
            _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            final int _tmpTotalSets;
            _tmpTotalSets = _cursor.getInt(_cursorIndexOfTotalSets);
            final int _tmpSetsToWin;
            _tmpSetsToWin = _cursor.getInt(_cursorIndexOfSetsToWin);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpNormalSetMinGamesToWinSet;
            _tmpNormalSetMinGamesToWinSet = _cursor.getInt(_cursorIndexOfNormalSetMinGamesToWinSet);
            final int _tmpNormalSetTieBreakerAt;
            _tmpNormalSetTieBreakerAt = _cursor.getInt(_cursorIndexOfNormalSetTieBreakerAt);
            final int _tmpNormalSetTieBreakerUpto;
            _tmpNormalSetTieBreakerUpto = _cursor.getInt(_cursorIndexOfNormalSetTieBreakerUpto);
            final int _tmpLastSetMinGamesToWinSet;
            _tmpLastSetMinGamesToWinSet = _cursor.getInt(_cursorIndexOfLastSetMinGamesToWinSet);
            final int _tmpLastSetTieBreakerAt;
            _tmpLastSetTieBreakerAt = _cursor.getInt(_cursorIndexOfLastSetTieBreakerAt);
            final int _tmpLastSetTieBreakerUpto;
            _tmpLastSetTieBreakerUpto = _cursor.getInt(_cursorIndexOfLastSetTieBreakerUpto);
            final String _tmpNormalSetTypeUuid;
            _tmpNormalSetTypeUuid = _cursor.getString(_cursorIndexOfNormalSetTypeUuid);
            final String _tmpLastSetTypeUuid;
            _tmpLastSetTypeUuid = _cursor.getString(_cursorIndexOfLastSetTypeUuid);
            final boolean _tmpDeuceDecidingPoint;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeuceDecidingPoint);
            // Any nonzero stored value counts as true; for example 1 gives true and 0 gives false.
            _tmpDeuceDecidingPoint = _tmp != 0;
            // The constructor takes the 14 rule-specific columns in declaration order. The
            // remaining four fields (isDeleted, createdAt, updatedAt, uuid) are applied through
            // setters below, so a new column must be routed to one path or the other.
            _item = new ScoringRule(_tmpTitle,_tmpDetails,_tmpTotalSets,_tmpSetsToWin,_tmpSortOrder,_tmpNormalSetMinGamesToWinSet,_tmpNormalSetTieBreakerAt,_tmpNormalSetTieBreakerUpto,_tmpLastSetMinGamesToWinSet,_tmpLastSetTieBreakerAt,_tmpLastSetTieBreakerUpto,_tmpNormalSetTypeUuid,_tmpLastSetTypeUuid,_tmpDeuceDecidingPoint);
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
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
        // Returns the long-lived query object to Room's pool once the callable is collected, since
        // call itself never releases it.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<ScoringRule> findByUUID(String uuid) {
    final String _sql = "SELECT * FROM ScoringRule WHERE uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"ScoringRule"}, false, new Callable<ScoringRule>() {
      @Override
      public ScoringRule call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfTotalSets = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSets");
          final int _cursorIndexOfSetsToWin = CursorUtil.getColumnIndexOrThrow(_cursor, "setsToWin");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfNormalSetMinGamesToWinSet = CursorUtil.getColumnIndexOrThrow(_cursor, "normalSetMinGamesToWinSet");
          final int _cursorIndexOfNormalSetTieBreakerAt = CursorUtil.getColumnIndexOrThrow(_cursor, "normalSetTieBreakerAt");
          final int _cursorIndexOfNormalSetTieBreakerUpto = CursorUtil.getColumnIndexOrThrow(_cursor, "normalSetTieBreakerUpto");
          final int _cursorIndexOfLastSetMinGamesToWinSet = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSetMinGamesToWinSet");
          final int _cursorIndexOfLastSetTieBreakerAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSetTieBreakerAt");
          final int _cursorIndexOfLastSetTieBreakerUpto = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSetTieBreakerUpto");
          final int _cursorIndexOfNormalSetTypeUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "normalSetTypeUuid");
          final int _cursorIndexOfLastSetTypeUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSetTypeUuid");
          final int _cursorIndexOfDeuceDecidingPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "deuceDecidingPoint");
          final ScoringRule _result;
          // Only the first row is read; if several rows share the uuid, the rest are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDetails;
            _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            final int _tmpTotalSets;
            _tmpTotalSets = _cursor.getInt(_cursorIndexOfTotalSets);
            final int _tmpSetsToWin;
            _tmpSetsToWin = _cursor.getInt(_cursorIndexOfSetsToWin);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpNormalSetMinGamesToWinSet;
            _tmpNormalSetMinGamesToWinSet = _cursor.getInt(_cursorIndexOfNormalSetMinGamesToWinSet);
            final int _tmpNormalSetTieBreakerAt;
            _tmpNormalSetTieBreakerAt = _cursor.getInt(_cursorIndexOfNormalSetTieBreakerAt);
            final int _tmpNormalSetTieBreakerUpto;
            _tmpNormalSetTieBreakerUpto = _cursor.getInt(_cursorIndexOfNormalSetTieBreakerUpto);
            final int _tmpLastSetMinGamesToWinSet;
            _tmpLastSetMinGamesToWinSet = _cursor.getInt(_cursorIndexOfLastSetMinGamesToWinSet);
            final int _tmpLastSetTieBreakerAt;
            _tmpLastSetTieBreakerAt = _cursor.getInt(_cursorIndexOfLastSetTieBreakerAt);
            final int _tmpLastSetTieBreakerUpto;
            _tmpLastSetTieBreakerUpto = _cursor.getInt(_cursorIndexOfLastSetTieBreakerUpto);
            final String _tmpNormalSetTypeUuid;
            _tmpNormalSetTypeUuid = _cursor.getString(_cursorIndexOfNormalSetTypeUuid);
            final String _tmpLastSetTypeUuid;
            _tmpLastSetTypeUuid = _cursor.getString(_cursorIndexOfLastSetTypeUuid);
            final boolean _tmpDeuceDecidingPoint;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeuceDecidingPoint);
            _tmpDeuceDecidingPoint = _tmp != 0;
            _result = new ScoringRule(_tmpTitle,_tmpDetails,_tmpTotalSets,_tmpSetsToWin,_tmpSortOrder,_tmpNormalSetMinGamesToWinSet,_tmpNormalSetTieBreakerAt,_tmpNormalSetTieBreakerUpto,_tmpLastSetMinGamesToWinSet,_tmpLastSetTieBreakerAt,_tmpLastSetTieBreakerUpto,_tmpNormalSetTypeUuid,_tmpLastSetTypeUuid,_tmpDeuceDecidingPoint);
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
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
            // An empty result yields null rather than an exception, so observers must handle null.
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
  public ScoringRule findByTitle(String title) {
    final String _sql = "SELECT * FROM ScoringRule WHERE title == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfTotalSets = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSets");
      final int _cursorIndexOfSetsToWin = CursorUtil.getColumnIndexOrThrow(_cursor, "setsToWin");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfNormalSetMinGamesToWinSet = CursorUtil.getColumnIndexOrThrow(_cursor, "normalSetMinGamesToWinSet");
      final int _cursorIndexOfNormalSetTieBreakerAt = CursorUtil.getColumnIndexOrThrow(_cursor, "normalSetTieBreakerAt");
      final int _cursorIndexOfNormalSetTieBreakerUpto = CursorUtil.getColumnIndexOrThrow(_cursor, "normalSetTieBreakerUpto");
      final int _cursorIndexOfLastSetMinGamesToWinSet = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSetMinGamesToWinSet");
      final int _cursorIndexOfLastSetTieBreakerAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSetTieBreakerAt");
      final int _cursorIndexOfLastSetTieBreakerUpto = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSetTieBreakerUpto");
      final int _cursorIndexOfNormalSetTypeUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "normalSetTypeUuid");
      final int _cursorIndexOfLastSetTypeUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSetTypeUuid");
      final int _cursorIndexOfDeuceDecidingPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "deuceDecidingPoint");
      final ScoringRule _result;
      // The column mapping below repeats the one in findAll and findByUUID; a schema change has to
      // be applied to all three.
      if(_cursor.moveToFirst()) {
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpDetails;
        _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        final int _tmpTotalSets;
        _tmpTotalSets = _cursor.getInt(_cursorIndexOfTotalSets);
        final int _tmpSetsToWin;
        _tmpSetsToWin = _cursor.getInt(_cursorIndexOfSetsToWin);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final int _tmpNormalSetMinGamesToWinSet;
        _tmpNormalSetMinGamesToWinSet = _cursor.getInt(_cursorIndexOfNormalSetMinGamesToWinSet);
        final int _tmpNormalSetTieBreakerAt;
        _tmpNormalSetTieBreakerAt = _cursor.getInt(_cursorIndexOfNormalSetTieBreakerAt);
        final int _tmpNormalSetTieBreakerUpto;
        _tmpNormalSetTieBreakerUpto = _cursor.getInt(_cursorIndexOfNormalSetTieBreakerUpto);
        final int _tmpLastSetMinGamesToWinSet;
        _tmpLastSetMinGamesToWinSet = _cursor.getInt(_cursorIndexOfLastSetMinGamesToWinSet);
        final int _tmpLastSetTieBreakerAt;
        _tmpLastSetTieBreakerAt = _cursor.getInt(_cursorIndexOfLastSetTieBreakerAt);
        final int _tmpLastSetTieBreakerUpto;
        _tmpLastSetTieBreakerUpto = _cursor.getInt(_cursorIndexOfLastSetTieBreakerUpto);
        final String _tmpNormalSetTypeUuid;
        _tmpNormalSetTypeUuid = _cursor.getString(_cursorIndexOfNormalSetTypeUuid);
        final String _tmpLastSetTypeUuid;
        _tmpLastSetTypeUuid = _cursor.getString(_cursorIndexOfLastSetTypeUuid);
        final boolean _tmpDeuceDecidingPoint;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeuceDecidingPoint);
        _tmpDeuceDecidingPoint = _tmp != 0;
        _result = new ScoringRule(_tmpTitle,_tmpDetails,_tmpTotalSets,_tmpSetsToWin,_tmpSortOrder,_tmpNormalSetMinGamesToWinSet,_tmpNormalSetTieBreakerAt,_tmpNormalSetTieBreakerUpto,_tmpLastSetMinGamesToWinSet,_tmpLastSetTieBreakerAt,_tmpLastSetTieBreakerUpto,_tmpNormalSetTypeUuid,_tmpLastSetTypeUuid,_tmpDeuceDecidingPoint);
        final boolean _tmpIsDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_1 != 0;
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
      // Released here rather than in finalize because this query runs once and is not kept for
      // re-runs.
      _statement.release();
    }
  }
}
