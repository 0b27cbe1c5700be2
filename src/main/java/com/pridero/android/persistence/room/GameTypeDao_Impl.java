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
import com.pridero.android.persistence.models.GameType;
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
public final class GameTypeDao_Impl implements GameTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GameType> __insertionAdapterOfGameType;

  private final EntityDeletionOrUpdateAdapter<GameType> __deletionAdapterOfGameType;

  private final EntityDeletionOrUpdateAdapter<GameType> __updateAdapterOfGameType;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public GameTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameType = new EntityInsertionAdapter<GameType>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `GameType` (`isDeleted`,`createdAt`,`updatedAt`,`uuid`,`title`,`nextScoreExpr`,`gameWonExpr`,`isServeSwitchedExpr`,`courtSideExpr`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameType value) {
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
        if (value.getNextScoreExpr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNextScoreExpr());
        }
        if (value.getGameWonExpr() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGameWonExpr());
        }
        if (value.isServeSwitchedExpr() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.isServeSwitchedExpr());
        }
        if (value.getCourtSideExpr() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCourtSideExpr());
        }
      }
    };
    this.__deletionAdapterOfGameType = new EntityDeletionOrUpdateAdapter<GameType>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `GameType` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameType value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfGameType = new EntityDeletionOrUpdateAdapter<GameType>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `GameType` SET `isDeleted` = ?,`createdAt` = ?,`updatedAt` = ?,`uuid` = ?,`title` = ?,`nextScoreExpr` = ?,`gameWonExpr` = ?,`isServeSwitchedExpr` = ?,`courtSideExpr` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameType value) {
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
        if (value.getNextScoreExpr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNextScoreExpr());
        }
        if (value.getGameWonExpr() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGameWonExpr());
        }
        if (value.isServeSwitchedExpr() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.isServeSwitchedExpr());
        }
        if (value.getCourtSideExpr() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCourtSideExpr());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUuid());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM GameType";
        return _query;
      }
    };
  }

  @Override
  public void insert(final GameType entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGameType.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCollection(final Collection<? extends GameType> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGameType.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final GameType entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGameType.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCollection(final Collection<? extends GameType> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGameType.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final GameType entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGameType.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCollection(final Collection<? extends GameType> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGameType.handleMultiple(entity);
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
  public LiveData<GameType> findByUUID(final String uuid) {
    final String _sql = "SELECT * FROM GameType where uuid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"GameType"}, false, new Callable<GameType>() {
      @Override
      public GameType call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfNextScoreExpr = CursorUtil.getColumnIndexOrThrow(_cursor, "nextScoreExpr");
          final int _cursorIndexOfGameWonExpr = CursorUtil.getColumnIndexOrThrow(_cursor, "gameWonExpr");
          final int _cursorIndexOfIsServeSwitchedExpr = CursorUtil.getColumnIndexOrThrow(_cursor, "isServeSwitchedExpr");
          final int _cursorIndexOfCourtSideExpr = CursorUtil.getColumnIndexOrThrow(_cursor, "courtSideExpr");
          final GameType _result;
          if(_cursor.moveToFirst()) {
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpNextScoreExpr;
            _tmpNextScoreExpr = _cursor.getString(_cursorIndexOfNextScoreExpr);
            final String _tmpGameWonExpr;
            _tmpGameWonExpr = _cursor.getString(_cursorIndexOfGameWonExpr);
            final String _tmpIsServeSwitchedExpr;
            _tmpIsServeSwitchedExpr = _cursor.getString(_cursorIndexOfIsServeSwitchedExpr);
            final String _tmpCourtSideExpr;
            _tmpCourtSideExpr = _cursor.getString(_cursorIndexOfCourtSideExpr);
            _result = new GameType(_tmpTitle,_tmpNextScoreExpr,_tmpGameWonExpr,_tmpIsServeSwitchedExpr,_tmpCourtSideExpr);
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
  public LiveData<List<GameType>> findAll() {
    final String _sql = "SELECT * FROM GameType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"GameType"}, false, new Callable<List<GameType>>() {
      @Override
      public List<GameType> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfNextScoreExpr = CursorUtil.getColumnIndexOrThrow(_cursor, "nextScoreExpr");
          final int _cursorIndexOfGameWonExpr = CursorUtil.getColumnIndexOrThrow(_cursor, "gameWonExpr");
          final int _cursorIndexOfIsServeSwitchedExpr = CursorUtil.getColumnIndexOrThrow(_cursor, "isServeSwitchedExpr");
          final int _cursorIndexOfCourtSideExpr = CursorUtil.getColumnIndexOrThrow(_cursor, "courtSideExpr");
          final List<GameType> _result = new ArrayList<GameType>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GameType _item;
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpNextScoreExpr;
            _tmpNextScoreExpr = _cursor.getString(_cursorIndexOfNextScoreExpr);
            final String _tmpGameWonExpr;
            _tmpGameWonExpr = _cursor.getString(_cursorIndexOfGameWonExpr);
            final String _tmpIsServeSwitchedExpr;
            _tmpIsServeSwitchedExpr = _cursor.getString(_cursorIndexOfIsServeSwitchedExpr);
            final String _tmpCourtSideExpr;
            _tmpCourtSideExpr = _cursor.getString(_cursorIndexOfCourtSideExpr);
            _item = new GameType(_tmpTitle,_tmpNextScoreExpr,_tmpGameWonExpr,_tmpIsServeSwitchedExpr,_tmpCourtSideExpr);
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
    final String _sql = "SELECT COUNT(*) FROM GameType";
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
    final String _sql = "SELECT COUNT(*) FROM GameType where uuid = ?";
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

  @Override
  public List<GameType> getAllTypes() {
    final String _sql = "SELECT * FROM GameType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfNextScoreExpr = CursorUtil.getColumnIndexOrThrow(_cursor, "nextScoreExpr");
      final int _cursorIndexOfGameWonExpr = CursorUtil.getColumnIndexOrThrow(_cursor, "gameWonExpr");
      final int _cursorIndexOfIsServeSwitchedExpr = CursorUtil.getColumnIndexOrThrow(_cursor, "isServeSwitchedExpr");
      final int _cursorIndexOfCourtSideExpr = CursorUtil.getColumnIndexOrThrow(_cursor, "courtSideExpr");
      final List<GameType> _result = new ArrayList<GameType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameType _item;
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpNextScoreExpr;
        _tmpNextScoreExpr = _cursor.getString(_cursorIndexOfNextScoreExpr);
        final String _tmpGameWonExpr;
        _tmpGameWonExpr = _cursor.getString(_cursorIndexOfGameWonExpr);
        final String _tmpIsServeSwitchedExpr;
        _tmpIsServeSwitchedExpr = _cursor.getString(_cursorIndexOfIsServeSwitchedExpr);
        final String _tmpCourtSideExpr;
        _tmpCourtSideExpr = _cursor.getString(_cursorIndexOfCourtSideExpr);
        _item = new GameType(_tmpTitle,_tmpNextScoreExpr,_tmpGameWonExpr,_tmpIsServeSwitchedExpr,_tmpCourtSideExpr);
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
      _statement.release();
    }
  }

  @Override
  public GameType findByTitle(final String title) {
    final String _sql = "SELECT * FROM GameType where title = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfNextScoreExpr = CursorUtil.getColumnIndexOrThrow(_cursor, "nextScoreExpr");
      final int _cursorIndexOfGameWonExpr = CursorUtil.getColumnIndexOrThrow(_cursor, "gameWonExpr");
      final int _cursorIndexOfIsServeSwitchedExpr = CursorUtil.getColumnIndexOrThrow(_cursor, "isServeSwitchedExpr");
      final int _cursorIndexOfCourtSideExpr = CursorUtil.getColumnIndexOrThrow(_cursor, "courtSideExpr");
      final GameType _result;
      if(_cursor.moveToFirst()) {
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpNextScoreExpr;
        _tmpNextScoreExpr = _cursor.getString(_cursorIndexOfNextScoreExpr);
        final String _tmpGameWonExpr;
        _tmpGameWonExpr = _cursor.getString(_cursorIndexOfGameWonExpr);
        final String _tmpIsServeSwitchedExpr;
        _tmpIsServeSwitchedExpr = _cursor.getString(_cursorIndexOfIsServeSwitchedExpr);
        final String _tmpCourtSideExpr;
        _tmpCourtSideExpr = _cursor.getString(_cursorIndexOfCourtSideExpr);
        _result = new GameType(_tmpTitle,_tmpNextScoreExpr,_tmpGameWonExpr,_tmpIsServeSwitchedExpr,_tmpCourtSideExpr);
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
      _statement.release();
    }
  }
}
