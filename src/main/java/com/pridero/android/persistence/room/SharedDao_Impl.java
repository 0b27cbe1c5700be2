/*
 * Loads one match by uuid and assembles it, with its related rows from other tables, into a
 * MatchTracking graph, either once through getMatch or as self-reloading LiveData through
 * findMatch. The match cursor is read twice: a first pass registers an empty list in an ArrayMap
 * per foreign key, fetch methods fill those lists with one IN query per table, and a second pass
 * builds objects around them. Fetchers nest: MatchSet calls Game, ScatterData, SetType and three
 * stats fetchers, and Game calls Point and GameType. Lists pass by reference, so each fetcher must
 * finish before its map is read. Key maps over 999 entries are queried in batches.
 */
package com.pridero.android.persistence.room;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.pridero.android.persistence.bo.CourtAreaType;
import com.pridero.android.persistence.bo.CourtSide;
import com.pridero.android.persistence.bo.GameTracking;
import com.pridero.android.persistence.bo.MatchSetTracking;
import com.pridero.android.persistence.bo.MatchTracking;
import com.pridero.android.persistence.bo.PointTracking;
import com.pridero.android.persistence.bo.RallyResultType;
import com.pridero.android.persistence.bo.SetTypeTracking;
import com.pridero.android.persistence.bo.ShotDirectionType;
import com.pridero.android.persistence.bo.ShotIntentionType;
import com.pridero.android.persistence.bo.ShotType;
import com.pridero.android.persistence.bo.SpinType;
import com.pridero.android.persistence.models.Game;
import com.pridero.android.persistence.models.GameType;
import com.pridero.android.persistence.models.Match;
import com.pridero.android.persistence.models.MatchSet;
import com.pridero.android.persistence.models.MatchSetStats;
import com.pridero.android.persistence.models.Player;
import com.pridero.android.persistence.models.Point;
import com.pridero.android.persistence.models.ReturnStats;
import com.pridero.android.persistence.models.ScatterData;
import com.pridero.android.persistence.models.ScoringRule;
import com.pridero.android.persistence.models.ServeStats;
import com.pridero.android.persistence.models.SetType;
import com.pridero.android.persistence.models.State;
import com.pridero.android.persistence.models.TrackingMode;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implements SharedDao on top of a RoomDatabase. Its only state is the database handle and one
 * converter instance, both fixed at construction, so concurrent calls share nothing else; the
 * per-call maps, cursors and statements are local to each method.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SharedDao_Impl implements SharedDao {
  // Database that every query and transaction goes through. The private fetchers use it without
  // opening a transaction of their own, so they read inside whatever transaction their caller
  // holds: getMatch's, or the callable's in findMatch.
  private final RoomDatabase __db;

  // Turns stored int columns back into State, CourtAreaType, CourtSide and the other typed values
  // through its fromOrdinal methods. One instance serves every method of this class.
  private final Converters __converters = new Converters();

  // Stores the database for later queries; nothing is read or checked here.
  public SharedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns the MatchTracking whose Match row has the given uuid, or null when no row matches. It
  // runs on the calling thread and blocks until the whole tree is loaded: with one match that has
  // sets, games and both players, that is the match query plus up to thirteen relation queries,
  // more if a batch exceeds 999 keys.
  @Override
  public MatchTracking getMatch(String uuid) {
    // `==` is SQLite's equality. A null uuid is bound as NULL below, and `uuid == NULL` is never
    // true, so getMatch(null) finds no row and returns null.
    final String _sql = "SELECT * FROM `Match` WHERE uuid == ?";
    // Takes a statement from Room's pool sized for one argument; it goes back to the pool in the
    // inner finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite numbers bind positions from 1, not 0.
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // Lets Room reject this blocking call when a suspending, coroutine-based transaction is active
    // on the database.
    __db.assertNotSuspendingTransaction();
    // One transaction spans the match query and every relation query below, so the whole tree
    // reflects a single database state even if other threads write meanwhile. It is ended in the
    // outer finally on every path.
    __db.beginTransaction();
    try {
      // The true argument lets Room copy the cursor into memory when its rows outgrow one cursor
      // window, which keeps the reset and the second read below workable.
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        // Each index is looked up once by name; a missing column throws IllegalArgumentException
        // at this point instead of reading a wrong field later.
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
        // One map per relation, keyed by the value child rows are matched on: the match's own uuid
        // for sets, and the match's foreign-key columns for scoring rule, tracking mode and the
        // two players. Values start as empty lists.
        final ArrayMap<String, ArrayList<MatchSetTracking>> _collectionMatchSetTracking = new ArrayMap<String, ArrayList<MatchSetTracking>>();
        final ArrayMap<String, ArrayList<ScoringRule>> _collectionScoringRule = new ArrayMap<String, ArrayList<ScoringRule>>();
        final ArrayMap<String, ArrayList<TrackingMode>> _collectionTrackingMode = new ArrayMap<String, ArrayList<TrackingMode>>();
        final ArrayMap<String, ArrayList<Player>> _collectionTrackedPlayer = new ArrayMap<String, ArrayList<Player>>();
        final ArrayMap<String, ArrayList<Player>> _collectionOpponentPlayer = new ArrayMap<String, ArrayList<Player>>();
        // Key pass: no Match objects are built yet. The loop handles any number of rows; when a
        // key repeats, the list registered first is reused, so each distinct key gets exactly one
        // list.
        while (_cursor.moveToNext()) {
          // The set relation uses the match's own uuid because MatchSet rows point back to their
          // match through matchUuid.
          final String _tmpKey = _cursor.getString(_cursorIndexOfUuid);
          ArrayList<MatchSetTracking> _tmpMatchSetTrackingsCollection = _collectionMatchSetTracking.get(_tmpKey);
          if (_tmpMatchSetTrackingsCollection == null) {
            _tmpMatchSetTrackingsCollection = new ArrayList<MatchSetTracking>();
            _collectionMatchSetTracking.put(_tmpKey, _tmpMatchSetTrackingsCollection);
          }
          // A NULL scoringRuleUuid gives a null key. ArrayMap accepts it, the fetcher binds it as
          // NULL in the IN list, which matches no row, so the scoring-rule list stays empty.
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfScoringRuleUuid);
          ArrayList<ScoringRule> _tmpScoringRulesCollection = _collectionScoringRule.get(_tmpKey_1);
          if (_tmpScoringRulesCollection == null) {
            _tmpScoringRulesCollection = new ArrayList<ScoringRule>();
            _collectionScoringRule.put(_tmpKey_1, _tmpScoringRulesCollection);
          }
          // Keyed by the match's trackingModeUuid; the TrackingMode fetcher later matches it
          // against TrackingMode.uuid.
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfTrackingModeUuid);
          ArrayList<TrackingMode> _tmpTrackingModesCollection = _collectionTrackingMode.get(_tmpKey_2);
          if (_tmpTrackingModesCollection == null) {
            _tmpTrackingModesCollection = new ArrayList<TrackingMode>();
            _collectionTrackingMode.put(_tmpKey_2, _tmpTrackingModesCollection);
          }
          // Tracked and opponent players have separate maps, so each side gets its own list. If
          // both columns hold the same uuid, two Player queries return that row and each list
          // receives its own Player object.
          final String _tmpKey_3 = _cursor.getString(_cursorIndexOfTrackedPlayerUuid);
          ArrayList<Player> _tmpTrackedPlayersCollection = _collectionTrackedPlayer.get(_tmpKey_3);
          if (_tmpTrackedPlayersCollection == null) {
            _tmpTrackedPlayersCollection = new ArrayList<Player>();
            _collectionTrackedPlayer.put(_tmpKey_3, _tmpTrackedPlayersCollection);
          }
          // Opponent key, handled exactly like the tracked-player key above but collected into its
          // own map.
          final String _tmpKey_4 = _cursor.getString(_cursorIndexOfOpponentPlayerUuid);
          ArrayList<Player> _tmpOpponentPlayersCollection = _collectionOpponentPlayer.get(_tmpKey_4);
          if (_tmpOpponentPlayersCollection == null) {
            _tmpOpponentPlayersCollection = new ArrayList<Player>();
            _collectionOpponentPlayer.put(_tmpKey_4, _tmpOpponentPlayersCollection);
          }
        }
        // Resets the cursor after the key pass; the build step below moves with moveToFirst, so it
        // does not depend on where the loop stopped.
        _cursor.moveToPosition(-1);
        // Fills the set lists. This call recurses into games, points, game types, scatter data,
        // set types and the three stats tables, all inside the transaction opened above.
        __fetchRelationshipMatchSetAscomPrideroAndroidPersistenceBoMatchSetTracking(_collectionMatchSetTracking);
        // Scoring rules are loaded by uuid only; the normal and last set-type uuids they carry are
        // read as strings and not resolved into SetType objects.
        __fetchRelationshipScoringRuleAscomPrideroAndroidPersistenceModelsScoringRule(_collectionScoringRule);
        // Fills the tracking-mode list from rows whose uuid equals the match's trackingModeUuid.
        __fetchRelationshipTrackingModeAscomPrideroAndroidPersistenceModelsTrackingMode(_collectionTrackingMode);
        // The Player fetcher runs once per map, so a match with both player keys costs two Player
        // queries; the tracked side is loaded first.
        __fetchRelationshipPlayerAscomPrideroAndroidPersistenceModelsPlayer(_collectionTrackedPlayer);
        // Second Player query, filling the opponent lists from the other map.
        __fetchRelationshipPlayerAscomPrideroAndroidPersistenceModelsPlayer(_collectionOpponentPlayer);
        final MatchTracking _result;
        // Only the first row becomes the result. An empty cursor returns null rather than a
        // MatchTracking with empty lists.
        if (_cursor.moveToFirst()) {
          final Match _tmpMatch;
          // Match stays null only when every selected column is NULL. A row found by `uuid == ?`
          // has a non-null uuid, so on this path the test is false and a Match is always built.
          if (!(_cursor.isNull(_cursorIndexOfIsDeleted) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfDetails) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfTrackedPlayerSetsWon) && _cursor.isNull(_cursorIndexOfOpponentPlayerSetsWon) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfIsTrackedPlayerFirstServer) && _cursor.isNull(_cursorIndexOfTrackedPlayerCurrentGameScores) && _cursor.isNull(_cursorIndexOfOpponentPlayerCurrentGameScores) && _cursor.isNull(_cursorIndexOfTrackedPlayerGamesWonInSets) && _cursor.isNull(_cursorIndexOfOpponentPlayerGamesWonInSets) && _cursor.isNull(_cursorIndexOfTrackedPlayerUuid) && _cursor.isNull(_cursorIndexOfOpponentPlayerUuid) && _cursor.isNull(_cursorIndexOfTrackingModeUuid) && _cursor.isNull(_cursorIndexOfScoringRuleUuid) && _cursor.isNull(_cursorIndexOfStartedAt))) {
            final String _tmpDetails;
            // Columns the constructor takes are read in the same order as its parameters.
            _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final int _tmpTrackedPlayerSetsWon;
            _tmpTrackedPlayerSetsWon = _cursor.getInt(_cursorIndexOfTrackedPlayerSetsWon);
            final int _tmpOpponentPlayerSetsWon;
            _tmpOpponentPlayerSetsWon = _cursor.getInt(_cursorIndexOfOpponentPlayerSetsWon);
            final int _tmp;
            // The state is stored as an int and converted by fromOrdinalState; the stored number
            // has to be one that converter accepts.
            _tmp = _cursor.getInt(_cursorIndexOfState);
            final State _tmpState;
            _tmpState = __converters.fromOrdinalState(_tmp);
            // The first-server flag is kept three-way: a NULL column gives null, 0 gives false,
            // and any other int, for example 1, gives true.
            final Boolean _tmpIsTrackedPlayerFirstServer;
            final Integer _tmp_1;
            // The NULL check must come first, since getInt alone cannot tell a NULL column from a
            // stored 0.
            if (_cursor.isNull(_cursorIndexOfIsTrackedPlayerFirstServer)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsTrackedPlayerFirstServer);
            }
            // Example: a stored 0 becomes Integer 0 and then Boolean.FALSE; a NULL leaves _tmp_1
            // null and the field null.
            _tmpIsTrackedPlayerFirstServer = _tmp_1 == null ? null : _tmp_1 != 0;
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
            // The constructor takes the match's own fifteen columns; the four shared columns
            // (isDeleted, createdAt, updatedAt, uuid) are applied through setters right after.
            _tmpMatch = new Match(_tmpDetails,_tmpDuration,_tmpTrackedPlayerSetsWon,_tmpOpponentPlayerSetsWon,_tmpState,_tmpIsTrackedPlayerFirstServer,_tmpTrackedPlayerCurrentGameScores,_tmpOpponentPlayerCurrentGameScores,_tmpTrackedPlayerGamesWonInSets,_tmpOpponentPlayerGamesWonInSets,_tmpTrackedPlayerUuid,_tmpOpponentPlayerUuid,_tmpTrackingModeUuid,_tmpScoringRuleUuid,_tmpStartedAt);
            // isDeleted is stored as an int: 0 gives false, any other value gives true.
            _tmpMatch.setDeleted(_cursor.getInt(_cursorIndexOfIsDeleted) != 0);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _tmpMatch.setCreatedAt(_tmpCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _tmpMatch.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpUuid;
            // The uuid is set last, after the other shared columns, from the same column that
            // keyed the set relation.
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _tmpMatch.setUuid(_tmpUuid);
          } else {
            _tmpMatch = null;
          }
          final ArrayList<MatchSetTracking> _tmpMatchSetTrackingsCollection_1;
          // The second lookup reads the same column values as the key pass, so it finds the very
          // lists the fetchers just filled.
          final String _tmpKey_5 = _cursor.getString(_cursorIndexOfUuid);
          _tmpMatchSetTrackingsCollection_1 = _collectionMatchSetTracking.get(_tmpKey_5);
          final ArrayList<ScoringRule> _tmpScoringRulesCollection_1;
          final String _tmpKey_6 = _cursor.getString(_cursorIndexOfScoringRuleUuid);
          _tmpScoringRulesCollection_1 = _collectionScoringRule.get(_tmpKey_6);
          final ArrayList<TrackingMode> _tmpTrackingModesCollection_1;
          final String _tmpKey_7 = _cursor.getString(_cursorIndexOfTrackingModeUuid);
          _tmpTrackingModesCollection_1 = _collectionTrackingMode.get(_tmpKey_7);
          final ArrayList<Player> _tmpTrackedPlayersCollection_1;
          final String _tmpKey_8 = _cursor.getString(_cursorIndexOfTrackedPlayerUuid);
          _tmpTrackedPlayersCollection_1 = _collectionTrackedPlayer.get(_tmpKey_8);
          final ArrayList<Player> _tmpOpponentPlayersCollection_1;
          final String _tmpKey_9 = _cursor.getString(_cursorIndexOfOpponentPlayerUuid);
          _tmpOpponentPlayersCollection_1 = _collectionOpponentPlayer.get(_tmpKey_9);
          // A missing list would be replaced by a new empty one, so MatchTracking receives no null
          // collection; found lists go in by reference and are not copied.
          _result = new MatchTracking(_tmpMatch,(_tmpMatchSetTrackingsCollection_1 != null ? _tmpMatchSetTrackingsCollection_1 : new ArrayList<MatchSetTracking>()),(_tmpScoringRulesCollection_1 != null ? _tmpScoringRulesCollection_1 : new ArrayList<ScoringRule>()),(_tmpTrackingModesCollection_1 != null ? _tmpTrackingModesCollection_1 : new ArrayList<TrackingMode>()),(_tmpTrackedPlayersCollection_1 != null ? _tmpTrackedPlayersCollection_1 : new ArrayList<Player>()),(_tmpOpponentPlayersCollection_1 != null ? _tmpOpponentPlayersCollection_1 : new ArrayList<Player>()));
        } else {
          _result = null;
        }
        // Marks the transaction successful so endTransaction commits; an exception before this
        // line skips it and the transaction is rolled back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Closed before the transaction ends, on success and on exception alike.
        _cursor.close();
        // Returns the statement to Room's pool; it must not be bound or run again after this.
        _statement.release();
      }
    } finally {
      // Ends the transaction begun above on every path, including when a fetcher throws.
      __db.endTransaction();
    }
  }

  // Same lookup as getMatch, wrapped in LiveData. While the LiveData is active, Room runs the
  // callable once and again whenever a listed table is invalidated, then posts the new
  // MatchTracking, or null when no match row is found.
  @Override
  public LiveData<MatchTracking> findMatch(String uuid) {
    // Same SQL as getMatch; a null uuid again matches no row, so the LiveData emits null.
    final String _sql = "SELECT * FROM `Match` WHERE uuid == ?";
    // Bound once here and reused by every reload, so it is released in the callable's finalize
    // rather than after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Binding happens only at creation; the uuid of a LiveData cannot change afterwards.
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // The table list names every table the load reads, from Match down to Point, so any write to
    // one of them, for example a new Point row, triggers a reload. The true argument asks Room to
    // run the computation inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Point","GameType","Game","ScatterData","SetType","MatchSetStats","ServeStats","ReturnStats","MatchSet","ScoringRule","TrackingMode","Player","Match"}, true, new Callable<MatchTracking>() {
      // Runs on Room's background executor each time the LiveData recomputes; it repeats
      // getMatch's steps without the suspending-transaction assertion.
      @Override
      public MatchTracking call() throws Exception {
        // The callable opens its own transaction as well, so one reload reads the match and all
        // its relations from a single state.
        __db.beginTransaction();
        try {
          // The copying flag matters for the same reason as in getMatch: this cursor is read
          // twice.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            // Column indices are looked up afresh on each reload, from the cursor this run
            // produced.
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
            // The key maps are created anew on each run, so lists handed out in an earlier
            // emission are neither reused nor appended to.
            final ArrayMap<String, ArrayList<MatchSetTracking>> _collectionMatchSetTracking = new ArrayMap<String, ArrayList<MatchSetTracking>>();
            final ArrayMap<String, ArrayList<ScoringRule>> _collectionScoringRule = new ArrayMap<String, ArrayList<ScoringRule>>();
            final ArrayMap<String, ArrayList<TrackingMode>> _collectionTrackingMode = new ArrayMap<String, ArrayList<TrackingMode>>();
            final ArrayMap<String, ArrayList<Player>> _collectionTrackedPlayer = new ArrayMap<String, ArrayList<Player>>();
            final ArrayMap<String, ArrayList<Player>> _collectionOpponentPlayer = new ArrayMap<String, ArrayList<Player>>();
            // Key pass for this run; duplicates share one list, exactly as in getMatch.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfUuid);
              ArrayList<MatchSetTracking> _tmpMatchSetTrackingsCollection = _collectionMatchSetTracking.get(_tmpKey);
              if (_tmpMatchSetTrackingsCollection == null) {
                _tmpMatchSetTrackingsCollection = new ArrayList<MatchSetTracking>();
                _collectionMatchSetTracking.put(_tmpKey, _tmpMatchSetTrackingsCollection);
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfScoringRuleUuid);
              ArrayList<ScoringRule> _tmpScoringRulesCollection = _collectionScoringRule.get(_tmpKey_1);
              if (_tmpScoringRulesCollection == null) {
                _tmpScoringRulesCollection = new ArrayList<ScoringRule>();
                _collectionScoringRule.put(_tmpKey_1, _tmpScoringRulesCollection);
              }
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfTrackingModeUuid);
              ArrayList<TrackingMode> _tmpTrackingModesCollection = _collectionTrackingMode.get(_tmpKey_2);
              if (_tmpTrackingModesCollection == null) {
                _tmpTrackingModesCollection = new ArrayList<TrackingMode>();
                _collectionTrackingMode.put(_tmpKey_2, _tmpTrackingModesCollection);
              }
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfTrackedPlayerUuid);
              ArrayList<Player> _tmpTrackedPlayersCollection = _collectionTrackedPlayer.get(_tmpKey_3);
              if (_tmpTrackedPlayersCollection == null) {
                _tmpTrackedPlayersCollection = new ArrayList<Player>();
                _collectionTrackedPlayer.put(_tmpKey_3, _tmpTrackedPlayersCollection);
              }
              final String _tmpKey_4 = _cursor.getString(_cursorIndexOfOpponentPlayerUuid);
              ArrayList<Player> _tmpOpponentPlayersCollection = _collectionOpponentPlayer.get(_tmpKey_4);
              if (_tmpOpponentPlayersCollection == null) {
                _tmpOpponentPlayersCollection = new ArrayList<Player>();
                _collectionOpponentPlayer.put(_tmpKey_4, _tmpOpponentPlayersCollection);
              }
            }
            // Resets the cursor after the key pass; the build step positions it with moveToFirst.
            _cursor.moveToPosition(-1);
            // Relation fetches run in the same order as in getMatch, sets first, then scoring
            // rule, tracking mode and both players.
            __fetchRelationshipMatchSetAscomPrideroAndroidPersistenceBoMatchSetTracking(_collectionMatchSetTracking);
            __fetchRelationshipScoringRuleAscomPrideroAndroidPersistenceModelsScoringRule(_collectionScoringRule);
            __fetchRelationshipTrackingModeAscomPrideroAndroidPersistenceModelsTrackingMode(_collectionTrackingMode);
            __fetchRelationshipPlayerAscomPrideroAndroidPersistenceModelsPlayer(_collectionTrackedPlayer);
            __fetchRelationshipPlayerAscomPrideroAndroidPersistenceModelsPlayer(_collectionOpponentPlayer);
            final MatchTracking _result;
            // An empty cursor, for example after the match row has been deleted, makes this
            // emission null.
            if (_cursor.moveToFirst()) {
              final Match _tmpMatch;
              // As in getMatch, the uuid matched by the WHERE clause is non-null, so a Match is
              // built whenever a row exists.
              if (!(_cursor.isNull(_cursorIndexOfIsDeleted) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfDetails) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfTrackedPlayerSetsWon) && _cursor.isNull(_cursorIndexOfOpponentPlayerSetsWon) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfIsTrackedPlayerFirstServer) && _cursor.isNull(_cursorIndexOfTrackedPlayerCurrentGameScores) && _cursor.isNull(_cursorIndexOfOpponentPlayerCurrentGameScores) && _cursor.isNull(_cursorIndexOfTrackedPlayerGamesWonInSets) && _cursor.isNull(_cursorIndexOfOpponentPlayerGamesWonInSets) && _cursor.isNull(_cursorIndexOfTrackedPlayerUuid) && _cursor.isNull(_cursorIndexOfOpponentPlayerUuid) && _cursor.isNull(_cursorIndexOfTrackingModeUuid) && _cursor.isNull(_cursorIndexOfScoringRuleUuid) && _cursor.isNull(_cursorIndexOfStartedAt))) {
                final String _tmpDetails;
                _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
                final long _tmpDuration;
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                final int _tmpTrackedPlayerSetsWon;
                _tmpTrackedPlayerSetsWon = _cursor.getInt(_cursorIndexOfTrackedPlayerSetsWon);
                final int _tmpOpponentPlayerSetsWon;
                _tmpOpponentPlayerSetsWon = _cursor.getInt(_cursorIndexOfOpponentPlayerSetsWon);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfState);
                final State _tmpState;
                // The stored state int goes through the same converter as in getMatch.
                _tmpState = __converters.fromOrdinalState(_tmp);
                final Boolean _tmpIsTrackedPlayerFirstServer;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIsTrackedPlayerFirstServer)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getInt(_cursorIndexOfIsTrackedPlayerFirstServer);
                }
                // Three-way flag: NULL gives null, 0 gives false, other values give true.
                _tmpIsTrackedPlayerFirstServer = _tmp_1 == null ? null : _tmp_1 != 0;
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
                // Constructor arguments follow the column order read above; shared columns are set
                // afterwards.
                _tmpMatch = new Match(_tmpDetails,_tmpDuration,_tmpTrackedPlayerSetsWon,_tmpOpponentPlayerSetsWon,_tmpState,_tmpIsTrackedPlayerFirstServer,_tmpTrackedPlayerCurrentGameScores,_tmpOpponentPlayerCurrentGameScores,_tmpTrackedPlayerGamesWonInSets,_tmpOpponentPlayerGamesWonInSets,_tmpTrackedPlayerUuid,_tmpOpponentPlayerUuid,_tmpTrackingModeUuid,_tmpScoringRuleUuid,_tmpStartedAt);
                _tmpMatch.setDeleted(_cursor.getInt(_cursorIndexOfIsDeleted) != 0);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                _tmpMatch.setCreatedAt(_tmpCreatedAt);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                _tmpMatch.setUpdatedAt(_tmpUpdatedAt);
                final String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                _tmpMatch.setUuid(_tmpUuid);
              } else {
                _tmpMatch = null;
              }
              // The lookups reuse the key values of this run, so they find this run's filled
              // lists.
              final ArrayList<MatchSetTracking> _tmpMatchSetTrackingsCollection_1;
              final String _tmpKey_5 = _cursor.getString(_cursorIndexOfUuid);
              _tmpMatchSetTrackingsCollection_1 = _collectionMatchSetTracking.get(_tmpKey_5);
              final ArrayList<ScoringRule> _tmpScoringRulesCollection_1;
              final String _tmpKey_6 = _cursor.getString(_cursorIndexOfScoringRuleUuid);
              _tmpScoringRulesCollection_1 = _collectionScoringRule.get(_tmpKey_6);
              final ArrayList<TrackingMode> _tmpTrackingModesCollection_1;
              final String _tmpKey_7 = _cursor.getString(_cursorIndexOfTrackingModeUuid);
              _tmpTrackingModesCollection_1 = _collectionTrackingMode.get(_tmpKey_7);
              final ArrayList<Player> _tmpTrackedPlayersCollection_1;
              final String _tmpKey_8 = _cursor.getString(_cursorIndexOfTrackedPlayerUuid);
              _tmpTrackedPlayersCollection_1 = _collectionTrackedPlayer.get(_tmpKey_8);
              final ArrayList<Player> _tmpOpponentPlayersCollection_1;
              final String _tmpKey_9 = _cursor.getString(_cursorIndexOfOpponentPlayerUuid);
              _tmpOpponentPlayersCollection_1 = _collectionOpponentPlayer.get(_tmpKey_9);
              // Empty lists stand in for missing ones, so the emitted object carries no null
              // collection.
              _result = new MatchTracking(_tmpMatch,(_tmpMatchSetTrackingsCollection_1 != null ? _tmpMatchSetTrackingsCollection_1 : new ArrayList<MatchSetTracking>()),(_tmpScoringRulesCollection_1 != null ? _tmpScoringRulesCollection_1 : new ArrayList<ScoringRule>()),(_tmpTrackingModesCollection_1 != null ? _tmpTrackingModesCollection_1 : new ArrayList<TrackingMode>()),(_tmpTrackedPlayersCollection_1 != null ? _tmpTrackedPlayersCollection_1 : new ArrayList<Player>()),(_tmpOpponentPlayersCollection_1 != null ? _tmpOpponentPlayersCollection_1 : new ArrayList<Player>()));
            } else {
              _result = null;
            }
            // Commits this run's read transaction; an exception skips it and endTransaction rolls
            // back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed; the statement stays acquired for the next reload.
            _cursor.close();
          }
        } finally {
          // Ends the per-run transaction on every path.
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Fills PointTracking lists keyed by game uuid with the Point rows whose gameUuid is among the
  // keys, each Point wrapped in a PointTracking. The Game fetcher calls it with one empty list per
  // game; games without points keep an empty list.
  private void __fetchRelationshipPointAscomPrideroAndroidPersistenceBoPointTracking(
      final ArrayMap<String, ArrayList<PointTracking>> _map) {
    // A live view of the map's keys; its size decides between the batch path and the single query.
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, so no query is run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // 999 keeps each statement within SQLite's default limit on bound parameters. Example: 2,500
    // game uuids run as batches of 999, 999 and 502.
    if (_map.size() > 999) {
      // A batch map holds the caller's own list objects, so Points added during the recursive call
      // land in the original map's lists.
      ArrayMap<String, ArrayList<PointTracking>> _tmpInnerMap = new ArrayMap<String, ArrayList<PointTracking>>(999);
      // Counts entries in the current batch, while _mapIndex tracks the position in the full map.
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      // Walks the map by index and cuts a batch whenever 999 entries have been gathered.
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is fetched at once, then a fresh map is started and the counter restarts at
        // 0.
        if (_tmpIndex == 999) {
          __fetchRelationshipPointAscomPrideroAndroidPersistenceBoPointTracking(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<PointTracking>>(999);
          _tmpIndex = 0;
        }
      }
      // The trailing partial batch, for example the last 502 of 2,500 keys; skipped when the count
      // is an exact multiple of 999.
      if (_tmpIndex > 0) {
        __fetchRelationshipPointAscomPrideroAndroidPersistenceBoPointTracking(_tmpInnerMap);
      }
      // The batches did all the work; the single-query path below is not run for the large map.
      return;
    }
    // Builds the SQL in pieces, because the number of placeholders depends on the key count.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are selected by name, and the lookups below find them by name too, so their order in
    // this list does not matter to the reader.
    _stringBuilder.append("SELECT `isDeleted`,`createdAt`,`updatedAt`,`uuid`,`pointNo`,`trackedPlayerPoints`,`trackedPlayerScores`,`opponentPlayerPoints`,`opponentPlayerScores`,`notes`,`isPointScoredByTrackedPlayer`,`isServedByTrackedPlayer`,`gameUuid`,`firstServeId`,`secondServeId` FROM `Point` WHERE `gameUuid` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one placeholder per key, separated by commas; for 3 keys the clause ends in (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments precede the keys, so the argument count equals the key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order, which IN does not care about. A null key is bound as NULL,
    // and `gameUuid IN (NULL)` matches no row.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // false: this cursor is read once, front to back, so no in-memory copy is requested.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // getColumnIndex returns -1 for an absent column instead of throwing; in that case the
      // method returns, the lists stay empty and the finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "gameUuid");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The remaining lookups throw if a column is missing, since every one of them is needed to
      // build a Point.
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
      // Each row is routed to the list of its game. Rows are appended in cursor order; the query
      // has no ORDER BY, so point order within a list follows whatever order SQLite returns.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // A key without a list in this map is skipped; with the IN filter built from the same
        // keys, each returned row normally finds its list.
        final ArrayList<PointTracking> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Point _tmpPoint;
          // Point stays null only if all fifteen columns are NULL. The row matched the IN list on
          // a non-null gameUuid, so this test is false and a Point is built.
          if (!(_cursor.isNull(_cursorIndexOfIsDeleted) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfPointNo) && _cursor.isNull(_cursorIndexOfTrackedPlayerPoints) && _cursor.isNull(_cursorIndexOfTrackedPlayerScores) && _cursor.isNull(_cursorIndexOfOpponentPlayerPoints) && _cursor.isNull(_cursorIndexOfOpponentPlayerScores) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfIsPointScoredByTrackedPlayer) && _cursor.isNull(_cursorIndexOfIsServedByTrackedPlayer) && _cursor.isNull(_cursorIndexOfGameUuid) && _cursor.isNull(_cursorIndexOfFirstServeId) && _cursor.isNull(_cursorIndexOfSecondServeId))) {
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
            // The flag is a primitive boolean here: 0 gives false and any other int true, with no
            // separate null case.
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
            // Eleven positional arguments in which four ints alternate between points and scores
            // of the two players; swapping two of them would still compile, so their order must
            // follow the Point constructor.
            _tmpPoint = new Point(_tmpPointNo,_tmpTrackedPlayerPoints,_tmpTrackedPlayerScores,_tmpOpponentPlayerPoints,_tmpOpponentPlayerScores,_tmpNotes,_tmpIsPointScoredByTrackedPlayer,_tmpIsServedByTrackedPlayer,_tmpGameUuid,_tmpFirstServeId,_tmpSecondServeId);
            final boolean _tmpIsDeleted;
            _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
            // The four shared columns are applied through setters, as for every entity in this
            // class.
            _tmpPoint.setDeleted(_tmpIsDeleted);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _tmpPoint.setCreatedAt(_tmpCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _tmpPoint.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _tmpPoint.setUuid(_tmpUuid);
          } else {
            _tmpPoint = null;
          }
          // PointTracking takes only the Point; it holds no further relation loaded here.
          final PointTracking _item = new PointTracking(_tmpPoint);
          _tmpRelation.add(_item);
        }
      }
    } finally {
      // Closed on every exit, including the early return for a missing key column.
      _cursor.close();
    }
  }

  // Fills GameType lists keyed by GameType uuid, which the Game fetcher collects from each game's
  // gameTypeUuid. Games that share a game type share one key and so one list object, filled once
  // here.
  private void __fetchRelationshipGameTypeAscomPrideroAndroidPersistenceModelsGameType(
      final ArrayMap<String, ArrayList<GameType>> _map) {
    // The key set drives both the empty check and the binding loop below.
    final Set<String> __mapKeySet = _map.keySet();
    // No game types to fetch, so no query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Same batching as the Point fetcher; with 1,000 keys it makes one call with 999 and one with
    // 1.
    if (_map.size() > 999) {
      // The batch map holds references to the caller's lists, so results reach the original map.
      ArrayMap<String, ArrayList<GameType>> _tmpInnerMap = new ArrayMap<String, ArrayList<GameType>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // On a full batch, fetch it and start over with a new map.
        if (_tmpIndex == 999) {
          __fetchRelationshipGameTypeAscomPrideroAndroidPersistenceModelsGameType(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<GameType>>(999);
          _tmpIndex = 0;
        }
      }
      // Fetches whatever is left after the last full batch.
      if (_tmpIndex > 0) {
        __fetchRelationshipGameTypeAscomPrideroAndroidPersistenceModelsGameType(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The title and four expression columns are read as plain strings; nothing here evaluates
    // them.
    _stringBuilder.append("SELECT `isDeleted`,`createdAt`,`updatedAt`,`uuid`,`title`,`nextScoreExpr`,`gameWonExpr`,`isServeSwitchedExpr`,`courtSideExpr` FROM `GameType` WHERE `uuid` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder per GameType uuid.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null key, from a game whose gameTypeUuid is NULL, binds as NULL and matches nothing.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Single forward pass, so no cursor copy is requested.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // The key column is uuid itself, because the map is keyed by the GameType's own uuid.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "uuid");
      // If the key column were absent, no GameType is added and the cursor is still closed.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfNextScoreExpr = CursorUtil.getColumnIndexOrThrow(_cursor, "nextScoreExpr");
      final int _cursorIndexOfGameWonExpr = CursorUtil.getColumnIndexOrThrow(_cursor, "gameWonExpr");
      final int _cursorIndexOfIsServeSwitchedExpr = CursorUtil.getColumnIndexOrThrow(_cursor, "isServeSwitchedExpr");
      final int _cursorIndexOfCourtSideExpr = CursorUtil.getColumnIndexOrThrow(_cursor, "courtSideExpr");
      // One GameType per matching row; the rows arrive in no specified order.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<GameType> _tmpRelation = _map.get(_tmpKey);
        // Unlike Point or SetType, there is no all-NULL check and no wrapper: a GameType is built
        // for each matching row and added directly.
        if (_tmpRelation != null) {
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
          // Five constructor arguments in SELECT order, all strings.
          final GameType _item = new GameType(_tmpTitle,_tmpNextScoreExpr,_tmpGameWonExpr,_tmpIsServeSwitchedExpr,_tmpCourtSideExpr);
          final boolean _tmpIsDeleted;
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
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
          // Added to the shared list, so every GameTracking whose game has this type sees the same
          // GameType.
          _tmpRelation.add(_item);
        }
      }
    } finally {
      // Released on every exit path, early return included.
      _cursor.close();
    }
  }

  // Fills GameTracking lists keyed by set uuid with the Game rows of those sets, each carrying its
  // Points and its GameType. Like getMatch, it reads its cursor twice: one pass gathers game uuids
  // and game-type uuids, the nested fetchers fill them, and a second pass builds the GameTracking
  // objects.
  private void __fetchRelationshipGameAscomPrideroAndroidPersistenceBoGameTracking(
      final ArrayMap<String, ArrayList<GameTracking>> _map) {
    // The set uuids collected by the MatchSet fetcher.
    final Set<String> __mapKeySet = _map.keySet();
    // Sets with no games never reach this point; an empty map means no query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Batching by 999; for 1,998 set uuids it recurses twice with 999 each and skips the trailing
    // branch.
    if (_map.size() > 999) {
      // Each batch shares list objects with the caller's map.
      ArrayMap<String, ArrayList<GameTracking>> _tmpInnerMap = new ArrayMap<String, ArrayList<GameTracking>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch of set uuids is fetched before a new batch map begins.
        if (_tmpIndex == 999) {
          __fetchRelationshipGameAscomPrideroAndroidPersistenceBoGameTracking(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<GameTracking>>(999);
          _tmpIndex = 0;
        }
      }
      // Remainder batch after the last full one.
      if (_tmpIndex > 0) {
        __fetchRelationshipGameAscomPrideroAndroidPersistenceBoGameTracking(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Twenty columns: the game's counters, per-set game counts, state, duration, serve flags, the
    // two foreign keys, the match start time and the serve ids of the current point.
    _stringBuilder.append("SELECT `isDeleted`,`createdAt`,`updatedAt`,`uuid`,`gameNo`,`trackedPlayerPoints`,`opponentPlayerPoints`,`trackedPlayerScores`,`opponentPlayerScores`,`trackedPlayerGamesWonInSet`,`opponentPlayerGamesWonInSet`,`state`,`duration`,`isTrackedPlayerFirstServer`,`isFirstServeOut`,`gameTypeUuid`,`setUuid`,`matchStartedAt`,`currentPointFirstServeId`,`currentPointSecondServeId` FROM `Game` WHERE `setUuid` IN (");
    final int _inputSize = __mapKeySet.size();
    // Placeholders for each set uuid in this call.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null set uuid binds as NULL and finds no games.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // true here, unlike the single-pass fetchers: this cursor is reset and read a second time, so
    // Room may copy it into memory.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true);
    try {
      // Games are grouped by setUuid, the column linking a game to its set.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "setUuid");
      // Without the key column nothing is loaded; the finally block closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Name lookups throw if a selected column is missing from the cursor.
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
      // Point lists are keyed by game uuid; GameType lists by gameTypeUuid, so games of one type
      // share a list.
      final ArrayMap<String, ArrayList<PointTracking>> _collectionPoint = new ArrayMap<String, ArrayList<PointTracking>>();
      final ArrayMap<String, ArrayList<GameType>> _collectionGameType = new ArrayMap<String, ArrayList<GameType>>();
      // Key pass only: no Game objects are created yet.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfUuid);
        ArrayList<PointTracking> _tmpPointsCollection = _collectionPoint.get(_tmpKey);
        if (_tmpPointsCollection == null) {
          _tmpPointsCollection = new ArrayList<PointTracking>();
          _collectionPoint.put(_tmpKey, _tmpPointsCollection);
        }
        // A NULL gameTypeUuid yields a null key, whose list stays empty after the fetch.
        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfGameTypeUuid);
        ArrayList<GameType> _tmpGameTypesCollection = _collectionGameType.get(_tmpKey_1);
        if (_tmpGameTypesCollection == null) {
          _tmpGameTypesCollection = new ArrayList<GameType>();
          _collectionGameType.put(_tmpKey_1, _tmpGameTypesCollection);
        }
      }
      // Resets to before the first row; without it the building loop's moveToNext would find the
      // cursor already exhausted and no games would be added.
      _cursor.moveToPosition(-1);
      // Both child fetchers finish before any GameTracking is built, because the building pass
      // hands over the lists they fill.
      __fetchRelationshipPointAscomPrideroAndroidPersistenceBoPointTracking(_collectionPoint);
      __fetchRelationshipGameTypeAscomPrideroAndroidPersistenceModelsGameType(_collectionGameType);
      // Building pass: each game is appended to its set's list in cursor order.
      while (_cursor.moveToNext()) {
        final String _tmpKey_2 = _cursor.getString(_itemKeyIndex);
        // A row whose set has no list in this map is skipped.
        final ArrayList<GameTracking> _tmpRelation = _map.get(_tmpKey_2);
        if (_tmpRelation != null) {
          final Game _tmpGame;
          // Game stays null only when all twenty columns are NULL; the setUuid matched the IN list
          // and is non-null, so a Game is built.
          if (!(_cursor.isNull(_cursorIndexOfIsDeleted) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfGameNo) && _cursor.isNull(_cursorIndexOfTrackedPlayerPoints) && _cursor.isNull(_cursorIndexOfOpponentPlayerPoints) && _cursor.isNull(_cursorIndexOfTrackedPlayerScores) && _cursor.isNull(_cursorIndexOfOpponentPlayerScores) && _cursor.isNull(_cursorIndexOfTrackedPlayerGamesWonInSet) && _cursor.isNull(_cursorIndexOfOpponentPlayerGamesWonInSet) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfIsTrackedPlayerFirstServer) && _cursor.isNull(_cursorIndexOfIsFirstServeOut) && _cursor.isNull(_cursorIndexOfGameTypeUuid) && _cursor.isNull(_cursorIndexOfSetUuid) && _cursor.isNull(_cursorIndexOfMatchStartedAt) && _cursor.isNull(_cursorIndexOfCurrentPointFirstServeId) && _cursor.isNull(_cursorIndexOfCurrentPointSecondServeId))) {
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
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfState);
            final State _tmpState;
            // The state int is converted the same way as a match's.
            _tmpState = __converters.fromOrdinalState(_tmp);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            // A primitive boolean on Game, unlike the nullable Boolean on Match: 0 gives false,
            // any other int true.
            final boolean _tmpIsTrackedPlayerFirstServer;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTrackedPlayerFirstServer);
            _tmpIsTrackedPlayerFirstServer = _tmp_1 != 0;
            final boolean _tmpIsFirstServeOut;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFirstServeOut);
            // isFirstServeOut follows the same int-to-boolean rule.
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
            // Sixteen positional arguments in SELECT order, without the four shared columns;
            // points and scores alternate between players, so the order has to match the Game
            // constructor.
            _tmpGame = new Game(_tmpGameNo,_tmpTrackedPlayerPoints,_tmpOpponentPlayerPoints,_tmpTrackedPlayerScores,_tmpOpponentPlayerScores,_tmpTrackedPlayerGamesWonInSet,_tmpOpponentPlayerGamesWonInSet,_tmpState,_tmpDuration,_tmpIsTrackedPlayerFirstServer,_tmpIsFirstServeOut,_tmpGameTypeUuid,_tmpSetUuid,_tmpMatchStartedAt,_tmpCurrentPointFirstServeId,_tmpCurrentPointSecondServeId);
            final boolean _tmpIsDeleted;
            _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
            _tmpGame.setDeleted(_tmpIsDeleted);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _tmpGame.setCreatedAt(_tmpCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _tmpGame.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            // The game's uuid is also the key of its points list, read again below.
            _tmpGame.setUuid(_tmpUuid);
          } else {
            _tmpGame = null;
          }
          final ArrayList<PointTracking> _tmpPointsCollection_1;
          // Looks up the lists by the same uuid and gameTypeUuid values used in the key pass.
          final String _tmpKey_3 = _cursor.getString(_cursorIndexOfUuid);
          _tmpPointsCollection_1 = _collectionPoint.get(_tmpKey_3);
          final ArrayList<GameType> _tmpGameTypesCollection_1;
          final String _tmpKey_4 = _cursor.getString(_cursorIndexOfGameTypeUuid);
          _tmpGameTypesCollection_1 = _collectionGameType.get(_tmpKey_4);
          // Missing lists become new empty lists; present ones pass by reference, so games of one
          // type share one GameType list.
          final GameTracking _item_1 = new GameTracking(_tmpGame,(_tmpPointsCollection_1 != null ? _tmpPointsCollection_1 : new ArrayList<PointTracking>()),(_tmpGameTypesCollection_1 != null ? _tmpGameTypesCollection_1 : new ArrayList<GameType>()));
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the cursor after both passes, or on an exception thrown by a nested fetcher.
      _cursor.close();
    }
  }

  // Fills ScatterData lists keyed by set uuid with the ScatterData rows of those sets. Seven
  // columns are int codes turned back into typed values through __converters, one converter method
  // per column; nothing further is loaded per row.
  private void __fetchRelationshipScatterDataAscomPrideroAndroidPersistenceModelsScatterData(
      final ArrayMap<String, ArrayList<ScatterData>> _map) {
    // Keys are the uuids of the sets being loaded.
    final Set<String> __mapKeySet = _map.keySet();
    // No sets, no query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Batches of 999; for 1,000 set uuids, one call with 999 keys and one with the 1 left over.
    if (_map.size() > 999) {
      // The batch map shares the caller's list objects.
      ArrayMap<String, ArrayList<ScatterData>> _tmpInnerMap = new ArrayMap<String, ArrayList<ScatterData>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Full batch reached: query it and reset.
        if (_tmpIndex == 999) {
          __fetchRelationshipScatterDataAscomPrideroAndroidPersistenceModelsScatterData(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ScatterData>>(999);
          _tmpIndex = 0;
        }
      }
      // Fetches the remainder, if any.
      if (_tmpIndex > 0) {
        __fetchRelationshipScatterDataAscomPrideroAndroidPersistenceModelsScatterData(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Fourteen columns: four shared, two serve flags, seven coded values and the owning setUuid.
    _stringBuilder.append("SELECT `isDeleted`,`createdAt`,`updatedAt`,`uuid`,`isForServe`,`isFirstServe`,`courtAreaType`,`courtSide`,`rallyResults`,`shotType`,`spinType`,`shotDirectionType`,`shotIntentionType`,`setUuid` FROM `ScatterData` WHERE `setUuid` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each set uuid is bound in turn; a null one binds as NULL and matches nothing.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Read once, front to back, so no copy is requested.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // Rows are grouped by the owning set's uuid.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "setUuid");
      // If the column is missing, the lists stay empty and the cursor is closed.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfIsForServe = CursorUtil.getColumnIndexOrThrow(_cursor, "isForServe");
      final int _cursorIndexOfIsFirstServe = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstServe");
      final int _cursorIndexOfCourtAreaType = CursorUtil.getColumnIndexOrThrow(_cursor, "courtAreaType");
      final int _cursorIndexOfCourtSide = CursorUtil.getColumnIndexOrThrow(_cursor, "courtSide");
      final int _cursorIndexOfRallyResults = CursorUtil.getColumnIndexOrThrow(_cursor, "rallyResults");
      final int _cursorIndexOfShotType = CursorUtil.getColumnIndexOrThrow(_cursor, "shotType");
      final int _cursorIndexOfSpinType = CursorUtil.getColumnIndexOrThrow(_cursor, "spinType");
      final int _cursorIndexOfShotDirectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "shotDirectionType");
      final int _cursorIndexOfShotIntentionType = CursorUtil.getColumnIndexOrThrow(_cursor, "shotIntentionType");
      final int _cursorIndexOfSetUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "setUuid");
      // Rows are added in cursor order; no ORDER BY is given.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<ScatterData> _tmpRelation = _map.get(_tmpKey);
        // No all-NULL check: a ScatterData is built for each matching row and added without a
        // wrapper.
        if (_tmpRelation != null) {
          final boolean _tmpIsForServe;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsForServe);
          // isForServe and isFirstServe are stored as ints: 0 gives false, others true.
          _tmpIsForServe = _tmp != 0;
          final boolean _tmpIsFirstServe;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsFirstServe);
          _tmpIsFirstServe = _tmp_1 != 0;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfCourtAreaType);
          final CourtAreaType _tmpCourtAreaType;
          // Each coded column uses its own converter; the stored int has to be a value that
          // converter accepts.
          _tmpCourtAreaType = __converters.fromOrdinalCourtAreaType(_tmp_2);
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfCourtSide);
          final CourtSide _tmpCourtSide;
          _tmpCourtSide = __converters.fromOrdinalCourtSide(_tmp_3);
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfRallyResults);
          final RallyResultType _tmpRallyResults;
          // The rallyResults column yields one RallyResultType value per row.
          _tmpRallyResults = __converters.fromOrdinalRallyResultType(_tmp_4);
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfShotType);
          final ShotType _tmpShotType;
          _tmpShotType = __converters.fromOrdinalShotType(_tmp_5);
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfSpinType);
          final SpinType _tmpSpinType;
          // The spin code goes through fromOrdinalSpinType in the same way as the other coded
          // columns.
          _tmpSpinType = __converters.fromOrdinalSpinType(_tmp_6);
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfShotDirectionType);
          final ShotDirectionType _tmpShotDirectionType;
          _tmpShotDirectionType = __converters.fromOrdinalShotDirectionType(_tmp_7);
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfShotIntentionType);
          final ShotIntentionType _tmpShotIntentionType;
          // The last of the seven conversions; the direction and intention codes are separate
          // columns with separate converters.
          _tmpShotIntentionType = __converters.fromOrdinalShotIntentionType(_tmp_8);
          final String _tmpSetUuid;
          _tmpSetUuid = _cursor.getString(_cursorIndexOfSetUuid);
          // Ten constructor arguments in SELECT order; the four shared columns follow through
          // setters.
          final ScatterData _item_1 = new ScatterData(_tmpIsForServe,_tmpIsFirstServe,_tmpCourtAreaType,_tmpCourtSide,_tmpRallyResults,_tmpShotType,_tmpSpinType,_tmpShotDirectionType,_tmpShotIntentionType,_tmpSetUuid);
          final boolean _tmpIsDeleted;
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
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
          // Each ScatterData joins the list of its set.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closed on every exit path.
      _cursor.close();
    }
  }

  // Fills SetTypeTracking lists keyed by SetType uuid, which the MatchSet fetcher collects from
  // each set's setTypeUuid. Each SetType is wrapped in a SetTypeTracking; sets of the same type
  // share one key and one list.
  private void __fetchRelationshipSetTypeAscomPrideroAndroidPersistenceBoSetTypeTracking(
      final ArrayMap<String, ArrayList<SetTypeTracking>> _map) {
    // The set-type uuids to look up.
    final Set<String> __mapKeySet = _map.keySet();
    // No set types referenced, so no query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Batches of 999 keys, sharing the caller's lists.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<SetTypeTracking>> _tmpInnerMap = new ArrayMap<String, ArrayList<SetTypeTracking>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Full batch: query, then start a fresh batch map.
        if (_tmpIndex == 999) {
          __fetchRelationshipSetTypeAscomPrideroAndroidPersistenceBoSetTypeTracking(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<SetTypeTracking>>(999);
          _tmpIndex = 0;
        }
      }
      // Queries the leftover keys.
      if (_tmpIndex > 0) {
        __fetchRelationshipSetTypeAscomPrideroAndroidPersistenceBoSetTypeTracking(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Title and three expression columns; the expressions are loaded as strings and not evaluated
    // here.
    _stringBuilder.append("SELECT `isDeleted`,`createdAt`,`updatedAt`,`uuid`,`title`,`setWonExpr`,`maxGamesExpr`,`isScoreValidExpr` FROM `SetType` WHERE `uuid` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null setTypeUuid binds as NULL and stays without a SetType.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // One pass, so no copy.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // Keyed by the SetType's own uuid column.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "uuid");
      // Without it nothing is added and the cursor is closed.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSetWonExpr = CursorUtil.getColumnIndexOrThrow(_cursor, "setWonExpr");
      final int _cursorIndexOfMaxGamesExpr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxGamesExpr");
      final int _cursorIndexOfIsScoreValidExpr = CursorUtil.getColumnIndexOrThrow(_cursor, "isScoreValidExpr");
      // One wrapped SetType per matching row.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<SetTypeTracking> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final SetType _tmpSetType;
          // SetType stays null only if all eight columns are NULL; the row matched on a non-null
          // uuid, so a SetType is built and then wrapped.
          if (!(_cursor.isNull(_cursorIndexOfIsDeleted) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSetWonExpr) && _cursor.isNull(_cursorIndexOfMaxGamesExpr) && _cursor.isNull(_cursorIndexOfIsScoreValidExpr))) {
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSetWonExpr;
            _tmpSetWonExpr = _cursor.getString(_cursorIndexOfSetWonExpr);
            final String _tmpMaxGamesExpr;
            _tmpMaxGamesExpr = _cursor.getString(_cursorIndexOfMaxGamesExpr);
            final String _tmpIsScoreValidExpr;
            _tmpIsScoreValidExpr = _cursor.getString(_cursorIndexOfIsScoreValidExpr);
            // Four string arguments in SELECT order.
            _tmpSetType = new SetType(_tmpTitle,_tmpSetWonExpr,_tmpMaxGamesExpr,_tmpIsScoreValidExpr);
            final boolean _tmpIsDeleted;
            _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
            _tmpSetType.setDeleted(_tmpIsDeleted);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _tmpSetType.setCreatedAt(_tmpCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _tmpSetType.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _tmpSetType.setUuid(_tmpUuid);
          } else {
            _tmpSetType = null;
          }
          // SetTypeTracking takes only the SetType here; a null SetType would still be wrapped and
          // added.
          final SetTypeTracking _item = new SetTypeTracking(_tmpSetType);
          _tmpRelation.add(_item);
        }
      }
    } finally {
      // Released on every exit path.
      _cursor.close();
    }
  }

  // Fills MatchSetStats lists keyed by set uuid with the statistics rows of those sets. It has no
  // nested relations; each row becomes one MatchSetStats of eighteen int counters plus its
  // setUuid.
  private void __fetchRelationshipMatchSetStatsAscomPrideroAndroidPersistenceModelsMatchSetStats(
      final ArrayMap<String, ArrayList<MatchSetStats>> _map) {
    // The set uuids gathered by the MatchSet fetcher.
    final Set<String> __mapKeySet = _map.keySet();
    // Nothing to fetch without keys.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Batches of 999, so 3,000 keys become three batches of 999 and one of 3.
    if (_map.size() > 999) {
      // Batch maps reference the original lists, so results reach the caller.
      ArrayMap<String, ArrayList<MatchSetStats>> _tmpInnerMap = new ArrayMap<String, ArrayList<MatchSetStats>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Full batch: query it and restart the count.
        if (_tmpIndex == 999) {
          __fetchRelationshipMatchSetStatsAscomPrideroAndroidPersistenceModelsMatchSetStats(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<MatchSetStats>>(999);
          _tmpIndex = 0;
        }
      }
      // Queries the partial batch at the end.
      if (_tmpIndex > 0) {
        __fetchRelationshipMatchSetStatsAscomPrideroAndroidPersistenceModelsMatchSetStats(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Eighteen counters plus setUuid and the four shared columns; every counter is read as an int.
    _stringBuilder.append("SELECT `isDeleted`,`createdAt`,`updatedAt`,`uuid`,`pointsTotal`,`pointsWon`,`servesTotal`,`firstServesCount`,`secondServesCount`,`servesWon`,`firstServesWon`,`secondServesWon`,`returnsTotal`,`firstReturnsCount`,`secondReturnCount`,`returnsWon`,`firstReturnsWon`,`secondReturnsWon`,`breakPointsForTotal`,`breakPointsForWon`,`breakPointsAgainstTotal`,`breakPointsAgainstWon`,`setUuid` FROM `MatchSetStats` WHERE `setUuid` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null set uuid binds as NULL and matches nothing.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Single pass, so no copy.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // Grouped by the owning set's uuid.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "setUuid");
      // Missing key column: return with the lists untouched.
      if (_itemKeyIndex == -1) {
        return;
      }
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
      // Each stats row is added to its set's list in cursor order.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<MatchSetStats> _tmpRelation = _map.get(_tmpKey);
        // No all-NULL check: a MatchSetStats is built for each matching row.
        if (_tmpRelation != null) {
          final int _tmpPointsTotal;
          // Counters are read in the order the constructor takes them.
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
          // Nineteen positional arguments, eighteen of them ints; swapping a pair such as
          // firstServesWon and secondServesWon would still compile, so this order must follow the
          // MatchSetStats constructor.
          final MatchSetStats _item_1 = new MatchSetStats(_tmpPointsTotal,_tmpPointsWon,_tmpServesTotal,_tmpFirstServesCount,_tmpSecondServesCount,_tmpServesWon,_tmpFirstServesWon,_tmpSecondServesWon,_tmpReturnsTotal,_tmpFirstReturnsCount,_tmpSecondReturnCount,_tmpReturnsWon,_tmpFirstReturnsWon,_tmpSecondReturnsWon,_tmpBreakPointsForTotal,_tmpBreakPointsForWon,_tmpBreakPointsAgainstTotal,_tmpBreakPointsAgainstWon,_tmpSetUuid);
          final boolean _tmpIsDeleted;
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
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
          // Added directly, without a wrapper.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closed on every exit path.
      _cursor.close();
    }
  }

  // Fills ServeStats lists keyed by set uuid with the serve statistics rows of those sets; each
  // row gives seven int counters plus setUuid, with no nested relations.
  private void __fetchRelationshipServeStatsAscomPrideroAndroidPersistenceModelsServeStats(
      final ArrayMap<String, ArrayList<ServeStats>> _map) {
    // Set uuids to look up.
    final Set<String> __mapKeySet = _map.keySet();
    // Empty map: no query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Batching by 999 keys; for example 1,500 keys become 999 and 501.
    if (_map.size() > 999) {
      // The batch map references the caller's lists.
      ArrayMap<String, ArrayList<ServeStats>> _tmpInnerMap = new ArrayMap<String, ArrayList<ServeStats>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Full batch reached.
        if (_tmpIndex == 999) {
          __fetchRelationshipServeStatsAscomPrideroAndroidPersistenceModelsServeStats(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ServeStats>>(999);
          _tmpIndex = 0;
        }
      }
      // Remainder batch.
      if (_tmpIndex > 0) {
        __fetchRelationshipServeStatsAscomPrideroAndroidPersistenceModelsServeStats(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects from ServeStats; ReturnStats uses several of the same column names but is a separate
    // table with its own fetcher.
    _stringBuilder.append("SELECT `isDeleted`,`createdAt`,`updatedAt`,`uuid`,`aces`,`unreturnedServes`,`doubleFaults`,`footFaults`,`firstServeIn`,`pointsWonOn1stServe`,`pointsWonOn2ndServe`,`setUuid` FROM `ServeStats` WHERE `setUuid` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Null keys bind as NULL and match nothing.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // One pass, no copy.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // Grouped by the owning set's uuid.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "setUuid");
      // Without the key column, no ServeStats is added.
      if (_itemKeyIndex == -1) {
        return;
      }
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
      // One ServeStats per matching row, in cursor order.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<ServeStats> _tmpRelation = _map.get(_tmpKey);
        // Built without an all-NULL check.
        if (_tmpRelation != null) {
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
          // Eight positional arguments, seven of them ints; the order must follow the ServeStats
          // constructor.
          final ServeStats _item_1 = new ServeStats(_tmpAces,_tmpUnreturnedServes,_tmpDoubleFaults,_tmpFootFaults,_tmpFirstServeIn,_tmpPointsWonOn1stServe,_tmpPointsWonOn2ndServe,_tmpSetUuid);
          final boolean _tmpIsDeleted;
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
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
          // Added to the set's list directly.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closed on every exit.
      _cursor.close();
    }
  }

  // Fills ReturnStats lists keyed by set uuid with the return statistics rows of those sets; each
  // row gives eight int counters plus setUuid, with no nested relations.
  private void __fetchRelationshipReturnStatsAscomPrideroAndroidPersistenceModelsReturnStats(
      final ArrayMap<String, ArrayList<ReturnStats>> _map) {
    // Set uuids to look up.
    final Set<String> __mapKeySet = _map.keySet();
    // No keys, no query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Batches of 999; for example 999 keys exactly stay on the single-query path, 1,000 do not.
    if (_map.size() > 999) {
      // Batch map holding the caller's lists.
      ArrayMap<String, ArrayList<ReturnStats>> _tmpInnerMap = new ArrayMap<String, ArrayList<ReturnStats>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Full batch: query and reset.
        if (_tmpIndex == 999) {
          __fetchRelationshipReturnStatsAscomPrideroAndroidPersistenceModelsReturnStats(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ReturnStats>>(999);
          _tmpIndex = 0;
        }
      }
      // Leftover batch.
      if (_tmpIndex > 0) {
        __fetchRelationshipReturnStatsAscomPrideroAndroidPersistenceModelsReturnStats(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Several column names match ServeStats, but these values come from the ReturnStats table.
    _stringBuilder.append("SELECT `isDeleted`,`createdAt`,`updatedAt`,`uuid`,`aces`,`unreturnedServes`,`doubleFaults`,`returnWinners`,`returnForcedErrors`,`returnErrors`,`pointsWonOn1stServe`,`pointsWonOn2ndServe`,`setUuid` FROM `ReturnStats` WHERE `setUuid` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Null keys bind as NULL.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Single pass, so no copy.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // Grouped by the owning set's uuid.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "setUuid");
      // Missing key column: lists stay empty.
      if (_itemKeyIndex == -1) {
        return;
      }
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
      // One ReturnStats per matching row.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<ReturnStats> _tmpRelation = _map.get(_tmpKey);
        // No all-NULL check before building.
        if (_tmpRelation != null) {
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
          // Nine positional arguments, eight of them ints; their order must follow the ReturnStats
          // constructor.
          final ReturnStats _item_1 = new ReturnStats(_tmpAces,_tmpUnreturnedServes,_tmpDoubleFaults,_tmpReturnWinners,_tmpReturnForcedErrors,_tmpReturnErrors,_tmpPointsWonOn1stServe,_tmpPointsWonOn2ndServe,_tmpSetUuid);
          final boolean _tmpIsDeleted;
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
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
          // Added directly to the set's list.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closed on every exit.
      _cursor.close();
    }
  }

  // Fills MatchSetTracking lists keyed by match uuid with the MatchSet rows of those matches, each
  // carrying its games, scatter data, set type and three kinds of stats. It uses the same two-pass
  // pattern as getMatch: gather set uuids and setTypeUuids, run six child fetchers, then build the
  // MatchSetTracking objects.
  private void __fetchRelationshipMatchSetAscomPrideroAndroidPersistenceBoMatchSetTracking(
      final ArrayMap<String, ArrayList<MatchSetTracking>> _map) {
    // Match uuids; from getMatch and findMatch there is one.
    final Set<String> __mapKeySet = _map.keySet();
    // No matches, no query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Batches of 999 match uuids, sharing the caller's lists.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<MatchSetTracking>> _tmpInnerMap = new ArrayMap<String, ArrayList<MatchSetTracking>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Full batch reached: query and reset.
        if (_tmpIndex == 999) {
          __fetchRelationshipMatchSetAscomPrideroAndroidPersistenceBoMatchSetTracking(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<MatchSetTracking>>(999);
          _tmpIndex = 0;
        }
      }
      // Remainder batch.
      if (_tmpIndex > 0) {
        __fetchRelationshipMatchSetAscomPrideroAndroidPersistenceBoMatchSetTracking(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Twelve columns, including matchUuid as the link to the match and setTypeUuid as the link to
    // the set type.
    _stringBuilder.append("SELECT `isDeleted`,`createdAt`,`updatedAt`,`uuid`,`setNo`,`trackedPlayerGamesWon`,`opponentPlayerGamesWon`,`state`,`isTrackedPlayerFirstServer`,`name`,`setTypeUuid`,`matchUuid` FROM `MatchSet` WHERE `matchUuid` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null match uuid binds as NULL and returns no sets.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // true: this cursor is reset and read a second time.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true);
    try {
      // Sets are grouped by matchUuid.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "matchUuid");
      // Without it, no set is added and the cursor is closed.
      if (_itemKeyIndex == -1) {
        return;
      }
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
      // Five maps keyed by the set's own uuid and one by setTypeUuid; the five hold equal key sets
      // but separate lists, each map feeding a different fetcher.
      final ArrayMap<String, ArrayList<GameTracking>> _collectionGameTracking = new ArrayMap<String, ArrayList<GameTracking>>();
      final ArrayMap<String, ArrayList<ScatterData>> _collectionScatterData = new ArrayMap<String, ArrayList<ScatterData>>();
      final ArrayMap<String, ArrayList<SetTypeTracking>> _collectionSetTypeTracking = new ArrayMap<String, ArrayList<SetTypeTracking>>();
      final ArrayMap<String, ArrayList<MatchSetStats>> _collectionMatchSetStats = new ArrayMap<String, ArrayList<MatchSetStats>>();
      final ArrayMap<String, ArrayList<ServeStats>> _collectionServeStats = new ArrayMap<String, ArrayList<ServeStats>>();
      final ArrayMap<String, ArrayList<ReturnStats>> _collectionReturnStats = new ArrayMap<String, ArrayList<ReturnStats>>();
      // Key pass: fills the six maps without building any MatchSet.
      while (_cursor.moveToNext()) {
        // The set uuid keys its games, since Game rows refer to sets through setUuid.
        final String _tmpKey = _cursor.getString(_cursorIndexOfUuid);
        ArrayList<GameTracking> _tmpGamesCollection = _collectionGameTracking.get(_tmpKey);
        if (_tmpGamesCollection == null) {
          _tmpGamesCollection = new ArrayList<GameTracking>();
          _collectionGameTracking.put(_tmpKey, _tmpGamesCollection);
        }
        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfUuid);
        ArrayList<ScatterData> _tmpScatterDataCollection = _collectionScatterData.get(_tmpKey_1);
        if (_tmpScatterDataCollection == null) {
          _tmpScatterDataCollection = new ArrayList<ScatterData>();
          _collectionScatterData.put(_tmpKey_1, _tmpScatterDataCollection);
        }
        // A NULL setTypeUuid gives a null key whose list stays empty.
        final String _tmpKey_2 = _cursor.getString(_cursorIndexOfSetTypeUuid);
        ArrayList<SetTypeTracking> _tmpSetTypesCollection = _collectionSetTypeTracking.get(_tmpKey_2);
        if (_tmpSetTypesCollection == null) {
          _tmpSetTypesCollection = new ArrayList<SetTypeTracking>();
          _collectionSetTypeTracking.put(_tmpKey_2, _tmpSetTypesCollection);
        }
        final String _tmpKey_3 = _cursor.getString(_cursorIndexOfUuid);
        ArrayList<MatchSetStats> _tmpMatchSetStatsCollection = _collectionMatchSetStats.get(_tmpKey_3);
        if (_tmpMatchSetStatsCollection == null) {
          _tmpMatchSetStatsCollection = new ArrayList<MatchSetStats>();
          _collectionMatchSetStats.put(_tmpKey_3, _tmpMatchSetStatsCollection);
        }
        final String _tmpKey_4 = _cursor.getString(_cursorIndexOfUuid);
        ArrayList<ServeStats> _tmpServeStatsCollection = _collectionServeStats.get(_tmpKey_4);
        if (_tmpServeStatsCollection == null) {
          _tmpServeStatsCollection = new ArrayList<ServeStats>();
          _collectionServeStats.put(_tmpKey_4, _tmpServeStatsCollection);
        }
        final String _tmpKey_5 = _cursor.getString(_cursorIndexOfUuid);
        ArrayList<ReturnStats> _tmpReturnStatsCollection = _collectionReturnStats.get(_tmpKey_5);
        if (_tmpReturnStatsCollection == null) {
          _tmpReturnStatsCollection = new ArrayList<ReturnStats>();
          _collectionReturnStats.put(_tmpKey_5, _tmpReturnStatsCollection);
        }
      }
      // Resets to before the first row; the building loop below uses moveToNext, so without this
      // no sets would be added.
      _cursor.moveToPosition(-1);
      // Six child fetchers, at least one query each when keys exist; the Game fetcher queries
      // Point and GameType in turn. All finish before any MatchSetTracking is built.
      __fetchRelationshipGameAscomPrideroAndroidPersistenceBoGameTracking(_collectionGameTracking);
      __fetchRelationshipScatterDataAscomPrideroAndroidPersistenceModelsScatterData(_collectionScatterData);
      __fetchRelationshipSetTypeAscomPrideroAndroidPersistenceBoSetTypeTracking(_collectionSetTypeTracking);
      __fetchRelationshipMatchSetStatsAscomPrideroAndroidPersistenceModelsMatchSetStats(_collectionMatchSetStats);
      __fetchRelationshipServeStatsAscomPrideroAndroidPersistenceModelsServeStats(_collectionServeStats);
      __fetchRelationshipReturnStatsAscomPrideroAndroidPersistenceModelsReturnStats(_collectionReturnStats);
      // Building pass: each set is appended to its match's list in cursor order.
      while (_cursor.moveToNext()) {
        final String _tmpKey_6 = _cursor.getString(_itemKeyIndex);
        // A row whose match has no list in this map is skipped.
        final ArrayList<MatchSetTracking> _tmpRelation = _map.get(_tmpKey_6);
        if (_tmpRelation != null) {
          final MatchSet _tmpMatchSet;
          // MatchSet stays null only if all twelve columns are NULL; the matchUuid matched the IN
          // list and is non-null, so a MatchSet is built.
          if (!(_cursor.isNull(_cursorIndexOfIsDeleted) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfSetNo) && _cursor.isNull(_cursorIndexOfTrackedPlayerGamesWon) && _cursor.isNull(_cursorIndexOfOpponentPlayerGamesWon) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfIsTrackedPlayerFirstServer) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSetTypeUuid) && _cursor.isNull(_cursorIndexOfMatchUuid))) {
            final int _tmpSetNo;
            _tmpSetNo = _cursor.getInt(_cursorIndexOfSetNo);
            final int _tmpTrackedPlayerGamesWon;
            _tmpTrackedPlayerGamesWon = _cursor.getInt(_cursorIndexOfTrackedPlayerGamesWon);
            final int _tmpOpponentPlayerGamesWon;
            _tmpOpponentPlayerGamesWon = _cursor.getInt(_cursorIndexOfOpponentPlayerGamesWon);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfState);
            final State _tmpState;
            // Set state uses the same converter as match and game state.
            _tmpState = __converters.fromOrdinalState(_tmp);
            final boolean _tmpIsTrackedPlayerFirstServer;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTrackedPlayerFirstServer);
            // Primitive boolean: 0 gives false, other values true.
            _tmpIsTrackedPlayerFirstServer = _tmp_1 != 0;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSetTypeUuid;
            _tmpSetTypeUuid = _cursor.getString(_cursorIndexOfSetTypeUuid);
            final String _tmpMatchUuid;
            _tmpMatchUuid = _cursor.getString(_cursorIndexOfMatchUuid);
            // Eight positional arguments in SELECT order; the shared columns follow through
            // setters.
            _tmpMatchSet = new MatchSet(_tmpSetNo,_tmpTrackedPlayerGamesWon,_tmpOpponentPlayerGamesWon,_tmpState,_tmpIsTrackedPlayerFirstServer,_tmpName,_tmpSetTypeUuid,_tmpMatchUuid);
            final boolean _tmpIsDeleted;
            _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
            _tmpMatchSet.setDeleted(_tmpIsDeleted);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _tmpMatchSet.setCreatedAt(_tmpCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _tmpMatchSet.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _tmpMatchSet.setUuid(_tmpUuid);
          } else {
            _tmpMatchSet = null;
          }
          final ArrayList<GameTracking> _tmpGamesCollection_1;
          // Looks up each list by the same column values used in the key pass.
          final String _tmpKey_7 = _cursor.getString(_cursorIndexOfUuid);
          _tmpGamesCollection_1 = _collectionGameTracking.get(_tmpKey_7);
          final ArrayList<ScatterData> _tmpScatterDataCollection_1;
          final String _tmpKey_8 = _cursor.getString(_cursorIndexOfUuid);
          _tmpScatterDataCollection_1 = _collectionScatterData.get(_tmpKey_8);
          final ArrayList<SetTypeTracking> _tmpSetTypesCollection_1;
          final String _tmpKey_9 = _cursor.getString(_cursorIndexOfSetTypeUuid);
          _tmpSetTypesCollection_1 = _collectionSetTypeTracking.get(_tmpKey_9);
          final ArrayList<MatchSetStats> _tmpMatchSetStatsCollection_1;
          final String _tmpKey_10 = _cursor.getString(_cursorIndexOfUuid);
          _tmpMatchSetStatsCollection_1 = _collectionMatchSetStats.get(_tmpKey_10);
          final ArrayList<ServeStats> _tmpServeStatsCollection_1;
          final String _tmpKey_11 = _cursor.getString(_cursorIndexOfUuid);
          _tmpServeStatsCollection_1 = _collectionServeStats.get(_tmpKey_11);
          final ArrayList<ReturnStats> _tmpReturnStatsCollection_1;
          final String _tmpKey_12 = _cursor.getString(_cursorIndexOfUuid);
          _tmpReturnStatsCollection_1 = _collectionReturnStats.get(_tmpKey_12);
          // Seven constructor arguments; found lists pass by reference, missing ones become new
          // empty lists, so no collection is null.
          final MatchSetTracking _item_1 = new MatchSetTracking(_tmpMatchSet,(_tmpGamesCollection_1 != null ? _tmpGamesCollection_1 : new ArrayList<GameTracking>()),(_tmpScatterDataCollection_1 != null ? _tmpScatterDataCollection_1 : new ArrayList<ScatterData>()),(_tmpSetTypesCollection_1 != null ? _tmpSetTypesCollection_1 : new ArrayList<SetTypeTracking>()),(_tmpMatchSetStatsCollection_1 != null ? _tmpMatchSetStatsCollection_1 : new ArrayList<MatchSetStats>()),(_tmpServeStatsCollection_1 != null ? _tmpServeStatsCollection_1 : new ArrayList<ServeStats>()),(_tmpReturnStatsCollection_1 != null ? _tmpReturnStatsCollection_1 : new ArrayList<ReturnStats>()));
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closed after both passes or when a child fetcher throws.
      _cursor.close();
    }
  }

  // Fills ScoringRule lists keyed by ScoringRule uuid, collected from each match's
  // scoringRuleUuid. The rule's set-type uuids are read as strings only; no SetType is loaded for
  // them here.
  private void __fetchRelationshipScoringRuleAscomPrideroAndroidPersistenceModelsScoringRule(
      final ArrayMap<String, ArrayList<ScoringRule>> _map) {
    // Scoring-rule uuids to look up.
    final Set<String> __mapKeySet = _map.keySet();
    // No keys, no query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Batches of 999, sharing the caller's lists.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<ScoringRule>> _tmpInnerMap = new ArrayMap<String, ArrayList<ScoringRule>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Full batch: query and reset.
        if (_tmpIndex == 999) {
          __fetchRelationshipScoringRuleAscomPrideroAndroidPersistenceModelsScoringRule(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ScoringRule>>(999);
          _tmpIndex = 0;
        }
      }
      // Remainder batch.
      if (_tmpIndex > 0) {
        __fetchRelationshipScoringRuleAscomPrideroAndroidPersistenceModelsScoringRule(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Eighteen columns: title and details, set counts, sort order, tie-break settings for normal
    // and last sets, both set-type uuids and the deciding-point flag.
    _stringBuilder.append("SELECT `isDeleted`,`createdAt`,`updatedAt`,`uuid`,`title`,`details`,`totalSets`,`setsToWin`,`sortOrder`,`normalSetMinGamesToWinSet`,`normalSetTieBreakerAt`,`normalSetTieBreakerUpto`,`lastSetMinGamesToWinSet`,`lastSetTieBreakerAt`,`lastSetTieBreakerUpto`,`normalSetTypeUuid`,`lastSetTypeUuid`,`deuceDecidingPoint` FROM `ScoringRule` WHERE `uuid` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null scoringRuleUuid binds as NULL and matches nothing.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // One pass, no copy.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // Keyed by the rule's own uuid.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "uuid");
      // Without it, no rule is added.
      if (_itemKeyIndex == -1) {
        return;
      }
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
      // One ScoringRule per matching row.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<ScoringRule> _tmpRelation = _map.get(_tmpKey);
        // Built with no all-NULL check and no wrapper.
        if (_tmpRelation != null) {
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
          // deuceDecidingPoint is stored as an int: 0 gives false, any other value true.
          _tmpDeuceDecidingPoint = _tmp != 0;
          // Fourteen positional arguments in SELECT order, nine of them ints; the normal-set and
          // last-set triples share types, so their order must follow the ScoringRule constructor.
          final ScoringRule _item_1 = new ScoringRule(_tmpTitle,_tmpDetails,_tmpTotalSets,_tmpSetsToWin,_tmpSortOrder,_tmpNormalSetMinGamesToWinSet,_tmpNormalSetTieBreakerAt,_tmpNormalSetTieBreakerUpto,_tmpLastSetMinGamesToWinSet,_tmpLastSetTieBreakerAt,_tmpLastSetTieBreakerUpto,_tmpNormalSetTypeUuid,_tmpLastSetTypeUuid,_tmpDeuceDecidingPoint);
          final boolean _tmpIsDeleted;
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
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
          // Added to the list for this uuid.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closed on every exit.
      _cursor.close();
    }
  }

  // Fills TrackingMode lists keyed by TrackingMode uuid, collected from each match's
  // trackingModeUuid; each row yields a title and a sort order.
  private void __fetchRelationshipTrackingModeAscomPrideroAndroidPersistenceModelsTrackingMode(
      final ArrayMap<String, ArrayList<TrackingMode>> _map) {
    // Tracking-mode uuids to look up.
    final Set<String> __mapKeySet = _map.keySet();
    // No keys, no query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Batches of 999 keys.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<TrackingMode>> _tmpInnerMap = new ArrayMap<String, ArrayList<TrackingMode>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Full batch: query and reset.
        if (_tmpIndex == 999) {
          __fetchRelationshipTrackingModeAscomPrideroAndroidPersistenceModelsTrackingMode(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<TrackingMode>>(999);
          _tmpIndex = 0;
        }
      }
      // Remainder batch.
      if (_tmpIndex > 0) {
        __fetchRelationshipTrackingModeAscomPrideroAndroidPersistenceModelsTrackingMode(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Six columns: the four shared ones, the title and the sort order.
    _stringBuilder.append("SELECT `isDeleted`,`createdAt`,`updatedAt`,`uuid`,`title`,`sortOrder` FROM `TrackingMode` WHERE `uuid` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Null keys bind as NULL and match nothing.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Single pass, so no copy.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // Keyed by the mode's own uuid.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "uuid");
      // Without it, nothing is added.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      // One TrackingMode per matching row.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<TrackingMode> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final int _tmpSortOrder;
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
          // Two constructor arguments; the shared columns follow through setters.
          final TrackingMode _item_1 = new TrackingMode(_tmpTitle,_tmpSortOrder);
          final boolean _tmpIsDeleted;
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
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
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closed on every exit.
      _cursor.close();
    }
  }

  // Fills Player lists keyed by Player uuid. getMatch and findMatch call it once for the
  // tracked-player map and once for the opponent map, so a match with both players makes two
  // Player queries.
  private void __fetchRelationshipPlayerAscomPrideroAndroidPersistenceModelsPlayer(
      final ArrayMap<String, ArrayList<Player>> _map) {
    // Player uuids from one side of the match.
    final Set<String> __mapKeySet = _map.keySet();
    // A side with no key runs no query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Batches of 999 keys.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<Player>> _tmpInnerMap = new ArrayMap<String, ArrayList<Player>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Full batch: query and reset.
        if (_tmpIndex == 999) {
          __fetchRelationshipPlayerAscomPrideroAndroidPersistenceModelsPlayer(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Player>>(999);
          _tmpIndex = 0;
        }
      }
      // Remainder batch.
      if (_tmpIndex > 0) {
        __fetchRelationshipPlayerAscomPrideroAndroidPersistenceModelsPlayer(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Six columns: the four shared ones plus first and last name.
    _stringBuilder.append("SELECT `isDeleted`,`createdAt`,`updatedAt`,`uuid`,`firstName`,`lastName` FROM `Player` WHERE `uuid` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Null keys, from a NULL player column, bind as NULL and match nothing.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Single pass, so no copy.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // Keyed by the player's own uuid.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "uuid");
      // Without it, no Player is added.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      // One Player per matching row.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<Player> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpFirstName;
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
          final String _tmpLastName;
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
          // Two string arguments; the shared columns follow through setters.
          final Player _item_1 = new Player(_tmpFirstName,_tmpLastName);
          final boolean _tmpIsDeleted;
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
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
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closed on every exit.
      _cursor.close();
    }
  }
}
