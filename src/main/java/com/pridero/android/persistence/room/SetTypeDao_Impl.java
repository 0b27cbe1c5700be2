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
import com.pridero.android.persistence.models.SetType;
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
public final class SetTypeDao_Impl implements SetTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SetType> __insertionAdapterOfSetType;

  private final EntityDeletionOrUpdateAdapter<SetType> __deletionAdapterOfSetType;

  private final EntityDeletionOrUpdateAdapter<SetType> __updateAdapterOfSetType;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public SetTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSetType = new EntityInsertionAdapter<SetType>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `SetType` (`isDeleted`,`createdAt`,`updatedAt`,`uuid`,`title`,`setWonExpr`,`maxGamesExpr`,`isScoreValidExpr`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SetType value) {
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
        if (value.getSetWonExpr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSetWonExpr());
        }
        if (value.getMaxGamesExpr() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMaxGamesExpr());
        }
        if (value.isScoreValidExpr() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.isScoreValidExpr());
        }
      }
    };
    this.__deletionAdapterOfSetType = new EntityDeletionOrUpdateAdapter<SetType>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SetType` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SetType value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfSetType = new EntityDeletionOrUpdateAdapter<SetType>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `SetType` SET `isDeleted` = ?,`createdAt` = ?,`updatedAt` = ?,`uuid` = ?,`title` = ?,`setWonExpr` = ?,`maxGamesExpr` = ?,`isScoreValidExpr` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SetType value) {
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
        if (value.getSetWonExpr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSetWonExpr());
        }
        if (value.getMaxGamesExpr() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMaxGamesExpr());
        }
        if (value.isScoreValidExpr() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.isScoreValidExpr());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUuid());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SetType";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SetType entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSetType.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCollection(final Collection<? extends SetType> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSetType.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SetType entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSetType.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCollection(final Collection<? extends SetType> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSetType.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SetType entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSetType.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCollection(final Collection<? extends SetType> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSetType.handleMultiple(entity);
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
  public SetType getSetType(final String uuid) {
    final String _sql = "SELECT * FROM SetType WHERE uuid = ?";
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
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSetWonExpr = CursorUtil.getColumnIndexOrThrow(_cursor, "setWonExpr");
      final int _cursorIndexOfMaxGamesExpr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxGamesExpr");
      final int _cursorIndexOfIsScoreValidExpr = CursorUtil.getColumnIndexOrThrow(_cursor, "isScoreValidExpr");
      final SetType _result;
      if(_cursor.moveToFirst()) {
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpSetWonExpr;
        _tmpSetWonExpr = _cursor.getString(_cursorIndexOfSetWonExpr);
        final String _tmpMaxGamesExpr;
        _tmpMaxGamesExpr = _cursor.getString(_cursorIndexOfMaxGamesExpr);
        final String _tmpIsScoreValidExpr;
        _tmpIsScoreValidExpr = _cursor.getString(_cursorIndexOfIsScoreValidExpr);
        _result = new SetType(_tmpTitle,_tmpSetWonExpr,_tmpMaxGamesExpr,_tmpIsScoreValidExpr);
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

  @Override
  public LiveData<SetType> findByUUID(final String uuid) {
    final String _sql = "SELECT * FROM SetType WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"SetType"}, false, new Callable<SetType>() {
      @Override
      public SetType call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSetWonExpr = CursorUtil.getColumnIndexOrThrow(_cursor, "setWonExpr");
          final int _cursorIndexOfMaxGamesExpr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxGamesExpr");
          final int _cursorIndexOfIsScoreValidExpr = CursorUtil.getColumnIndexOrThrow(_cursor, "isScoreValidExpr");
          final SetType _result;
          if(_cursor.moveToFirst()) {
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSetWonExpr;
            _tmpSetWonExpr = _cursor.getString(_cursorIndexOfSetWonExpr);
            final String _tmpMaxGamesExpr;
            _tmpMaxGamesExpr = _cursor.getString(_cursorIndexOfMaxGamesExpr);
            final String _tmpIsScoreValidExpr;
            _tmpIsScoreValidExpr = _cursor.getString(_cursorIndexOfIsScoreValidExpr);
            _result = new SetType(_tmpTitle,_tmpSetWonExpr,_tmpMaxGamesExpr,_tmpIsScoreValidExpr);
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
  public SetType findByTitle(final String title) {
    final String _sql = "SELECT * FROM SetType WHERE LOWER(title) = LOWER(?) ORDER BY createdAt, lower(title)";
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
      final int _cursorIndexOfSetWonExpr = CursorUtil.getColumnIndexOrThrow(_cursor, "setWonExpr");
      final int _cursorIndexOfMaxGamesExpr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxGamesExpr");
      final int _cursorIndexOfIsScoreValidExpr = CursorUtil.getColumnIndexOrThrow(_cursor, "isScoreValidExpr");
      final SetType _result;
      if(_cursor.moveToFirst()) {
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpSetWonExpr;
        _tmpSetWonExpr = _cursor.getString(_cursorIndexOfSetWonExpr);
        final String _tmpMaxGamesExpr;
        _tmpMaxGamesExpr = _cursor.getString(_cursorIndexOfMaxGamesExpr);
        final String _tmpIsScoreValidExpr;
        _tmpIsScoreValidExpr = _cursor.getString(_cursorIndexOfIsScoreValidExpr);
        _result = new SetType(_tmpTitle,_tmpSetWonExpr,_tmpMaxGamesExpr,_tmpIsScoreValidExpr);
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

  @Override
  public LiveData<List<SetType>> findAll() {
    final String _sql = "SELECT * FROM SetType ORDER BY createdAt, lower(title)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"SetType"}, false, new Callable<List<SetType>>() {
      @Override
      public List<SetType> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSetWonExpr = CursorUtil.getColumnIndexOrThrow(_cursor, "setWonExpr");
          final int _cursorIndexOfMaxGamesExpr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxGamesExpr");
          final int _cursorIndexOfIsScoreValidExpr = CursorUtil.getColumnIndexOrThrow(_cursor, "isScoreValidExpr");
          final List<SetType> _result = new ArrayList<SetType>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SetType _item;
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSetWonExpr;
            _tmpSetWonExpr = _cursor.getString(_cursorIndexOfSetWonExpr);
            final String _tmpMaxGamesExpr;
            _tmpMaxGamesExpr = _cursor.getString(_cursorIndexOfMaxGamesExpr);
            final String _tmpIsScoreValidExpr;
            _tmpIsScoreValidExpr = _cursor.getString(_cursorIndexOfIsScoreValidExpr);
            _item = new SetType(_tmpTitle,_tmpSetWonExpr,_tmpMaxGamesExpr,_tmpIsScoreValidExpr);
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
    final String _sql = "SELECT COUNT(uuid) FROM SetType";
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
    final String _sql = "SELECT COUNT(uuid) FROM SetType WHERE uuid = ?";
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
