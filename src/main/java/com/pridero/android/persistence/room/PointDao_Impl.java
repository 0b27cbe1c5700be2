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
import com.pridero.android.persistence.models.Point;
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
public final class PointDao_Impl implements PointDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Point> __insertionAdapterOfPoint;

  private final EntityDeletionOrUpdateAdapter<Point> __deletionAdapterOfPoint;

  private final EntityDeletionOrUpdateAdapter<Point> __updateAdapterOfPoint;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public PointDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPoint = new EntityInsertionAdapter<Point>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Point` (`isDeleted`,`createdAt`,`updatedAt`,`uuid`,`pointNo`,`trackedPlayerPoints`,`trackedPlayerScores`,`opponentPlayerPoints`,`opponentPlayerScores`,`notes`,`isPointScoredByTrackedPlayer`,`isServedByTrackedPlayer`,`gameUuid`,`firstServeId`,`secondServeId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Point value) {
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
        stmt.bindLong(5, value.getPointNo());
        stmt.bindLong(6, value.getTrackedPlayerPoints());
        stmt.bindLong(7, value.getTrackedPlayerScores());
        stmt.bindLong(8, value.getOpponentPlayerPoints());
        stmt.bindLong(9, value.getOpponentPlayerScores());
        if (value.getNotes() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNotes());
        }
        final int _tmp_1;
        _tmp_1 = value.isPointScoredByTrackedPlayer() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isServedByTrackedPlayer() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        if (value.getGameUuid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGameUuid());
        }
        if (value.getFirstServeId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFirstServeId());
        }
        if (value.getSecondServeId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSecondServeId());
        }
      }
    };
    this.__deletionAdapterOfPoint = new EntityDeletionOrUpdateAdapter<Point>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Point` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Point value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfPoint = new EntityDeletionOrUpdateAdapter<Point>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `Point` SET `isDeleted` = ?,`createdAt` = ?,`updatedAt` = ?,`uuid` = ?,`pointNo` = ?,`trackedPlayerPoints` = ?,`trackedPlayerScores` = ?,`opponentPlayerPoints` = ?,`opponentPlayerScores` = ?,`notes` = ?,`isPointScoredByTrackedPlayer` = ?,`isServedByTrackedPlayer` = ?,`gameUuid` = ?,`firstServeId` = ?,`secondServeId` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Point value) {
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
        stmt.bindLong(5, value.getPointNo());
        stmt.bindLong(6, value.getTrackedPlayerPoints());
        stmt.bindLong(7, value.getTrackedPlayerScores());
        stmt.bindLong(8, value.getOpponentPlayerPoints());
        stmt.bindLong(9, value.getOpponentPlayerScores());
        if (value.getNotes() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNotes());
        }
        final int _tmp_1;
        _tmp_1 = value.isPointScoredByTrackedPlayer() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isServedByTrackedPlayer() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        if (value.getGameUuid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGameUuid());
        }
        if (value.getFirstServeId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFirstServeId());
        }
        if (value.getSecondServeId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSecondServeId());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUuid());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Point";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Point entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPoint.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCollection(final Collection<? extends Point> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPoint.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Point entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPoint.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCollection(final Collection<? extends Point> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPoint.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Point entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPoint.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCollection(final Collection<? extends Point> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPoint.handleMultiple(entity);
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
  public LiveData<Point> findByUUID(final String uuid) {
    final String _sql = "SELECT * FROM Point where uuid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Point"}, false, new Callable<Point>() {
      @Override
      public Point call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfPointNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pointNo");
          final int _cursorIndexOfTrackedPlayerPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "trackedPlayerPoints");
          final int _cursorIndexOfTrackedPlayerScores = CursorUtil.getColumnIndexOrThrow(_cursor, "trackedPlayerScores");
          final int _cursorIndexOfOpponentPlayerPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentPlayerPoints");
          final int _cursorIndexOfOpponentPlayerScores = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentPlayerScores");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfIsPointScoredByTrackedPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "isPointScoredByTrackedPlayer");
          final int _cursorIndexOfIsServedByTrackedPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "isServedByTrackedPlayer");
          final int _cursorIndexOfGameUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "gameUuid");
          final int _cursorIndexOfFirstServeId = CursorUtil.getColumnIndexOrThrow(_cursor, "firstServeId");
          final int _cursorIndexOfSecondServeId = CursorUtil.getColumnIndexOrThrow(_cursor, "secondServeId");
          final Point _result;
          if(_cursor.moveToFirst()) {
            final int _tmpPointNo;
            _tmpPointNo = _cursor.getInt(_cursorIndexOfPointNo);
            final int _tmpTrackedPlayerPoints;
            _tmpTrackedPlayerPoints = _cursor.getInt(_cursorIndexOfTrackedPlayerPoints);
            final int _tmpTrackedPlayerScores;
            _tmpTrackedPlayerScores = _cursor.getInt(_cursorIndexOfTrackedPlayerScores);
            final int _tmpOpponentPlayerPoints;
            _tmpOpponentPlayerPoints = _cursor.getInt(_cursorIndexOfOpponentPlayerPoints);
            final int _tmpOpponentPlayerScores;
            _tmpOpponentPlayerScores = _cursor.getInt(_cursorIndexOfOpponentPlayerScores);
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            final boolean _tmpIsPointScoredByTrackedPlayer;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPointScoredByTrackedPlayer);
            _tmpIsPointScoredByTrackedPlayer = _tmp != 0;
            final boolean _tmpIsServedByTrackedPlayer;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsServedByTrackedPlayer);
            _tmpIsServedByTrackedPlayer = _tmp_1 != 0;
            final String _tmpGameUuid;
            _tmpGameUuid = _cursor.getString(_cursorIndexOfGameUuid);
            final String _tmpFirstServeId;
            _tmpFirstServeId = _cursor.getString(_cursorIndexOfFirstServeId);
            final String _tmpSecondServeId;
            _tmpSecondServeId = _cursor.getString(_cursorIndexOfSecondServeId);
            _result = new Point(_tmpPointNo,_tmpTrackedPlayerPoints,_tmpTrackedPlayerScores,_tmpOpponentPlayerPoints,_tmpOpponentPlayerScores,_tmpNotes,_tmpIsPointScoredByTrackedPlayer,_tmpIsServedByTrackedPlayer,_tmpGameUuid,_tmpFirstServeId,_tmpSecondServeId);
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
  public LiveData<List<Point>> findAll() {
    final String _sql = "SELECT * FROM Point";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Point"}, false, new Callable<List<Point>>() {
      @Override
      public List<Point> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfPointNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pointNo");
          final int _cursorIndexOfTrackedPlayerPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "trackedPlayerPoints");
          final int _cursorIndexOfTrackedPlayerScores = CursorUtil.getColumnIndexOrThrow(_cursor, "trackedPlayerScores");
          final int _cursorIndexOfOpponentPlayerPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentPlayerPoints");
          final int _cursorIndexOfOpponentPlayerScores = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentPlayerScores");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfIsPointScoredByTrackedPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "isPointScoredByTrackedPlayer");
          final int _cursorIndexOfIsServedByTrackedPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "isServedByTrackedPlayer");
          final int _cursorIndexOfGameUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "gameUuid");
          final int _cursorIndexOfFirstServeId = CursorUtil.getColumnIndexOrThrow(_cursor, "firstServeId");
          final int _cursorIndexOfSecondServeId = CursorUtil.getColumnIndexOrThrow(_cursor, "secondServeId");
          final List<Point> _result = new ArrayList<Point>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Point _item;
            final int _tmpPointNo;
            _tmpPointNo = _cursor.getInt(_cursorIndexOfPointNo);
            final int _tmpTrackedPlayerPoints;
            _tmpTrackedPlayerPoints = _cursor.getInt(_cursorIndexOfTrackedPlayerPoints);
            final int _tmpTrackedPlayerScores;
            _tmpTrackedPlayerScores = _cursor.getInt(_cursorIndexOfTrackedPlayerScores);
            final int _tmpOpponentPlayerPoints;
            _tmpOpponentPlayerPoints = _cursor.getInt(_cursorIndexOfOpponentPlayerPoints);
            final int _tmpOpponentPlayerScores;
            _tmpOpponentPlayerScores = _cursor.getInt(_cursorIndexOfOpponentPlayerScores);
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            final boolean _tmpIsPointScoredByTrackedPlayer;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPointScoredByTrackedPlayer);
            _tmpIsPointScoredByTrackedPlayer = _tmp != 0;
            final boolean _tmpIsServedByTrackedPlayer;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsServedByTrackedPlayer);
            _tmpIsServedByTrackedPlayer = _tmp_1 != 0;
            final String _tmpGameUuid;
            _tmpGameUuid = _cursor.getString(_cursorIndexOfGameUuid);
            final String _tmpFirstServeId;
            _tmpFirstServeId = _cursor.getString(_cursorIndexOfFirstServeId);
            final String _tmpSecondServeId;
            _tmpSecondServeId = _cursor.getString(_cursorIndexOfSecondServeId);
            _item = new Point(_tmpPointNo,_tmpTrackedPlayerPoints,_tmpTrackedPlayerScores,_tmpOpponentPlayerPoints,_tmpOpponentPlayerScores,_tmpNotes,_tmpIsPointScoredByTrackedPlayer,_tmpIsServedByTrackedPlayer,_tmpGameUuid,_tmpFirstServeId,_tmpSecondServeId);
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
        _statement.release();
      }
    });
  }

  @Override
  public long count() {
    final String _sql = "SELECT COUNT(*) FROM Point";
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
    final String _sql = "SELECT COUNT(*) FROM Point where uuid = ?";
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
