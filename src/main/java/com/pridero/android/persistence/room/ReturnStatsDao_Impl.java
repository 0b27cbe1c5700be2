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
import com.pridero.android.persistence.models.ReturnStats;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReturnStatsDao_Impl implements ReturnStatsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReturnStats> __insertionAdapterOfReturnStats;

  private final EntityDeletionOrUpdateAdapter<ReturnStats> __deletionAdapterOfReturnStats;

  private final EntityDeletionOrUpdateAdapter<ReturnStats> __updateAdapterOfReturnStats;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ReturnStatsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReturnStats = new EntityInsertionAdapter<ReturnStats>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `ReturnStats` (`isDeleted`,`createdAt`,`updatedAt`,`uuid`,`aces`,`unreturnedServes`,`doubleFaults`,`returnWinners`,`returnForcedErrors`,`returnErrors`,`pointsWonOn1stServe`,`pointsWonOn2ndServe`,`setUuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReturnStats value) {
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
        stmt.bindLong(5, value.getAces());
        stmt.bindLong(6, value.getUnreturnedServes());
        stmt.bindLong(7, value.getDoubleFaults());
        stmt.bindLong(8, value.getReturnWinners());
        stmt.bindLong(9, value.getReturnForcedErrors());
        stmt.bindLong(10, value.getReturnErrors());
        stmt.bindLong(11, value.getPointsWonOn1stServe());
        stmt.bindLong(12, value.getPointsWonOn2ndServe());
        if (value.getSetUuid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSetUuid());
        }
      }
    };
    this.__deletionAdapterOfReturnStats = new EntityDeletionOrUpdateAdapter<ReturnStats>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ReturnStats` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReturnStats value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfReturnStats = new EntityDeletionOrUpdateAdapter<ReturnStats>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `ReturnStats` SET `isDeleted` = ?,`createdAt` = ?,`updatedAt` = ?,`uuid` = ?,`aces` = ?,`unreturnedServes` = ?,`doubleFaults` = ?,`returnWinners` = ?,`returnForcedErrors` = ?,`returnErrors` = ?,`pointsWonOn1stServe` = ?,`pointsWonOn2ndServe` = ?,`setUuid` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReturnStats value) {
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
        stmt.bindLong(5, value.getAces());
        stmt.bindLong(6, value.getUnreturnedServes());
        stmt.bindLong(7, value.getDoubleFaults());
        stmt.bindLong(8, value.getReturnWinners());
        stmt.bindLong(9, value.getReturnForcedErrors());
        stmt.bindLong(10, value.getReturnErrors());
        stmt.bindLong(11, value.getPointsWonOn1stServe());
        stmt.bindLong(12, value.getPointsWonOn2ndServe());
        if (value.getSetUuid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSetUuid());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUuid());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ReturnStats";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ReturnStats entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReturnStats.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCollection(final Collection<? extends ReturnStats> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReturnStats.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ReturnStats entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfReturnStats.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCollection(final Collection<? extends ReturnStats> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfReturnStats.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ReturnStats entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfReturnStats.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCollection(final Collection<? extends ReturnStats> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfReturnStats.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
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
  public LiveData<ReturnStats> findByUUID(final String uuid) {
    final String _sql = "SELECT * FROM ReturnStats where uuid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"ReturnStats"}, false, new Callable<ReturnStats>() {
      @Override
      public ReturnStats call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAces = CursorUtil.getColumnIndexOrThrow(_cursor, "aces");
          final int _cursorIndexOfUnreturnedServes = CursorUtil.getColumnIndexOrThrow(_cursor, "unreturnedServes");
          final int _cursorIndexOfDoubleFaults = CursorUtil.getColumnIndexOrThrow(_cursor, "doubleFaults");
          final int _cursorIndexOfReturnWinners = CursorUtil.getColumnIndexOrThrow(_cursor, "returnWinners");
          final int _cursorIndexOfReturnForcedErrors = CursorUtil.getColumnIndexOrThrow(_cursor, "returnForcedErrors");
          final int _cursorIndexOfReturnErrors = CursorUtil.getColumnIndexOrThrow(_cursor, "returnErrors");
          final int _cursorIndexOfPointsWonOn1stServe = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsWonOn1stServe");
          final int _cursorIndexOfPointsWonOn2ndServe = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsWonOn2ndServe");
          final int _cursorIndexOfSetUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "setUuid");
          final ReturnStats _result;
          if(_cursor.moveToFirst()) {
            final int _tmpAces;
            _tmpAces = _cursor.getInt(_cursorIndexOfAces);
            final int _tmpUnreturnedServes;
            _tmpUnreturnedServes = _cursor.getInt(_cursorIndexOfUnreturnedServes);
            final int _tmpDoubleFaults;
            _tmpDoubleFaults = _cursor.getInt(_cursorIndexOfDoubleFaults);
            final int _tmpReturnWinners;
            _tmpReturnWinners = _cursor.getInt(_cursorIndexOfReturnWinners);
            final int _tmpReturnForcedErrors;
            _tmpReturnForcedErrors = _cursor.getInt(_cursorIndexOfReturnForcedErrors);
            final int _tmpReturnErrors;
            _tmpReturnErrors = _cursor.getInt(_cursorIndexOfReturnErrors);
            final int _tmpPointsWonOn1stServe;
            _tmpPointsWonOn1stServe = _cursor.getInt(_cursorIndexOfPointsWonOn1stServe);
            final int _tmpPointsWonOn2ndServe;
            _tmpPointsWonOn2ndServe = _cursor.getInt(_cursorIndexOfPointsWonOn2ndServe);
            final String _tmpSetUuid;
            _tmpSetUuid = _cursor.getString(_cursorIndexOfSetUuid);
            _result = new ReturnStats(_tmpAces,_tmpUnreturnedServes,_tmpDoubleFaults,_tmpReturnWinners,_tmpReturnForcedErrors,_tmpReturnErrors,_tmpPointsWonOn1stServe,_tmpPointsWonOn2ndServe,_tmpSetUuid);
            final boolean _tmpIsDeleted;
            final int _tmp;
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
  public LiveData<List<ReturnStats>> findAll() {
    final String _sql = "SELECT * FROM ReturnStats";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"ReturnStats"}, false, new Callable<List<ReturnStats>>() {
      @Override
      public List<ReturnStats> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAces = CursorUtil.getColumnIndexOrThrow(_cursor, "aces");
          final int _cursorIndexOfUnreturnedServes = CursorUtil.getColumnIndexOrThrow(_cursor, "unreturnedServes");
          final int _cursorIndexOfDoubleFaults = CursorUtil.getColumnIndexOrThrow(_cursor, "doubleFaults");
          final int _cursorIndexOfReturnWinners = CursorUtil.getColumnIndexOrThrow(_cursor, "returnWinners");
          final int _cursorIndexOfReturnForcedErrors = CursorUtil.getColumnIndexOrThrow(_cursor, "returnForcedErrors");
          final int _cursorIndexOfReturnErrors = CursorUtil.getColumnIndexOrThrow(_cursor, "returnErrors");
          final int _cursorIndexOfPointsWonOn1stServe = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsWonOn1stServe");
          final int _cursorIndexOfPointsWonOn2ndServe = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsWonOn2ndServe");
          final int _cursorIndexOfSetUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "setUuid");
          final List<ReturnStats> _result = new ArrayList<ReturnStats>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReturnStats _item;
            final int _tmpAces;
            _tmpAces = _cursor.getInt(_cursorIndexOfAces);
            final int _tmpUnreturnedServes;
            _tmpUnreturnedServes = _cursor.getInt(_cursorIndexOfUnreturnedServes);
            final int _tmpDoubleFaults;
            _tmpDoubleFaults = _cursor.getInt(_cursorIndexOfDoubleFaults);
            final int _tmpReturnWinners;
            _tmpReturnWinners = _cursor.getInt(_cursorIndexOfReturnWinners);
            final int _tmpReturnForcedErrors;
            _tmpReturnForcedErrors = _cursor.getInt(_cursorIndexOfReturnForcedErrors);
            final int _tmpReturnErrors;
            _tmpReturnErrors = _cursor.getInt(_cursorIndexOfReturnErrors);
            final int _tmpPointsWonOn1stServe;
            _tmpPointsWonOn1stServe = _cursor.getInt(_cursorIndexOfPointsWonOn1stServe);
            final int _tmpPointsWonOn2ndServe;
            _tmpPointsWonOn2ndServe = _cursor.getInt(_cursorIndexOfPointsWonOn2ndServe);
            final String _tmpSetUuid;
            _tmpSetUuid = _cursor.getString(_cursorIndexOfSetUuid);
            _item = new ReturnStats(_tmpAces,_tmpUnreturnedServes,_tmpDoubleFaults,_tmpReturnWinners,_tmpReturnForcedErrors,_tmpReturnErrors,_tmpPointsWonOn1stServe,_tmpPointsWonOn2ndServe,_tmpSetUuid);
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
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
  public long count() {
    final String _sql = "SELECT COUNT(*) FROM ReturnStats";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
  public long count(final String uuid) {
    final String _sql = "SELECT COUNT(*) FROM ReturnStats where uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
}
