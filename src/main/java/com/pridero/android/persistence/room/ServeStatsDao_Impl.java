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
import com.pridero.android.persistence.models.ServeStats;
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
public final class ServeStatsDao_Impl implements ServeStatsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ServeStats> __insertionAdapterOfServeStats;

  private final EntityDeletionOrUpdateAdapter<ServeStats> __deletionAdapterOfServeStats;

  private final EntityDeletionOrUpdateAdapter<ServeStats> __updateAdapterOfServeStats;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ServeStatsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServeStats = new EntityInsertionAdapter<ServeStats>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `ServeStats` (`isDeleted`,`createdAt`,`updatedAt`,`uuid`,`aces`,`unreturnedServes`,`doubleFaults`,`footFaults`,`firstServeIn`,`pointsWonOn1stServe`,`pointsWonOn2ndServe`,`setUuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServeStats value) {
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
        stmt.bindLong(8, value.getFootFaults());
        stmt.bindLong(9, value.getFirstServeIn());
        stmt.bindLong(10, value.getPointsWonOn1stServe());
        stmt.bindLong(11, value.getPointsWonOn2ndServe());
        if (value.getSetUuid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSetUuid());
        }
      }
    };
    this.__deletionAdapterOfServeStats = new EntityDeletionOrUpdateAdapter<ServeStats>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ServeStats` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServeStats value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfServeStats = new EntityDeletionOrUpdateAdapter<ServeStats>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `ServeStats` SET `isDeleted` = ?,`createdAt` = ?,`updatedAt` = ?,`uuid` = ?,`aces` = ?,`unreturnedServes` = ?,`doubleFaults` = ?,`footFaults` = ?,`firstServeIn` = ?,`pointsWonOn1stServe` = ?,`pointsWonOn2ndServe` = ?,`setUuid` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServeStats value) {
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
        stmt.bindLong(8, value.getFootFaults());
        stmt.bindLong(9, value.getFirstServeIn());
        stmt.bindLong(10, value.getPointsWonOn1stServe());
        stmt.bindLong(11, value.getPointsWonOn2ndServe());
        if (value.getSetUuid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSetUuid());
        }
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
        final String _query = "DELETE FROM ServeStats";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ServeStats entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfServeStats.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCollection(final Collection<? extends ServeStats> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfServeStats.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ServeStats entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfServeStats.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCollection(final Collection<? extends ServeStats> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfServeStats.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ServeStats entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfServeStats.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCollection(final Collection<? extends ServeStats> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfServeStats.handleMultiple(entity);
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
  public LiveData<ServeStats> findByUUID(final String uuid) {
    final String _sql = "SELECT * FROM ServeStats WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"ServeStats"}, false, new Callable<ServeStats>() {
      @Override
      public ServeStats call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAces = CursorUtil.getColumnIndexOrThrow(_cursor, "aces");
          final int _cursorIndexOfUnreturnedServes = CursorUtil.getColumnIndexOrThrow(_cursor, "unreturnedServes");
          final int _cursorIndexOfDoubleFaults = CursorUtil.getColumnIndexOrThrow(_cursor, "doubleFaults");
          final int _cursorIndexOfFootFaults = CursorUtil.getColumnIndexOrThrow(_cursor, "footFaults");
          final int _cursorIndexOfFirstServeIn = CursorUtil.getColumnIndexOrThrow(_cursor, "firstServeIn");
          final int _cursorIndexOfPointsWonOn1stServe = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsWonOn1stServe");
          final int _cursorIndexOfPointsWonOn2ndServe = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsWonOn2ndServe");
          final int _cursorIndexOfSetUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "setUuid");
          final ServeStats _result;
          if(_cursor.moveToFirst()) {
            final int _tmpAces;
            _tmpAces = _cursor.getInt(_cursorIndexOfAces);
            final int _tmpUnreturnedServes;
            _tmpUnreturnedServes = _cursor.getInt(_cursorIndexOfUnreturnedServes);
            final int _tmpDoubleFaults;
            _tmpDoubleFaults = _cursor.getInt(_cursorIndexOfDoubleFaults);
            final int _tmpFootFaults;
            _tmpFootFaults = _cursor.getInt(_cursorIndexOfFootFaults);
            final int _tmpFirstServeIn;
            _tmpFirstServeIn = _cursor.getInt(_cursorIndexOfFirstServeIn);
            final int _tmpPointsWonOn1stServe;
            _tmpPointsWonOn1stServe = _cursor.getInt(_cursorIndexOfPointsWonOn1stServe);
            final int _tmpPointsWonOn2ndServe;
            _tmpPointsWonOn2ndServe = _cursor.getInt(_cursorIndexOfPointsWonOn2ndServe);
            final String _tmpSetUuid;
            _tmpSetUuid = _cursor.getString(_cursorIndexOfSetUuid);
            _result = new ServeStats(_tmpAces,_tmpUnreturnedServes,_tmpDoubleFaults,_tmpFootFaults,_tmpFirstServeIn,_tmpPointsWonOn1stServe,_tmpPointsWonOn2ndServe,_tmpSetUuid);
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
  public LiveData<List<ServeStats>> findAll() {
    final String _sql = "SELECT * FROM ServeStats ORDER BY firstServeIn DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"ServeStats"}, false, new Callable<List<ServeStats>>() {
      @Override
      public List<ServeStats> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAces = CursorUtil.getColumnIndexOrThrow(_cursor, "aces");
          final int _cursorIndexOfUnreturnedServes = CursorUtil.getColumnIndexOrThrow(_cursor, "unreturnedServes");
          final int _cursorIndexOfDoubleFaults = CursorUtil.getColumnIndexOrThrow(_cursor, "doubleFaults");
          final int _cursorIndexOfFootFaults = CursorUtil.getColumnIndexOrThrow(_cursor, "footFaults");
          final int _cursorIndexOfFirstServeIn = CursorUtil.getColumnIndexOrThrow(_cursor, "firstServeIn");
          final int _cursorIndexOfPointsWonOn1stServe = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsWonOn1stServe");
          final int _cursorIndexOfPointsWonOn2ndServe = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsWonOn2ndServe");
          final int _cursorIndexOfSetUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "setUuid");
          final List<ServeStats> _result = new ArrayList<ServeStats>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ServeStats _item;
            final int _tmpAces;
            _tmpAces = _cursor.getInt(_cursorIndexOfAces);
            final int _tmpUnreturnedServes;
            _tmpUnreturnedServes = _cursor.getInt(_cursorIndexOfUnreturnedServes);
            final int _tmpDoubleFaults;
            _tmpDoubleFaults = _cursor.getInt(_cursorIndexOfDoubleFaults);
            final int _tmpFootFaults;
            _tmpFootFaults = _cursor.getInt(_cursorIndexOfFootFaults);
            final int _tmpFirstServeIn;
            _tmpFirstServeIn = _cursor.getInt(_cursorIndexOfFirstServeIn);
            final int _tmpPointsWonOn1stServe;
            _tmpPointsWonOn1stServe = _cursor.getInt(_cursorIndexOfPointsWonOn1stServe);
            final int _tmpPointsWonOn2ndServe;
            _tmpPointsWonOn2ndServe = _cursor.getInt(_cursorIndexOfPointsWonOn2ndServe);
            final String _tmpSetUuid;
            _tmpSetUuid = _cursor.getString(_cursorIndexOfSetUuid);
            _item = new ServeStats(_tmpAces,_tmpUnreturnedServes,_tmpDoubleFaults,_tmpFootFaults,_tmpFirstServeIn,_tmpPointsWonOn1stServe,_tmpPointsWonOn2ndServe,_tmpSetUuid);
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
    final String _sql = "SELECT COUNT(uuid) FROM ServeStats";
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
    final String _sql = "SELECT COUNT(uuid) FROM ServeStats WHERE uuid = ?";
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
