/*
 * Stores, removes and reads `Game` rows through Room, with every call running against the one
 * `RoomDatabase` passed to the constructor. The constructor builds three statement adapters
 * (insert, delete by uuid, update by uuid) and one reusable `DELETE FROM Game` statement; each
 * write method wraps its adapter call in a transaction so a batch is applied all or nothing. The
 * two count methods run a one-shot query and return the pooled statement afterwards. The two find
 * methods return `LiveData` whose query re-runs whenever the `Game` table changes, mapping each
 * row column by column into a `Game`. `State` is stored as an int through `Converters`, and
 * booleans are stored as 0 or 1.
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

import com.pridero.android.persistence.models.Game;
import com.pridero.android.persistence.models.State;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The adapter fields below are declared without type arguments, so calls such as `insert(game)` on
 * them are unchecked; this annotation silences those warnings.
 */
@SuppressWarnings("unchecked")
public final class GameDao_Impl implements GameDao {
  /**
   * Shared by every adapter and query here; transactions, invalidation tracking and statement
   * pooling all go through this one instance.
   */
  private final RoomDatabase __db;

  /**
   * Writes with `INSERT OR REPLACE`, so a row that clashes with an existing row on a unique
   * constraint replaces that row instead of making the insert fail.
   */
  private final EntityInsertionAdapter __insertionAdapterOfGame;

  /**
   * Removes rows matched on `uuid` alone; the other fields of the `Game` passed in play no part.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfGame;

  /**
   * Rewrites every column of the row whose `uuid` matches the `Game` passed in.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfGame;

  /**
   * One statement reused by `clear()` and handed back after each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Turns `State` into the int stored in the `state` column and back; the bind path and both read
   * paths go through this same instance, so the mapping must stay stable for data already on disk.
   */
  private final Converters __converters = new Converters();

  public GameDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGame = new EntityInsertionAdapter<Game>(__db) {
      @Override
      public String createQuery() {
        // The column order here sets the placeholder indices 1 to 20 used in `bind` below;
        // reordering one without the other writes values into the wrong columns.
        return "INSERT OR REPLACE INTO `Game`(`isDeleted`,`createdAt`,`updatedAt`,`uuid`,`gameNo`,`trackedPlayerPoints`,`opponentPlayerPoints`,`trackedPlayerScores`,`opponentPlayerScores`,`trackedPlayerGamesWonInSet`,`opponentPlayerGamesWonInSet`,`state`,`duration`,`isTrackedPlayerFirstServer`,`isFirstServeOut`,`gameTypeUuid`,`setUuid`,`matchStartedAt`,`currentPointFirstServeId`,`currentPointSecondServeId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Game value) {
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the read paths turn
        // any nonzero value back into true.
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        stmt.bindLong(2, value.getCreatedAt());
        stmt.bindLong(3, value.getUpdatedAt());
        // A null uuid is bound as SQL NULL rather than passed to `bindString`.
        if (value.getUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUuid());
        }
        stmt.bindLong(5, value.getGameNo());
        stmt.bindLong(6, value.getTrackedPlayerPoints());
        stmt.bindLong(7, value.getOpponentPlayerPoints());
        stmt.bindLong(8, value.getTrackedPlayerScores());
        stmt.bindLong(9, value.getOpponentPlayerScores());
        stmt.bindLong(10, value.getTrackedPlayerGamesWonInSet());
        stmt.bindLong(11, value.getOpponentPlayerGamesWonInSet());
        final int _tmp_1;
        // Stores the `State` as whatever int `Converters.stateToOrdinal` returns;
        // `fromOrdinalState` must reverse it when rows are read.
        _tmp_1 = __converters.stateToOrdinal(value.getState());
        stmt.bindLong(12, _tmp_1);
        stmt.bindLong(13, value.getDuration());
        final int _tmp_2;
        _tmp_2 = value.isTrackedPlayerFirstServer() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isFirstServeOut() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        if (value.getGameTypeUuid() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getGameTypeUuid());
        }
        if (value.getSetUuid() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSetUuid());
        }
        stmt.bindLong(18, value.getMatchStartedAt());
        if (value.getCurrentPointFirstServeId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCurrentPointFirstServeId());
        }
        if (value.getCurrentPointSecondServeId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCurrentPointSecondServeId());
        }
      }
    };
    // Deletes by `uuid` only. A null uuid binds NULL, and `uuid = NULL` is never true in SQL, so
    // such a call deletes nothing.
    this.__deletionAdapterOfGame = new EntityDeletionOrUpdateAdapter<Game>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Game` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Game value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfGame = new EntityDeletionOrUpdateAdapter<Game>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 20 are the new values and placeholder 21 is the `WHERE` key. `OR
        // REPLACE` means that if the new values clash with another row on a unique constraint,
        // that other row is deleted so the update can go ahead.
        return "UPDATE OR REPLACE `Game` SET `isDeleted` = ?,`createdAt` = ?,`updatedAt` = ?,`uuid` = ?,`gameNo` = ?,`trackedPlayerPoints` = ?,`opponentPlayerPoints` = ?,`trackedPlayerScores` = ?,`opponentPlayerScores` = ?,`trackedPlayerGamesWonInSet` = ?,`opponentPlayerGamesWonInSet` = ?,`state` = ?,`duration` = ?,`isTrackedPlayerFirstServer` = ?,`isFirstServeOut` = ?,`gameTypeUuid` = ?,`setUuid` = ?,`matchStartedAt` = ?,`currentPointFirstServeId` = ?,`currentPointSecondServeId` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Game value) {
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
        stmt.bindLong(5, value.getGameNo());
        stmt.bindLong(6, value.getTrackedPlayerPoints());
        stmt.bindLong(7, value.getOpponentPlayerPoints());
        stmt.bindLong(8, value.getTrackedPlayerScores());
        stmt.bindLong(9, value.getOpponentPlayerScores());
        stmt.bindLong(10, value.getTrackedPlayerGamesWonInSet());
        stmt.bindLong(11, value.getOpponentPlayerGamesWonInSet());
        final int _tmp_1;
        _tmp_1 = __converters.stateToOrdinal(value.getState());
        stmt.bindLong(12, _tmp_1);
        stmt.bindLong(13, value.getDuration());
        final int _tmp_2;
        _tmp_2 = value.isTrackedPlayerFirstServer() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isFirstServeOut() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        if (value.getGameTypeUuid() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getGameTypeUuid());
        }
        if (value.getSetUuid() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSetUuid());
        }
        stmt.bindLong(18, value.getMatchStartedAt());
        if (value.getCurrentPointFirstServeId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCurrentPointFirstServeId());
        }
        if (value.getCurrentPointSecondServeId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCurrentPointSecondServeId());
        }
        // The key for the `WHERE` clause is the same uuid written at index 4. The row is therefore
        // found and rewritten with its uuid unchanged, and a null uuid matches no row.
        if (value.getUuid() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUuid());
        }
      }
    };
    // Empties the whole table, with no condition.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Game";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Game game) {
    // Room check that refuses this blocking call while a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    // The insert runs inside a transaction. If it throws, `setTransactionSuccessful` is never
    // reached and `endTransaction` rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGame.insert(game);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCollection(final Collection<? extends Game> games) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole collection goes through one transaction, so one failing row rolls back every row
      // inserted before it; an empty collection commits nothing.
      __insertionAdapterOfGame.insert(games);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Game game) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // `handle` returns the number of rows deleted, which is dropped here, so a delete that
      // matched nothing looks the same to the caller as one that did.
      __deletionAdapterOfGame.handle(game);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCollection(final Collection<? extends Game> games) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each game's row by its uuid inside one transaction, so either all of the matching
      // rows go or none do.
      __deletionAdapterOfGame.handleMultiple(games);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Game game) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned count of rows changed is dropped, so updating a game whose uuid has no row
      // quietly changes nothing.
      __updateAdapterOfGame.handle(game);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCollection(final Collection<? extends Game> games) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates each game in turn inside one transaction; a failure part-way through undoes the
      // rows already rewritten.
      __updateAdapterOfGame.handleMultiple(games);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts and given back in the `finally`
    // block after it ends, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, which `clear()` does not pass on.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public long count() {
    // A one-shot query that is read once and then released, not observed.
    final String _sql = "SELECT COUNT(*) FROM Game";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
      // `COUNT(*)` always yields exactly one row, even on an empty table; the fallback to 0 covers
      // only a cursor with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released; both happen even when reading the
      // cursor throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long count(final String uuid) {
    // Counts rows with this uuid, so the result is 0 or 1 if uuid values are unique.
    final String _sql = "SELECT COUNT(*) FROM Game WHERE uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid binds NULL, and `uuid == NULL` is never true in SQL, so `count(null)` returns 0
    // rather than the number of rows whose uuid is null.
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
  public LiveData<List<Game>> findAll() {
    // Rows come back sorted by `gameNo`; rows with equal `gameNo` have no set order.
    final String _sql = "SELECT * FROM Game ORDER BY gameNo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The `Callable` runs again each time Room reports the `Game` table as changed, and the new
    // list is sent to observers. The `false` flag means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Game"}, false, new Callable<List<Game>>() {
      @Override
      public List<Game> call() throws Exception {
        // A new cursor is opened on every run; the statement bound above is reused each time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are looked up by name, and a missing column throws, so the mapping does not
          // depend on the column order of `SELECT *`.
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfGameNo = CursorUtil.getColumnIndexOrThrow(_cursor, "gameNo");
          final int _cursorIndexOfTrackedPlayerPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "trackedPlayerPoints");
          final int _cursorIndexOfOpponentPlayerPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentPlayerPoints");
          final int _cursorIndexOfTrackedPlayerScores = CursorUtil.getColumnIndexOrThrow(_cursor, "trackedPlayerScores");
          final int _cursorIndexOfOpponentPlayerScores = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentPlayerScores");
          final int _cursorIndexOfTrackedPlayerGamesWonInSet = CursorUtil.getColumnIndexOrThrow(_cursor, "trackedPlayerGamesWonInSet");
          final int _cursorIndexOfOpponentPlayerGamesWonInSet = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentPlayerGamesWonInSet");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfIsTrackedPlayerFirstServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrackedPlayerFirstServer");
          final int _cursorIndexOfIsFirstServeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstServeOut");
          final int _cursorIndexOfGameTypeUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "gameTypeUuid");
          final int _cursorIndexOfSetUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "setUuid");
          final int _cursorIndexOfMatchStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "matchStartedAt");
          final int _cursorIndexOfCurrentPointFirstServeId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPointFirstServeId");
          final int _cursorIndexOfCurrentPointSecondServeId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPointSecondServeId");
          // The list is given the row count as its starting capacity; an empty table gives an
          // empty list, never null.
          final List<Game> _result = new ArrayList<Game>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Game _item;
            final int _tmpGameNo;
            _tmpGameNo = _cursor.getInt(_cursorIndexOfGameNo);
            final int _tmpTrackedPlayerPoints;
            _tmpTrackedPlayerPoints = _cursor.getInt(_cursorIndexOfTrackedPlayerPoints);
            final int _tmpOpponentPlayerPoints;
            _tmpOpponentPlayerPoints = _cursor.getInt(_cursorIndexOfOpponentPlayerPoints);
            final int _tmpTrackedPlayerScores;
            _tmpTrackedPlayerScores = _cursor.getInt(_cursorIndexOfTrackedPlayerScores);
            final int _tmpOpponentPlayerScores;
            _tmpOpponentPlayerScores = _cursor.getInt(_cursorIndexOfOpponentPlayerScores);
            final int _tmpTrackedPlayerGamesWonInSet;
            _tmpTrackedPlayerGamesWonInSet = _cursor.getInt(_cursorIndexOfTrackedPlayerGamesWonInSet);
            final int _tmpOpponentPlayerGamesWonInSet;
            _tmpOpponentPlayerGamesWonInSet = _cursor.getInt(_cursorIndexOfOpponentPlayerGamesWonInSet);
            final State _tmpState;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfState);
            // Turns the stored int back into a `State`; what happens with an int that matches no
            // `State` depends on `Converters`.
            _tmpState = __converters.fromOrdinalState(_tmp);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final boolean _tmpIsTrackedPlayerFirstServer;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTrackedPlayerFirstServer);
            // Any nonzero value reads as true, matching the 1/0 written by the adapters.
            _tmpIsTrackedPlayerFirstServer = _tmp_1 != 0;
            final boolean _tmpIsFirstServeOut;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFirstServeOut);
            _tmpIsFirstServeOut = _tmp_2 != 0;
            final String _tmpGameTypeUuid;
            // `getString` returns null for a NULL column, so nullable uuids read back as null.
            _tmpGameTypeUuid = _cursor.getString(_cursorIndexOfGameTypeUuid);
            final String _tmpSetUuid;
            _tmpSetUuid = _cursor.getString(_cursorIndexOfSetUuid);
            final long _tmpMatchStartedAt;
            _tmpMatchStartedAt = _cursor.getLong(_cursorIndexOfMatchStartedAt);
            final String _tmpCurrentPointFirstServeId;
            _tmpCurrentPointFirstServeId = _cursor.getString(_cursorIndexOfCurrentPointFirstServeId);
            final String _tmpCurrentPointSecondServeId;
            _tmpCurrentPointSecondServeId = _cursor.getString(_cursorIndexOfCurrentPointSecondServeId);
            // The constructor takes the 16 game-specific columns; `isDeleted`, `createdAt`,
            // `updatedAt` and `uuid` are not in it and are set through setters below.
            _item = new Game(_tmpGameNo,_tmpTrackedPlayerPoints,_tmpOpponentPlayerPoints,_tmpTrackedPlayerScores,_tmpOpponentPlayerScores,_tmpTrackedPlayerGamesWonInSet,_tmpOpponentPlayerGamesWonInSet,_tmpState,_tmpDuration,_tmpIsTrackedPlayerFirstServer,_tmpIsFirstServeOut,_tmpGameTypeUuid,_tmpSetUuid,_tmpMatchStartedAt,_tmpCurrentPointFirstServeId,_tmpCurrentPointSecondServeId);
            final int _tmpIsDeleted;
            _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
            // The shared bookkeeping fields are set after construction, which overwrites whatever
            // values the constructor gave them.
            _item.setDeleted(_tmpIsDeleted != 0);
            _item.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
            _item.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
            _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
            // Each row becomes a new `Game` object, so changing an item in one emitted list does
            // not touch the database.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement must stay bound for as long as the `LiveData` may re-run the query, so it is
      // released only when this `Callable` is garbage collected rather than after the first run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Game> findByUUID(final String uuid) {
    // Watches one row, chosen by uuid.
    final String _sql = "SELECT * FROM Game WHERE uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null uuid the `WHERE` clause matches no row, so the `LiveData` emits null.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // Re-runs on any change to the `Game` table, not only on changes to this row, so observers may
    // get the same value again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Game"}, false, new Callable<Game>() {
      @Override
      public Game call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfGameNo = CursorUtil.getColumnIndexOrThrow(_cursor, "gameNo");
          final int _cursorIndexOfTrackedPlayerPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "trackedPlayerPoints");
          final int _cursorIndexOfOpponentPlayerPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentPlayerPoints");
          final int _cursorIndexOfTrackedPlayerScores = CursorUtil.getColumnIndexOrThrow(_cursor, "trackedPlayerScores");
          final int _cursorIndexOfOpponentPlayerScores = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentPlayerScores");
          final int _cursorIndexOfTrackedPlayerGamesWonInSet = CursorUtil.getColumnIndexOrThrow(_cursor, "trackedPlayerGamesWonInSet");
          final int _cursorIndexOfOpponentPlayerGamesWonInSet = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentPlayerGamesWonInSet");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfIsTrackedPlayerFirstServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrackedPlayerFirstServer");
          final int _cursorIndexOfIsFirstServeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstServeOut");
          final int _cursorIndexOfGameTypeUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "gameTypeUuid");
          final int _cursorIndexOfSetUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "setUuid");
          final int _cursorIndexOfMatchStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "matchStartedAt");
          final int _cursorIndexOfCurrentPointFirstServeId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPointFirstServeId");
          final int _cursorIndexOfCurrentPointSecondServeId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPointSecondServeId");
          final Game _result;
          // Only the first row is read; if several rows share the uuid, the others are ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpGameNo;
            _tmpGameNo = _cursor.getInt(_cursorIndexOfGameNo);
            final int _tmpTrackedPlayerPoints;
            _tmpTrackedPlayerPoints = _cursor.getInt(_cursorIndexOfTrackedPlayerPoints);
            final int _tmpOpponentPlayerPoints;
            _tmpOpponentPlayerPoints = _cursor.getInt(_cursorIndexOfOpponentPlayerPoints);
            final int _tmpTrackedPlayerScores;
            _tmpTrackedPlayerScores = _cursor.getInt(_cursorIndexOfTrackedPlayerScores);
            final int _tmpOpponentPlayerScores;
            _tmpOpponentPlayerScores = _cursor.getInt(_cursorIndexOfOpponentPlayerScores);
            final int _tmpTrackedPlayerGamesWonInSet;
            _tmpTrackedPlayerGamesWonInSet = _cursor.getInt(_cursorIndexOfTrackedPlayerGamesWonInSet);
            final int _tmpOpponentPlayerGamesWonInSet;
            _tmpOpponentPlayerGamesWonInSet = _cursor.getInt(_cursorIndexOfOpponentPlayerGamesWonInSet);
            final State _tmpState;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfState);
            _tmpState = __converters.fromOrdinalState(_tmp);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final boolean _tmpIsTrackedPlayerFirstServer;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTrackedPlayerFirstServer);
            _tmpIsTrackedPlayerFirstServer = _tmp_1 != 0;
            final boolean _tmpIsFirstServeOut;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFirstServeOut);
            _tmpIsFirstServeOut = _tmp_2 != 0;
            final String _tmpGameTypeUuid;
            _tmpGameTypeUuid = _cursor.getString(_cursorIndexOfGameTypeUuid);
            final String _tmpSetUuid;
            _tmpSetUuid = _cursor.getString(_cursorIndexOfSetUuid);
            final long _tmpMatchStartedAt;
            _tmpMatchStartedAt = _cursor.getLong(_cursorIndexOfMatchStartedAt);
            final String _tmpCurrentPointFirstServeId;
            _tmpCurrentPointFirstServeId = _cursor.getString(_cursorIndexOfCurrentPointFirstServeId);
            final String _tmpCurrentPointSecondServeId;
            _tmpCurrentPointSecondServeId = _cursor.getString(_cursorIndexOfCurrentPointSecondServeId);
            // The row is built the same way as in `findAll`: 16 columns go through the constructor
            // and the four bookkeeping fields are set afterwards.
            _result = new Game(_tmpGameNo,_tmpTrackedPlayerPoints,_tmpOpponentPlayerPoints,_tmpTrackedPlayerScores,_tmpOpponentPlayerScores,_tmpTrackedPlayerGamesWonInSet,_tmpOpponentPlayerGamesWonInSet,_tmpState,_tmpDuration,_tmpIsTrackedPlayerFirstServer,_tmpIsFirstServeOut,_tmpGameTypeUuid,_tmpSetUuid,_tmpMatchStartedAt,_tmpCurrentPointFirstServeId,_tmpCurrentPointSecondServeId);
            final int _tmpIsDeleted;
            _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
            _result.setDeleted(_tmpIsDeleted != 0);
            _result.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
            _result.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
            _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
          } else {
            // No matching row, or a row removed after an earlier emission, gives null, so
            // observers must handle a null `Game`.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only once this `Callable` is garbage collected, as in `findAll`,
      // because it must stay bound for every re-run of the query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
