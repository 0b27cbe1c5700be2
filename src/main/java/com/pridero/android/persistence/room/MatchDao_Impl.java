/*
 * Persists Match rows in a Room-managed SQLite table and reads them back, either as one-off counts
 * or as LiveData that re-runs its query when the Match table changes. The constructor builds three
 * reusable write adapters (insert-or-replace, delete by uuid, update-or-replace by uuid) and a
 * shared statement that empties the table, all tied to the one RoomDatabase held in __db. Every
 * write method opens and ends its own transaction on that database, so an exception part-way
 * through rolls the whole call back. Readers bind their arguments once into a pooled
 * RoomSQLiteQuery; the LiveData readers keep that query across re-runs and return it to the pool
 * only when their Callable is finalized. State values are stored as ints through the shared
 * __converters instance, and Boolean fields as 1, 0 or NULL.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pridero.android.persistence.models.Match;
import com.pridero.android.persistence.models.State;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The adapter fields are declared without a type argument, so passing Match values to them raises
 * unchecked warnings, which this annotation silences for the whole class.
 */
@SuppressWarnings("unchecked")
public final class MatchDao_Impl implements MatchDao {
  /**
   * The single database every adapter, statement and query in this class runs against; it also
   * supplies the invalidation tracker that drives the LiveData readers.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by insert and insertCollection, so its INSERT
   * statement is compiled by the adapter rather than on every call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMatch;

  /**
   * Reused by delete and deleteCollection; it only reads the uuid of each Match it is given.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMatch;

  /**
   * Reused by update and updateCollection; it rewrites every column of the row whose uuid matches
   * the given Match.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMatch;

  /**
   * Shared DELETE statement used only by clear; it must be acquired before use and released
   * afterwards so the next caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * One converter instance shared by all writers and readers, so State values are encoded and
   * decoded through the same stateToOrdinal and fromOrdinalState pair.
   */
  private final Converters __converters = new Converters();

  /**
   * Only stores the database and builds the adapters; no SQL runs here, each statement is compiled
   * on first use by its adapter.
   */
  public MatchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a new row that collides with an existing one on a unique or primary
    // key replaces that row instead of failing the insert.
    this.__insertionAdapterOfMatch = new EntityInsertionAdapter<Match>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder numbers used in bind below: isDeleted is 1,
        // uuid is 4, state is 9, isTrackedPlayerFirstServer is 10 and startedAt is 19; reordering
        // one side without the other would write values into the wrong columns.
        return "INSERT OR REPLACE INTO `Match`(`isDeleted`,`createdAt`,`updatedAt`,`uuid`,`details`,`duration`,`trackedPlayerSetsWon`,`opponentPlayerSetsWon`,`state`,`isTrackedPlayerFirstServer`,`trackedPlayerCurrentGameScores`,`opponentPlayerCurrentGameScores`,`trackedPlayerGamesWonInSets`,`opponentPlayerGamesWonInSets`,`trackedPlayerUuid`,`opponentPlayerUuid`,`trackingModeUuid`,`scoringRuleUuid`,`startedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one Match into the nineteen placeholders; primitive fields are always bound as
      // longs, while object fields are checked for null first because bindString cannot take null
      // and the column must receive SQL NULL instead.
      @Override
      public void bind(SupportSQLiteStatement stmt, Match value) {
        final int _tmp;
        // SQLite has no boolean type, so the primitive flag is stored as 1 for true and 0 for
        // false; the readers turn any non-zero value back into true.
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        stmt.bindLong(2, value.getCreatedAt());
        stmt.bindLong(3, value.getUpdatedAt());
        // A null uuid is written as NULL rather than skipped, so the placeholder count stays at
        // nineteen whatever the object holds.
        if (value.getUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUuid());
        }
        if (value.getDetails() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDetails());
        }
        stmt.bindLong(6, value.getDuration());
        stmt.bindLong(7, value.getTrackedPlayerSetsWon());
        stmt.bindLong(8, value.getOpponentPlayerSetsWon());
        final int _tmp_1;
        // The State is stored as the int returned by stateToOrdinal; the readers decode it with
        // fromOrdinalState, so both directions must keep agreeing for stored rows to read back as
        // the same State.
        _tmp_1 = __converters.stateToOrdinal(value.getState());
        stmt.bindLong(9, _tmp_1);
        final Integer _tmp_2;
        // isTrackedPlayerFirstServer is a Boolean that may be null, so it takes three stored
        // forms: null becomes NULL, true becomes 1 and false becomes 0, keeping "not yet known"
        // distinct from false.
        if (value.isTrackedPlayerFirstServer() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isTrackedPlayerFirstServer() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        if (value.getTrackedPlayerCurrentGameScores() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTrackedPlayerCurrentGameScores());
        }
        if (value.getOpponentPlayerCurrentGameScores() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOpponentPlayerCurrentGameScores());
        }
        if (value.getTrackedPlayerGamesWonInSets() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTrackedPlayerGamesWonInSets());
        }
        if (value.getOpponentPlayerGamesWonInSets() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOpponentPlayerGamesWonInSets());
        }
        if (value.getTrackedPlayerUuid() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTrackedPlayerUuid());
        }
        if (value.getOpponentPlayerUuid() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getOpponentPlayerUuid());
        }
        if (value.getTrackingModeUuid() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTrackingModeUuid());
        }
        if (value.getScoringRuleUuid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getScoringRuleUuid());
        }
        // startedAt is the last placeholder and is also the column both findAll queries sort on.
        stmt.bindLong(19, value.getStartedAt());
      }
    };
    // Deletes by uuid alone, so any Match carrying the same uuid as a stored row removes that row,
    // whatever its other fields hold.
    this.__deletionAdapterOfMatch = new EntityDeletionOrUpdateAdapter<Match>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched with =, so a Match whose uuid is null matches nothing, because NULL =
        // NULL is not true in SQL, and no row is deleted.
        return "DELETE FROM `Match` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Match value) {
        // Binding NULL here keeps the statement valid for a null uuid; the delete then affects
        // zero rows instead of throwing.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    // UPDATE OR REPLACE means that if the new values would collide with another row on a unique
    // key, that other row is removed so the update can proceed.
    this.__updateAdapterOfMatch = new EntityDeletionOrUpdateAdapter<Match>(__db) {
      @Override
      public String createQuery() {
        // Twenty placeholders: the first nineteen follow the same column order as the insert, and
        // the twentieth is the uuid in the WHERE clause that picks the row to rewrite.
        return "UPDATE OR REPLACE `Match` SET `isDeleted` = ?,`createdAt` = ?,`updatedAt` = ?,`uuid` = ?,`details` = ?,`duration` = ?,`trackedPlayerSetsWon` = ?,`opponentPlayerSetsWon` = ?,`state` = ?,`isTrackedPlayerFirstServer` = ?,`trackedPlayerCurrentGameScores` = ?,`opponentPlayerCurrentGameScores` = ?,`trackedPlayerGamesWonInSets` = ?,`opponentPlayerGamesWonInSets` = ?,`trackedPlayerUuid` = ?,`opponentPlayerUuid` = ?,`trackingModeUuid` = ?,`scoringRuleUuid` = ?,`startedAt` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Match value) {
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
        if (value.getDetails() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDetails());
        }
        stmt.bindLong(6, value.getDuration());
        stmt.bindLong(7, value.getTrackedPlayerSetsWon());
        stmt.bindLong(8, value.getOpponentPlayerSetsWon());
        final int _tmp_1;
        _tmp_1 = __converters.stateToOrdinal(value.getState());
        stmt.bindLong(9, _tmp_1);
        final Integer _tmp_2;
        if (value.isTrackedPlayerFirstServer() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isTrackedPlayerFirstServer() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        if (value.getTrackedPlayerCurrentGameScores() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTrackedPlayerCurrentGameScores());
        }
        if (value.getOpponentPlayerCurrentGameScores() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOpponentPlayerCurrentGameScores());
        }
        if (value.getTrackedPlayerGamesWonInSets() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTrackedPlayerGamesWonInSets());
        }
        if (value.getOpponentPlayerGamesWonInSets() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOpponentPlayerGamesWonInSets());
        }
        if (value.getTrackedPlayerUuid() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTrackedPlayerUuid());
        }
        if (value.getOpponentPlayerUuid() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getOpponentPlayerUuid());
        }
        if (value.getTrackingModeUuid() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTrackingModeUuid());
        }
        if (value.getScoringRuleUuid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getScoringRuleUuid());
        }
        stmt.bindLong(19, value.getStartedAt());
        // The uuid is bound a second time for the WHERE clause, so the row is located by the
        // Match's current uuid and its uuid column is rewritten with that same value; a null uuid
        // updates nothing.
        if (value.getUuid() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUuid());
        }
      }
    };
    // One DELETE without a WHERE clause, so executing it removes every row in the table.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `Match`";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one row; the adapter call sits inside a transaction so the change is
   * committed only if setTransactionSuccessful is reached before endTransaction.
   */
  @Override
  public void insert(final Match value) {
    // Fails fast if the calling thread is inside a suspending transaction, which this blocking
    // call must not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMatch.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when the insert throws; without setTransactionSuccessful having been called,
      // ending the transaction rolls it back.
      __db.endTransaction();
    }
  }

  /**
   * All items go through one transaction, so the batch is all-or-nothing: with three matches where
   * the third fails, the first two are rolled back too.
   */
  @Override
  public void insertCollection(final Collection<? extends Match> collection) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMatch.insert(collection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose uuid equals the given Match's uuid; a Match with no stored counterpart
   * leaves the table unchanged without an error.
   */
  @Override
  public void delete(final Match value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMatch.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each item by uuid inside one transaction, so either every listed row goes or, on an
   * exception, none of them do.
   */
  @Override
  public void deleteCollection(final Collection<? extends Match> collection) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMatch.handleMultiple(collection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites every column of the row with the same uuid; if no row has that uuid, nothing is
   * written and no row is added.
   */
  @Override
  public void update(final Match value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMatch.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each item in turn within one transaction, so a failure on any item undoes the updates
   * already made to the earlier ones.
   */
  @Override
  public void updateCollection(final Collection<? extends Match> collection) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMatch.handleMultiple(collection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the Match table in one transaction; every active LiveData reader on Match is then
   * re-run and observes an empty result or null.
   */
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction begins so it is held for the whole
    // write and cannot be handed to another caller mid-use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so the statement returns to the shared
      // slot even when the delete throws.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  /**
   * Returns the total number of rows, read synchronously on the calling thread rather than through
   * LiveData.
   */
  @Override
  public long count() {
    final String _sql = "SELECT COUNT(*) FROM `Match`";
    // Borrows a query object from Room's pool with zero bind arguments; it must be released in the
    // finally block below or the pool entry is lost.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false means the cursor is returned as-is rather than copied into memory first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
      // COUNT(*) without GROUP BY yields exactly one row, so the zero fallback only covers a
      // cursor that unexpectedly has no row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is returned to the pool, and both happen even if
      // reading the count throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows with the given uuid, which the caller can use as an existence check: 0 means no
   * such row, 1 means one is stored.
   */
  @Override
  public long count(String uuid) {
    final String _sql = "SELECT COUNT(*) FROM `Match` WHERE uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid is bound as NULL; since uuid == NULL is never true in SQL, count(null) returns
    // 0.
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

  /**
   * Returns every Match, newest start time first, as LiveData that re-runs the query whenever the
   * Match table is written through this database.
   */
  @Override
  public LiveData<List<Match>> findAll() {
    // DESC puts the largest startedAt first: rows started at 100, 300 and 200 come back as 300,
    // 200, 100; rows with equal startedAt have no guaranteed order between them.
    final String _sql = "SELECT * FROM `Match` ORDER BY startedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells the invalidation tracker which writes should trigger a re-query, and
    // false means the query is not wrapped in a transaction; the Callable runs each time the
    // LiveData is active and Match has changed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Match"}, false, new Callable<List<Match>>() {
      @Override
      public List<Match> call() throws Exception {
        // The same bound statement is reused on every re-run, which is why it is not released
        // after this call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once per query rather than per row; a missing
          // column throws here instead of returning wrong data.
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfTrackedPlayerSetsWon = CursorUtil.getColumnIndexOrThrow(_cursor, "trackedPlayerSetsWon");
          final int _cursorIndexOfOpponentPlayerSetsWon = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentPlayerSetsWon");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfIsTrackedPlayerFirstServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrackedPlayerFirstServer");
          final int _cursorIndexOfTrackedPlayerCurrentGameScores = CursorUtil.getColumnIndexOrThrow(_cursor, "trackedPlayerCurrentGameScores");
          final int _cursorIndexOfOpponentPlayerCurrentGameScores = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentPlayerCurrentGameScores");
          final int _cursorIndexOfTrackedPlayerGamesWonInSets = CursorUtil.getColumnIndexOrThrow(_cursor, "trackedPlayerGamesWonInSets");
          final int _cursorIndexOfOpponentPlayerGamesWonInSets = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentPlayerGamesWonInSets");
          final int _cursorIndexOfTrackedPlayerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "trackedPlayerUuid");
          final int _cursorIndexOfOpponentPlayerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentPlayerUuid");
          final int _cursorIndexOfTrackingModeUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingModeUuid");
          final int _cursorIndexOfScoringRuleUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "scoringRuleUuid");
          final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedAt");
          // The list is presized to the cursor's row count, so it need not grow while rows are
          // added; an empty table yields an empty list, never null.
          final List<Match> _result = new ArrayList<Match>(_cursor.getCount());
          // moveToNext starts before the first row, so each row, including the first, is visited
          // exactly once.
          while(_cursor.moveToNext()) {
            final Match _item;
            final String _tmpDetails;
            _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final int _tmpTrackedPlayerSetsWon;
            _tmpTrackedPlayerSetsWon = _cursor.getInt(_cursorIndexOfTrackedPlayerSetsWon);
            final int _tmpOpponentPlayerSetsWon;
            _tmpOpponentPlayerSetsWon = _cursor.getInt(_cursorIndexOfOpponentPlayerSetsWon);
            final State _tmpState;
            final int _tmp;
            // The stored int is turned back into a State by the same converter the writers used to
            // encode it.
            _tmp = _cursor.getInt(_cursorIndexOfState);
            _tmpState = __converters.fromOrdinalState(_tmp);
            final Boolean _tmpIsTrackedPlayerFirstServer;
            final Integer _tmp_1;
            // getInt alone would read a NULL column as 0 and turn "unknown" into false, so NULL is
            // checked first: NULL gives null, 0 gives false, and any other value such as 1 gives
            // true.
            if (_cursor.isNull(_cursorIndexOfIsTrackedPlayerFirstServer)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsTrackedPlayerFirstServer);
            }
            if(_tmp_1 == null) {
              _tmpIsTrackedPlayerFirstServer = null;
            } else {
              _tmpIsTrackedPlayerFirstServer = _tmp_1 != 0;
            }
            final String _tmpTrackedPlayerCurrentGameScores;
            // Text columns are read with getString, which returns null for a NULL column, so null
            // strings written by the adapters read back as null.
            _tmpTrackedPlayerCurrentGameScores = _cursor.getString(_cursorIndexOfTrackedPlayerCurrentGameScores);
            final String _tmpOpponentPlayerCurrentGameScores;
            _tmpOpponentPlayerCurrentGameScores = _cursor.getString(_cursorIndexOfOpponentPlayerCurrentGameScores);
            final String _tmpTrackedPlayerGamesWonInSets;
            _tmpTrackedPlayerGamesWonInSets = _cursor.getString(_cursorIndexOfTrackedPlayerGamesWonInSets);
            final String _tmpOpponentPlayerGamesWonInSets;
            _tmpOpponentPlayerGamesWonInSets = _cursor.getString(_cursorIndexOfOpponentPlayerGamesWonInSets);
            final String _tmpTrackedPlayerUuid;
            _tmpTrackedPlayerUuid = _cursor.getString(_cursorIndexOfTrackedPlayerUuid);
            final String _tmpOpponentPlayerUuid;
            _tmpOpponentPlayerUuid = _cursor.getString(_cursorIndexOfOpponentPlayerUuid);
            final String _tmpTrackingModeUuid;
            _tmpTrackingModeUuid = _cursor.getString(_cursorIndexOfTrackingModeUuid);
            final String _tmpScoringRuleUuid;
            _tmpScoringRuleUuid = _cursor.getString(_cursorIndexOfScoringRuleUuid);
            final long _tmpStartedAt;
            _tmpStartedAt = _cursor.getLong(_cursorIndexOfStartedAt);
            // The constructor takes fifteen values in this exact order; isDeleted, createdAt,
            // updatedAt and uuid are not among them and are applied through setters below.
            _item = new Match(_tmpDetails,_tmpDuration,_tmpTrackedPlayerSetsWon,_tmpOpponentPlayerSetsWon,_tmpState,_tmpIsTrackedPlayerFirstServer,_tmpTrackedPlayerCurrentGameScores,_tmpOpponentPlayerCurrentGameScores,_tmpTrackedPlayerGamesWonInSets,_tmpOpponentPlayerGamesWonInSets,_tmpTrackedPlayerUuid,_tmpOpponentPlayerUuid,_tmpTrackingModeUuid,_tmpScoringRuleUuid,_tmpStartedAt);
            final boolean _tmpIsDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_2 != 0;
            // Non-zero means deleted, mirroring the 1 or 0 the writers store; the row is still
            // returned, since this query does not filter on isDeleted.
            _item.setDeleted(_tmpIsDeleted);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpUuid;
            // The uuid is set last from the stored column, so each returned Match carries the key
            // the delete and update adapters match on.
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _item.setUuid(_tmpUuid);
            _result.add(_item);
          }
          // A fresh list is built on every re-run, so each LiveData emission is a new object
          // rather than the previous list mutated.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement lives as long as this Callable because every re-query reuses it; it
      // is returned to the pool only when the Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up one Match by uuid as LiveData, emitting null while no row has that uuid and a new
   * Match after each change to the table.
   */
  @Override
  public LiveData<Match> findByUUID(String uuid) {
    final String _sql = "SELECT * FROM `Match` WHERE uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once here, so the LiveData keeps querying for the uuid given at call
    // time; a null uuid matches no row and the LiveData emits null.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // Any write to Match, even one touching a different uuid, triggers a re-query, because
    // invalidation is tracked per table rather than per row.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Match"}, false, new Callable<Match>() {
      @Override
      public Match call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfTrackedPlayerSetsWon = CursorUtil.getColumnIndexOrThrow(_cursor, "trackedPlayerSetsWon");
          final int _cursorIndexOfOpponentPlayerSetsWon = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentPlayerSetsWon");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfIsTrackedPlayerFirstServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrackedPlayerFirstServer");
          final int _cursorIndexOfTrackedPlayerCurrentGameScores = CursorUtil.getColumnIndexOrThrow(_cursor, "trackedPlayerCurrentGameScores");
          final int _cursorIndexOfOpponentPlayerCurrentGameScores = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentPlayerCurrentGameScores");
          final int _cursorIndexOfTrackedPlayerGamesWonInSets = CursorUtil.getColumnIndexOrThrow(_cursor, "trackedPlayerGamesWonInSets");
          final int _cursorIndexOfOpponentPlayerGamesWonInSets = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentPlayerGamesWonInSets");
          final int _cursorIndexOfTrackedPlayerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "trackedPlayerUuid");
          final int _cursorIndexOfOpponentPlayerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentPlayerUuid");
          final int _cursorIndexOfTrackingModeUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingModeUuid");
          final int _cursorIndexOfScoringRuleUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "scoringRuleUuid");
          final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedAt");
          final Match _result;
          // Only the first row is read; if several rows shared a uuid, the rest would be ignored,
          // and which one comes first is not fixed without an ORDER BY.
          if(_cursor.moveToFirst()) {
            final String _tmpDetails;
            _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final int _tmpTrackedPlayerSetsWon;
            _tmpTrackedPlayerSetsWon = _cursor.getInt(_cursorIndexOfTrackedPlayerSetsWon);
            final int _tmpOpponentPlayerSetsWon;
            _tmpOpponentPlayerSetsWon = _cursor.getInt(_cursorIndexOfOpponentPlayerSetsWon);
            final State _tmpState;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfState);
            _tmpState = __converters.fromOrdinalState(_tmp);
            final Boolean _tmpIsTrackedPlayerFirstServer;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsTrackedPlayerFirstServer)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsTrackedPlayerFirstServer);
            }
            if(_tmp_1 == null) {
              _tmpIsTrackedPlayerFirstServer = null;
            } else {
              _tmpIsTrackedPlayerFirstServer = _tmp_1 != 0;
            }
            final String _tmpTrackedPlayerCurrentGameScores;
            _tmpTrackedPlayerCurrentGameScores = _cursor.getString(_cursorIndexOfTrackedPlayerCurrentGameScores);
            final String _tmpOpponentPlayerCurrentGameScores;
            _tmpOpponentPlayerCurrentGameScores = _cursor.getString(_cursorIndexOfOpponentPlayerCurrentGameScores);
            final String _tmpTrackedPlayerGamesWonInSets;
            _tmpTrackedPlayerGamesWonInSets = _cursor.getString(_cursorIndexOfTrackedPlayerGamesWonInSets);
            final String _tmpOpponentPlayerGamesWonInSets;
            _tmpOpponentPlayerGamesWonInSets = _cursor.getString(_cursorIndexOfOpponentPlayerGamesWonInSets);
            final String _tmpTrackedPlayerUuid;
            _tmpTrackedPlayerUuid = _cursor.getString(_cursorIndexOfTrackedPlayerUuid);
            final String _tmpOpponentPlayerUuid;
            _tmpOpponentPlayerUuid = _cursor.getString(_cursorIndexOfOpponentPlayerUuid);
            final String _tmpTrackingModeUuid;
            _tmpTrackingModeUuid = _cursor.getString(_cursorIndexOfTrackingModeUuid);
            final String _tmpScoringRuleUuid;
            _tmpScoringRuleUuid = _cursor.getString(_cursorIndexOfScoringRuleUuid);
            final long _tmpStartedAt;
            _tmpStartedAt = _cursor.getLong(_cursorIndexOfStartedAt);
            _result = new Match(_tmpDetails,_tmpDuration,_tmpTrackedPlayerSetsWon,_tmpOpponentPlayerSetsWon,_tmpState,_tmpIsTrackedPlayerFirstServer,_tmpTrackedPlayerCurrentGameScores,_tmpOpponentPlayerCurrentGameScores,_tmpTrackedPlayerGamesWonInSets,_tmpOpponentPlayerGamesWonInSets,_tmpTrackedPlayerUuid,_tmpOpponentPlayerUuid,_tmpTrackingModeUuid,_tmpScoringRuleUuid,_tmpStartedAt);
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
            // No matching row gives null rather than an exception, so observers must handle a null
            // value, for instance after clear or delete.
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

  /**
   * Returns matches whose state is one of the given States, newest start first, as LiveData; the
   * SQL text itself depends on the list size, so it is built here instead of being a fixed string.
   */
  @Override
  public LiveData<List<Match>> findAll(List<? extends State> states) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `Match` WHERE state IN (");
    // states must be non-null, since size() is called on it directly; the list is read only during
    // this call, so changing it afterwards does not change the query.
    final int _inputSize = states.size();
    // Appends one comma-separated placeholder per element: two states produce "state IN (?,?)". An
    // empty list produces "IN ()", which SQLite accepts and which matches no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY startedAt DESC");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of placeholders, so the pool hands back a query able to
    // hold every bound State.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    // Placeholders are numbered from 1, so with states [A, B] the int for A is bound at index 1
    // and the int for B at index 2; a repeated State binds the same int twice and does not change
    // the result.
    for (State _item : states) {
      final int _tmp;
      _tmp = __converters.stateToOrdinal(_item);
      _statement.bindLong(_argIndex, _tmp);
      _argIndex ++;
    }
    // As with the other readers, the query re-runs whenever Match is written, and the result is
    // filtered again by the State values bound above.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Match"}, false, new Callable<List<Match>>() {
      @Override
      public List<Match> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfTrackedPlayerSetsWon = CursorUtil.getColumnIndexOrThrow(_cursor, "trackedPlayerSetsWon");
          final int _cursorIndexOfOpponentPlayerSetsWon = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentPlayerSetsWon");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfIsTrackedPlayerFirstServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrackedPlayerFirstServer");
          final int _cursorIndexOfTrackedPlayerCurrentGameScores = CursorUtil.getColumnIndexOrThrow(_cursor, "trackedPlayerCurrentGameScores");
          final int _cursorIndexOfOpponentPlayerCurrentGameScores = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentPlayerCurrentGameScores");
          final int _cursorIndexOfTrackedPlayerGamesWonInSets = CursorUtil.getColumnIndexOrThrow(_cursor, "trackedPlayerGamesWonInSets");
          final int _cursorIndexOfOpponentPlayerGamesWonInSets = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentPlayerGamesWonInSets");
          final int _cursorIndexOfTrackedPlayerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "trackedPlayerUuid");
          final int _cursorIndexOfOpponentPlayerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentPlayerUuid");
          final int _cursorIndexOfTrackingModeUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingModeUuid");
          final int _cursorIndexOfScoringRuleUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "scoringRuleUuid");
          final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedAt");
          // Rows whose state is not in the bound list are excluded by SQL, so an empty list here
          // means no stored Match has one of the requested States.
          final List<Match> _result = new ArrayList<Match>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Match _item_1;
            final String _tmpDetails;
            _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final int _tmpTrackedPlayerSetsWon;
            _tmpTrackedPlayerSetsWon = _cursor.getInt(_cursorIndexOfTrackedPlayerSetsWon);
            final int _tmpOpponentPlayerSetsWon;
            _tmpOpponentPlayerSetsWon = _cursor.getInt(_cursorIndexOfOpponentPlayerSetsWon);
            final State _tmpState;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfState);
            _tmpState = __converters.fromOrdinalState(_tmp_1);
            final Boolean _tmpIsTrackedPlayerFirstServer;
            final Integer _tmp_2;
            // Same three-way decoding as the other readers: NULL stays null, 0 becomes false, and
            // any other stored value becomes true.
            if (_cursor.isNull(_cursorIndexOfIsTrackedPlayerFirstServer)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsTrackedPlayerFirstServer);
            }
            if(_tmp_2 == null) {
              _tmpIsTrackedPlayerFirstServer = null;
            } else {
              _tmpIsTrackedPlayerFirstServer = _tmp_2 != 0;
            }
            final String _tmpTrackedPlayerCurrentGameScores;
            _tmpTrackedPlayerCurrentGameScores = _cursor.getString(_cursorIndexOfTrackedPlayerCurrentGameScores);
            final String _tmpOpponentPlayerCurrentGameScores;
            _tmpOpponentPlayerCurrentGameScores = _cursor.getString(_cursorIndexOfOpponentPlayerCurrentGameScores);
            final String _tmpTrackedPlayerGamesWonInSets;
            _tmpTrackedPlayerGamesWonInSets = _cursor.getString(_cursorIndexOfTrackedPlayerGamesWonInSets);
            final String _tmpOpponentPlayerGamesWonInSets;
            _tmpOpponentPlayerGamesWonInSets = _cursor.getString(_cursorIndexOfOpponentPlayerGamesWonInSets);
            final String _tmpTrackedPlayerUuid;
            _tmpTrackedPlayerUuid = _cursor.getString(_cursorIndexOfTrackedPlayerUuid);
            final String _tmpOpponentPlayerUuid;
            _tmpOpponentPlayerUuid = _cursor.getString(_cursorIndexOfOpponentPlayerUuid);
            final String _tmpTrackingModeUuid;
            _tmpTrackingModeUuid = _cursor.getString(_cursorIndexOfTrackingModeUuid);
            final String _tmpScoringRuleUuid;
            _tmpScoringRuleUuid = _cursor.getString(_cursorIndexOfScoringRuleUuid);
            final long _tmpStartedAt;
            _tmpStartedAt = _cursor.getLong(_cursorIndexOfStartedAt);
            // Built with the same fifteen-argument order as the other readers, followed by the
            // four setter-applied fields, so all readers produce Match objects the same way.
            _item_1 = new Match(_tmpDetails,_tmpDuration,_tmpTrackedPlayerSetsWon,_tmpOpponentPlayerSetsWon,_tmpState,_tmpIsTrackedPlayerFirstServer,_tmpTrackedPlayerCurrentGameScores,_tmpOpponentPlayerCurrentGameScores,_tmpTrackedPlayerGamesWonInSets,_tmpOpponentPlayerGamesWonInSets,_tmpTrackedPlayerUuid,_tmpOpponentPlayerUuid,_tmpTrackingModeUuid,_tmpScoringRuleUuid,_tmpStartedAt);
            final boolean _tmpIsDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_3 != 0;
            _item_1.setDeleted(_tmpIsDeleted);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item_1.setCreatedAt(_tmpCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item_1.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _item_1.setUuid(_tmpUuid);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing here, not after call(), lets later re-queries keep using the same bound State
      // arguments.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Uses the same SQL, binding and row mapping as findByUUID, so both return equivalent LiveData
   * for the same uuid.
   */
  @Override
  public LiveData<Match> findMatch(String uuid) {
    final String _sql = "SELECT * FROM `Match` WHERE uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // Re-queries on any write to Match and emits the row read in the Callable below, or null when
    // none matches.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Match"}, false, new Callable<Match>() {
      @Override
      public Match call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfTrackedPlayerSetsWon = CursorUtil.getColumnIndexOrThrow(_cursor, "trackedPlayerSetsWon");
          final int _cursorIndexOfOpponentPlayerSetsWon = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentPlayerSetsWon");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfIsTrackedPlayerFirstServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrackedPlayerFirstServer");
          final int _cursorIndexOfTrackedPlayerCurrentGameScores = CursorUtil.getColumnIndexOrThrow(_cursor, "trackedPlayerCurrentGameScores");
          final int _cursorIndexOfOpponentPlayerCurrentGameScores = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentPlayerCurrentGameScores");
          final int _cursorIndexOfTrackedPlayerGamesWonInSets = CursorUtil.getColumnIndexOrThrow(_cursor, "trackedPlayerGamesWonInSets");
          final int _cursorIndexOfOpponentPlayerGamesWonInSets = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentPlayerGamesWonInSets");
          final int _cursorIndexOfTrackedPlayerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "trackedPlayerUuid");
          final int _cursorIndexOfOpponentPlayerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentPlayerUuid");
          final int _cursorIndexOfTrackingModeUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingModeUuid");
          final int _cursorIndexOfScoringRuleUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "scoringRuleUuid");
          final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedAt");
          final Match _result;
          // Reads only the first row when one exists; a uuid with no row skips the mapping
          // entirely.
          if(_cursor.moveToFirst()) {
            final String _tmpDetails;
            _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final int _tmpTrackedPlayerSetsWon;
            _tmpTrackedPlayerSetsWon = _cursor.getInt(_cursorIndexOfTrackedPlayerSetsWon);
            final int _tmpOpponentPlayerSetsWon;
            _tmpOpponentPlayerSetsWon = _cursor.getInt(_cursorIndexOfOpponentPlayerSetsWon);
            final State _tmpState;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfState);
            _tmpState = __converters.fromOrdinalState(_tmp);
            final Boolean _tmpIsTrackedPlayerFirstServer;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsTrackedPlayerFirstServer)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsTrackedPlayerFirstServer);
            }
            if(_tmp_1 == null) {
              _tmpIsTrackedPlayerFirstServer = null;
            } else {
              _tmpIsTrackedPlayerFirstServer = _tmp_1 != 0;
            }
            final String _tmpTrackedPlayerCurrentGameScores;
            _tmpTrackedPlayerCurrentGameScores = _cursor.getString(_cursorIndexOfTrackedPlayerCurrentGameScores);
            final String _tmpOpponentPlayerCurrentGameScores;
            _tmpOpponentPlayerCurrentGameScores = _cursor.getString(_cursorIndexOfOpponentPlayerCurrentGameScores);
            final String _tmpTrackedPlayerGamesWonInSets;
            _tmpTrackedPlayerGamesWonInSets = _cursor.getString(_cursorIndexOfTrackedPlayerGamesWonInSets);
            final String _tmpOpponentPlayerGamesWonInSets;
            _tmpOpponentPlayerGamesWonInSets = _cursor.getString(_cursorIndexOfOpponentPlayerGamesWonInSets);
            final String _tmpTrackedPlayerUuid;
            _tmpTrackedPlayerUuid = _cursor.getString(_cursorIndexOfTrackedPlayerUuid);
            final String _tmpOpponentPlayerUuid;
            _tmpOpponentPlayerUuid = _cursor.getString(_cursorIndexOfOpponentPlayerUuid);
            final String _tmpTrackingModeUuid;
            _tmpTrackingModeUuid = _cursor.getString(_cursorIndexOfTrackingModeUuid);
            final String _tmpScoringRuleUuid;
            _tmpScoringRuleUuid = _cursor.getString(_cursorIndexOfScoringRuleUuid);
            final long _tmpStartedAt;
            _tmpStartedAt = _cursor.getLong(_cursorIndexOfStartedAt);
            _result = new Match(_tmpDetails,_tmpDuration,_tmpTrackedPlayerSetsWon,_tmpOpponentPlayerSetsWon,_tmpState,_tmpIsTrackedPlayerFirstServer,_tmpTrackedPlayerCurrentGameScores,_tmpOpponentPlayerCurrentGameScores,_tmpTrackedPlayerGamesWonInSets,_tmpOpponentPlayerGamesWonInSets,_tmpTrackedPlayerUuid,_tmpOpponentPlayerUuid,_tmpTrackingModeUuid,_tmpScoringRuleUuid,_tmpStartedAt);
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
            // An absent uuid produces null, never an exception, so observers must check for null
            // before using the Match.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement bound with this uuid is reused by every re-run and goes back to the pool
      // only when the Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
