/*
 * Defines the on-disk SQLite schema of the QueryManager Room database and hands out its DAO
 * objects. createOpenHelper wraps a RoomOpenHelper delegate whose methods create the sixteen
 * tables on a fresh file, drop them, and after a migration compare each table's live shape with
 * the expected columns, throwing on any difference. onOpen then stores the connection and starts
 * change tracking before user callbacks run. createInvalidationTracker names the same sixteen
 * tables so observers learn of writes, and clearAllTables empties them in one transaction before
 * checkpointing and vacuuming. Each DAO accessor builds its implementation on first use, passing
 * this database, and caches it in a volatile field.
 */
package com.pridero.android.persistence.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database class: Room's base class calls createOpenHelper and createInvalidationTracker
 * while initialising, and later uses getOpenHelper() and the transaction methods that
 * clearAllTables relies on. The table names used in createAllTables, dropAllTables,
 * validateMigration, createInvalidationTracker and clearAllTables must stay identical, since each
 * method lists them separately.
 */
@SuppressWarnings("unchecked")
public final class QueryManager_Impl extends QueryManager {
  /**
   * Holds the GameDao_Impl built by gameDao(); it stays null until that first call. It is volatile
   * so a thread that reads it as non-null without taking the lock also sees a fully constructed
   * object. All seventeen DAO fields, this one included, follow the same rule.
   */
  private volatile GameDao _gameDao;

  private volatile GameTypeDao _gameTypeDao;

  private volatile MatchDao _matchDao;

  private volatile MatchSetDao _matchSetDao;

  private volatile MatchSetStatsDao _matchSetStatsDao;

  private volatile NoteKeywordDao _noteKeywordDao;

  private volatile PlayerDao _playerDao;

  private volatile PointDao _pointDao;

  private volatile ReturnStatsDao _returnStatsDao;

  private volatile ScatterDataDao _scatterDataDao;

  private volatile ScoringRuleDao _scoringRuleDao;

  private volatile ServeStatsDao _serveStatsDao;

  private volatile SetTypeDao _setTypeDao;

  private volatile TrackingModeDao _trackingModeDao;

  private volatile TrackingSettingsDao _trackingSettingsDao;

  /**
   * Cached by sharedDao() like the others, though its name matches none of the sixteen tables this
   * class creates.
   */
  private volatile SharedDao _sharedDao;

  private volatile ServeDao _serveDao;

  /**
   * Builds the SupportSQLiteOpenHelper whose callback holds schema creation, post-migration checks
   * and open handling, and returns it to the base class. Nothing in this method asks for a
   * connection, so the delegate methods below run only when one is first requested from the
   * returned helper.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 passed to the delegate is the schema version that RoomOpenHelper compares with the
    // version stored in the file, to decide between running createAllTables and applying
    // migrations. The two strings after the delegate are the identity hash and the legacy hash. On
    // open, the value stored in room_master_table must equal one of them, or opening fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      // Runs on a brand-new file, before onCreate below. Every table starts with the same three
      // INTEGER NOT NULL columns (isDeleted, createdAt, updatedAt) and a TEXT uuid primary key. No
      // table declares foreign keys or indices, which is why each validation block uses empty
      // sets. Links such as setUuid and gameUuid are plain TEXT, so SQLite enforces nothing
      // between tables and deleting a parent row leaves its children in place.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Twenty columns. currentPointFirstServeId and currentPointSecondServeId are the only ones
        // without NOT NULL, and validateMigration marks exactly these two as nullable.
        // isTrackedPlayerFirstServer is required here, unlike in Match.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Game` (`isDeleted` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `gameNo` INTEGER NOT NULL, `trackedPlayerPoints` INTEGER NOT NULL, `opponentPlayerPoints` INTEGER NOT NULL, `trackedPlayerScores` INTEGER NOT NULL, `opponentPlayerScores` INTEGER NOT NULL, `trackedPlayerGamesWonInSet` INTEGER NOT NULL, `opponentPlayerGamesWonInSet` INTEGER NOT NULL, `state` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `isTrackedPlayerFirstServer` INTEGER NOT NULL, `isFirstServeOut` INTEGER NOT NULL, `gameTypeUuid` TEXT NOT NULL, `setUuid` TEXT NOT NULL, `matchStartedAt` INTEGER NOT NULL, `currentPointFirstServeId` TEXT, `currentPointSecondServeId` TEXT, PRIMARY KEY(`uuid`))");
        // Nine columns. The four *Expr columns are required TEXT; the schema stores their text and
        // checks nothing about what it contains.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GameType` (`isDeleted` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `title` TEXT NOT NULL, `nextScoreExpr` TEXT NOT NULL, `gameWonExpr` TEXT NOT NULL, `isServeSwitchedExpr` TEXT NOT NULL, `courtSideExpr` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // Nineteen columns. isTrackedPlayerFirstServer is the only nullable one, while the same
        // column name is NOT NULL in Game and MatchSet. The current-game scores and
        // games-won-in-sets columns are TEXT here, whereas Game and MatchSet keep similar counts
        // as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Match` (`isDeleted` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `details` TEXT NOT NULL, `duration` INTEGER NOT NULL, `trackedPlayerSetsWon` INTEGER NOT NULL, `opponentPlayerSetsWon` INTEGER NOT NULL, `state` INTEGER NOT NULL, `isTrackedPlayerFirstServer` INTEGER, `trackedPlayerCurrentGameScores` TEXT NOT NULL, `opponentPlayerCurrentGameScores` TEXT NOT NULL, `trackedPlayerGamesWonInSets` TEXT NOT NULL, `opponentPlayerGamesWonInSets` TEXT NOT NULL, `trackedPlayerUuid` TEXT NOT NULL, `opponentPlayerUuid` TEXT NOT NULL, `trackingModeUuid` TEXT NOT NULL, `scoringRuleUuid` TEXT NOT NULL, `startedAt` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        // Twelve columns. name and matchUuid may be NULL; setTypeUuid and every other column are
        // required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MatchSet` (`isDeleted` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `setNo` INTEGER NOT NULL, `trackedPlayerGamesWon` INTEGER NOT NULL, `opponentPlayerGamesWon` INTEGER NOT NULL, `state` INTEGER NOT NULL, `isTrackedPlayerFirstServer` INTEGER NOT NULL, `name` TEXT, `setTypeUuid` TEXT NOT NULL, `matchUuid` TEXT, PRIMARY KEY(`uuid`))");
        // Twenty-three required INTEGER counters plus setUuid. One column is spelled
        // secondReturnCount while its neighbours use the plural form. Any rename must be made in
        // the validation map too, or every migrated database fails the check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MatchSetStats` (`isDeleted` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `pointsTotal` INTEGER NOT NULL, `pointsWon` INTEGER NOT NULL, `servesTotal` INTEGER NOT NULL, `firstServesCount` INTEGER NOT NULL, `secondServesCount` INTEGER NOT NULL, `servesWon` INTEGER NOT NULL, `firstServesWon` INTEGER NOT NULL, `secondServesWon` INTEGER NOT NULL, `returnsTotal` INTEGER NOT NULL, `firstReturnsCount` INTEGER NOT NULL, `secondReturnCount` INTEGER NOT NULL, `returnsWon` INTEGER NOT NULL, `firstReturnsWon` INTEGER NOT NULL, `secondReturnsWon` INTEGER NOT NULL, `breakPointsForTotal` INTEGER NOT NULL, `breakPointsForWon` INTEGER NOT NULL, `breakPointsAgainstTotal` INTEGER NOT NULL, `breakPointsAgainstWon` INTEGER NOT NULL, `setUuid` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // Six columns. The same shape as TrackingMode, except that the text column is called
        // keyword instead of title.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NoteKeyword` (`isDeleted` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `keyword` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        // The smallest named entity after Serve: the four shared columns plus firstName and
        // lastName, both required TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Player` (`isDeleted` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // Fifteen columns. firstServeId and secondServeId are the nullable pair, so a point can
        // exist without either serve reference. gameUuid is required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Point` (`isDeleted` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `pointNo` INTEGER NOT NULL, `trackedPlayerPoints` INTEGER NOT NULL, `trackedPlayerScores` INTEGER NOT NULL, `opponentPlayerPoints` INTEGER NOT NULL, `opponentPlayerScores` INTEGER NOT NULL, `notes` TEXT NOT NULL, `isPointScoredByTrackedPlayer` INTEGER NOT NULL, `isServedByTrackedPlayer` INTEGER NOT NULL, `gameUuid` TEXT NOT NULL, `firstServeId` TEXT, `secondServeId` TEXT, PRIMARY KEY(`uuid`))");
        // Thirteen required columns, several of them named like ServeStats columns (aces,
        // unreturnedServes, doubleFaults, pointsWonOn1stServe, pointsWonOn2ndServe). It is still a
        // separate table and is validated on its own.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReturnStats` (`isDeleted` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `aces` INTEGER NOT NULL, `unreturnedServes` INTEGER NOT NULL, `doubleFaults` INTEGER NOT NULL, `returnWinners` INTEGER NOT NULL, `returnForcedErrors` INTEGER NOT NULL, `returnErrors` INTEGER NOT NULL, `pointsWonOn1stServe` INTEGER NOT NULL, `pointsWonOn2ndServe` INTEGER NOT NULL, `setUuid` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // Fourteen columns, all NOT NULL, including the type-code columns such as courtAreaType
        // and shotType, which are stored as INTEGER. Adding another NOT NULL column through ALTER
        // TABLE needs a non-null default in SQLite, because the rows already present must get a
        // value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScatterData` (`isDeleted` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `isForServe` INTEGER NOT NULL, `isFirstServe` INTEGER NOT NULL, `courtAreaType` INTEGER NOT NULL, `courtSide` INTEGER NOT NULL, `rallyResults` INTEGER NOT NULL, `shotType` INTEGER NOT NULL, `spinType` INTEGER NOT NULL, `shotDirectionType` INTEGER NOT NULL, `shotIntentionType` INTEGER NOT NULL, `setUuid` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // Eighteen required columns. The normalSet* and lastSet* groups hold separate settings for
        // the two kinds of set, and both set-type uuid columns are required TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScoringRule` (`isDeleted` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `title` TEXT NOT NULL, `details` TEXT NOT NULL, `totalSets` INTEGER NOT NULL, `setsToWin` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `normalSetMinGamesToWinSet` INTEGER NOT NULL, `normalSetTieBreakerAt` INTEGER NOT NULL, `normalSetTieBreakerUpto` INTEGER NOT NULL, `lastSetMinGamesToWinSet` INTEGER NOT NULL, `lastSetTieBreakerAt` INTEGER NOT NULL, `lastSetTieBreakerUpto` INTEGER NOT NULL, `normalSetTypeUuid` TEXT NOT NULL, `lastSetTypeUuid` TEXT NOT NULL, `deuceDecidingPoint` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        // Twelve required columns. footFaults and firstServeIn appear only here, not in
        // ReturnStats.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ServeStats` (`isDeleted` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `aces` INTEGER NOT NULL, `unreturnedServes` INTEGER NOT NULL, `doubleFaults` INTEGER NOT NULL, `footFaults` INTEGER NOT NULL, `firstServeIn` INTEGER NOT NULL, `pointsWonOn1stServe` INTEGER NOT NULL, `pointsWonOn2ndServe` INTEGER NOT NULL, `setUuid` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // Eight columns: the shared four, a title and three required *Expr TEXT columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SetType` (`isDeleted` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `title` TEXT NOT NULL, `setWonExpr` TEXT NOT NULL, `maxGamesExpr` TEXT NOT NULL, `isScoreValidExpr` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // Six columns, the same layout as NoteKeyword with title in place of keyword.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TrackingMode` (`isDeleted` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `title` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        // Eleven columns: the shared four plus seven required INTEGER columns, one per tracking
        // option.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TrackingSettings` (`isDeleted` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `isPointStreakBrokenEnabled` INTEGER NOT NULL, `isSRShotTypeEnabled` INTEGER NOT NULL, `isSRSpinTypeEnabled` INTEGER NOT NULL, `isRallyShotTypeEnabled` INTEGER NOT NULL, `isRallySpinTypeEnabled` INTEGER NOT NULL, `isRallyShotDirectionTypeEnabled` INTEGER NOT NULL, `isRallyShotIntentionTypeEnabled` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        // Five columns; type is the only one beyond the four every table shares.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Serve` (`isDeleted` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        // Room reads the identity hash back from this table on every open, so the row must be
        // written whenever the tables are created. Its id column is the single primary key, which
        // keeps the table at one row per id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the row at this fixed id instead of failing on a second
        // run. The hash written here is the same value passed to RoomOpenHelper as the identity
        // hash, so the two must change together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0b6a82044c5ea47130d6f167bb6ee75e')");
      }

      // Used when Room resets the database without a migration path, after which createAllTables
      // rebuilds everything. It removes the sixteen entity tables but leaves room_master_table,
      // whose row createAllTables then overwrites. IF EXISTS lets it run even when some tables are
      // already gone.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Game`");
        _db.execSQL("DROP TABLE IF EXISTS `GameType`");
        _db.execSQL("DROP TABLE IF EXISTS `Match`");
        _db.execSQL("DROP TABLE IF EXISTS `MatchSet`");
        _db.execSQL("DROP TABLE IF EXISTS `MatchSetStats`");
        _db.execSQL("DROP TABLE IF EXISTS `NoteKeyword`");
        _db.execSQL("DROP TABLE IF EXISTS `Player`");
        _db.execSQL("DROP TABLE IF EXISTS `Point`");
        _db.execSQL("DROP TABLE IF EXISTS `ReturnStats`");
        _db.execSQL("DROP TABLE IF EXISTS `ScatterData`");
        _db.execSQL("DROP TABLE IF EXISTS `ScoringRule`");
        _db.execSQL("DROP TABLE IF EXISTS `ServeStats`");
        _db.execSQL("DROP TABLE IF EXISTS `SetType`");
        _db.execSQL("DROP TABLE IF EXISTS `TrackingMode`");
        _db.execSQL("DROP TABLE IF EXISTS `TrackingSettings`");
        _db.execSQL("DROP TABLE IF EXISTS `Serve`");
      }

      // Runs once, right after createAllTables has built a new file, so callbacks registered on
      // the builder see the complete, empty schema. mCallbacks is null when none were registered.
      // The loop reads the size once and calls the callbacks in registration order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration have finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Assigned before anything else, so that the tracker setup and the callbacks below work
        // against this connection.
        mDatabase = _db;
        // Sets up change tracking on this connection before any user callback runs, so a callback
        // that queries or observes tables finds the tracker ready.
        internalInitInvalidationTracker(_db);
        // Same null guard and ordered loop as in onCreate; here the callbacks run on each open
        // rather than only the first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before any migration runs. dropFtsSyncTriggers removes the triggers Room creates to
      // keep FTS tables in sync. This schema declares no FTS tables, which matches the empty
      // shadow-table map in createInvalidationTracker.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Runs after migrations, checking the tables in the order they are created. For each table
      // it builds the expected TableInfo from each column's name, SQL type, notNull flag and
      // primary-key position. It reads the actual shape with TableInfo.read and throws
      // IllegalStateException on the first difference, which aborts the open. A column change made
      // in createAllTables must be repeated here, or every migrated database fails.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The initial capacity equals the column count. For Game, 20 rounds up to a 32-slot table
        // with a resize threshold of 24, so the twenty puts below fit without a resize.
        final HashMap<String, TableInfo.Column> _columnsGame = new HashMap<String, TableInfo.Column>(20);
        _columnsGame.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0));
        _columnsGame.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
        _columnsGame.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0));
        // Primary-key position 1 marks uuid as the first and only key column, matching PRIMARY
        // KEY(`uuid`). Every other column passes 0.
        _columnsGame.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsGame.put("gameNo", new TableInfo.Column("gameNo", "INTEGER", true, 0));
        _columnsGame.put("trackedPlayerPoints", new TableInfo.Column("trackedPlayerPoints", "INTEGER", true, 0));
        _columnsGame.put("opponentPlayerPoints", new TableInfo.Column("opponentPlayerPoints", "INTEGER", true, 0));
        _columnsGame.put("trackedPlayerScores", new TableInfo.Column("trackedPlayerScores", "INTEGER", true, 0));
        _columnsGame.put("opponentPlayerScores", new TableInfo.Column("opponentPlayerScores", "INTEGER", true, 0));
        _columnsGame.put("trackedPlayerGamesWonInSet", new TableInfo.Column("trackedPlayerGamesWonInSet", "INTEGER", true, 0));
        _columnsGame.put("opponentPlayerGamesWonInSet", new TableInfo.Column("opponentPlayerGamesWonInSet", "INTEGER", true, 0));
        _columnsGame.put("state", new TableInfo.Column("state", "INTEGER", true, 0));
        _columnsGame.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
        _columnsGame.put("isTrackedPlayerFirstServer", new TableInfo.Column("isTrackedPlayerFirstServer", "INTEGER", true, 0));
        _columnsGame.put("isFirstServeOut", new TableInfo.Column("isFirstServeOut", "INTEGER", true, 0));
        _columnsGame.put("gameTypeUuid", new TableInfo.Column("gameTypeUuid", "TEXT", true, 0));
        _columnsGame.put("setUuid", new TableInfo.Column("setUuid", "TEXT", true, 0));
        _columnsGame.put("matchStartedAt", new TableInfo.Column("matchStartedAt", "INTEGER", true, 0));
        // notNull is false because the CREATE statement declares this column without NOT NULL. The
        // flag takes part in the comparison, so setting it to true here would make every open
        // after a migration throw.
        _columnsGame.put("currentPointFirstServeId", new TableInfo.Column("currentPointFirstServeId", "TEXT", false, 0));
        _columnsGame.put("currentPointSecondServeId", new TableInfo.Column("currentPointSecondServeId", "TEXT", false, 0));
        // Both sets are empty because Game declares no foreign keys and no indices. If either is
        // added to the CREATE statement, the matching entry must be added here, or the live table
        // read back will not equal the expected one.
        final HashSet<TableInfo.ForeignKey> _foreignKeysGame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGame = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGame = new TableInfo("Game", _columnsGame, _foreignKeysGame, _indicesGame);
        // Reads the live database's description of the Game table, including columns, foreign keys
        // and indices, for comparison with the expected shape.
        final TableInfo _existingGame = TableInfo.read(_db, "Game");
        // A difference in any column's type, nullability or key position, or an extra or missing
        // column, makes the two descriptions unequal.
        if (!_infoGame.equals(_existingGame)) {
          // The message prints both descriptions, so the column that differs can be found in the
          // crash log. The exception leaves validateMigration and fails the open.
          throw new IllegalStateException("Migration didn't properly handle Game(com.pridero.android.persistence.models.Game).\n"
                  + " Expected:\n" + _infoGame + "\n"
                  + " Found:\n" + _existingGame);
        }
        // Nine columns, matching the GameType CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsGameType = new HashMap<String, TableInfo.Column>(9);
        _columnsGameType.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0));
        _columnsGameType.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
        _columnsGameType.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0));
        _columnsGameType.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsGameType.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        // Only the declared type and nullability of the *Expr columns are compared; the text
        // stored in them is never inspected here.
        _columnsGameType.put("nextScoreExpr", new TableInfo.Column("nextScoreExpr", "TEXT", true, 0));
        _columnsGameType.put("gameWonExpr", new TableInfo.Column("gameWonExpr", "TEXT", true, 0));
        _columnsGameType.put("isServeSwitchedExpr", new TableInfo.Column("isServeSwitchedExpr", "TEXT", true, 0));
        _columnsGameType.put("courtSideExpr", new TableInfo.Column("courtSideExpr", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameType = new TableInfo("GameType", _columnsGameType, _foreignKeysGameType, _indicesGameType);
        final TableInfo _existingGameType = TableInfo.read(_db, "GameType");
        if (!_infoGameType.equals(_existingGameType)) {
          throw new IllegalStateException("Migration didn't properly handle GameType(com.pridero.android.persistence.models.GameType).\n"
                  + " Expected:\n" + _infoGameType + "\n"
                  + " Found:\n" + _existingGameType);
        }
        // Nineteen columns. A capacity of 19 rounds up to 32 slots with a threshold of 24, so no
        // resize happens.
        final HashMap<String, TableInfo.Column> _columnsMatch = new HashMap<String, TableInfo.Column>(19);
        _columnsMatch.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0));
        _columnsMatch.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
        _columnsMatch.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0));
        _columnsMatch.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsMatch.put("details", new TableInfo.Column("details", "TEXT", true, 0));
        _columnsMatch.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
        _columnsMatch.put("trackedPlayerSetsWon", new TableInfo.Column("trackedPlayerSetsWon", "INTEGER", true, 0));
        _columnsMatch.put("opponentPlayerSetsWon", new TableInfo.Column("opponentPlayerSetsWon", "INTEGER", true, 0));
        _columnsMatch.put("state", new TableInfo.Column("state", "INTEGER", true, 0));
        // The one nullable Match column. It differs from the Game and MatchSet entries of the same
        // name, which pass true.
        _columnsMatch.put("isTrackedPlayerFirstServer", new TableInfo.Column("isTrackedPlayerFirstServer", "INTEGER", false, 0));
        _columnsMatch.put("trackedPlayerCurrentGameScores", new TableInfo.Column("trackedPlayerCurrentGameScores", "TEXT", true, 0));
        _columnsMatch.put("opponentPlayerCurrentGameScores", new TableInfo.Column("opponentPlayerCurrentGameScores", "TEXT", true, 0));
        _columnsMatch.put("trackedPlayerGamesWonInSets", new TableInfo.Column("trackedPlayerGamesWonInSets", "TEXT", true, 0));
        _columnsMatch.put("opponentPlayerGamesWonInSets", new TableInfo.Column("opponentPlayerGamesWonInSets", "TEXT", true, 0));
        _columnsMatch.put("trackedPlayerUuid", new TableInfo.Column("trackedPlayerUuid", "TEXT", true, 0));
        _columnsMatch.put("opponentPlayerUuid", new TableInfo.Column("opponentPlayerUuid", "TEXT", true, 0));
        _columnsMatch.put("trackingModeUuid", new TableInfo.Column("trackingModeUuid", "TEXT", true, 0));
        _columnsMatch.put("scoringRuleUuid", new TableInfo.Column("scoringRuleUuid", "TEXT", true, 0));
        _columnsMatch.put("startedAt", new TableInfo.Column("startedAt", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMatch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMatch = new TableInfo("Match", _columnsMatch, _foreignKeysMatch, _indicesMatch);
        final TableInfo _existingMatch = TableInfo.read(_db, "Match");
        if (!_infoMatch.equals(_existingMatch)) {
          throw new IllegalStateException("Migration didn't properly handle Match(com.pridero.android.persistence.models.Match).\n"
                  + " Expected:\n" + _infoMatch + "\n"
                  + " Found:\n" + _existingMatch);
        }
        // Twelve columns, including the two nullable ones below.
        final HashMap<String, TableInfo.Column> _columnsMatchSet = new HashMap<String, TableInfo.Column>(12);
        _columnsMatchSet.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0));
        _columnsMatchSet.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
        _columnsMatchSet.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0));
        _columnsMatchSet.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsMatchSet.put("setNo", new TableInfo.Column("setNo", "INTEGER", true, 0));
        _columnsMatchSet.put("trackedPlayerGamesWon", new TableInfo.Column("trackedPlayerGamesWon", "INTEGER", true, 0));
        _columnsMatchSet.put("opponentPlayerGamesWon", new TableInfo.Column("opponentPlayerGamesWon", "INTEGER", true, 0));
        _columnsMatchSet.put("state", new TableInfo.Column("state", "INTEGER", true, 0));
        _columnsMatchSet.put("isTrackedPlayerFirstServer", new TableInfo.Column("isTrackedPlayerFirstServer", "INTEGER", true, 0));
        // name and matchUuid are the two MatchSet columns that pass false, as their CREATE
        // definitions lack NOT NULL.
        _columnsMatchSet.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsMatchSet.put("setTypeUuid", new TableInfo.Column("setTypeUuid", "TEXT", true, 0));
        _columnsMatchSet.put("matchUuid", new TableInfo.Column("matchUuid", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatchSet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMatchSet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMatchSet = new TableInfo("MatchSet", _columnsMatchSet, _foreignKeysMatchSet, _indicesMatchSet);
        final TableInfo _existingMatchSet = TableInfo.read(_db, "MatchSet");
        if (!_infoMatchSet.equals(_existingMatchSet)) {
          throw new IllegalStateException("Migration didn't properly handle MatchSet(com.pridero.android.persistence.models.MatchSet).\n"
                  + " Expected:\n" + _infoMatchSet + "\n"
                  + " Found:\n" + _existingMatchSet);
        }
        // Twenty-three entries. A capacity of 23 rounds up to 32 slots with a threshold of 24, so
        // the largest map here still fits without a resize.
        final HashMap<String, TableInfo.Column> _columnsMatchSetStats = new HashMap<String, TableInfo.Column>(23);
        _columnsMatchSetStats.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0));
        _columnsMatchSetStats.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
        _columnsMatchSetStats.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0));
        _columnsMatchSetStats.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsMatchSetStats.put("pointsTotal", new TableInfo.Column("pointsTotal", "INTEGER", true, 0));
        _columnsMatchSetStats.put("pointsWon", new TableInfo.Column("pointsWon", "INTEGER", true, 0));
        _columnsMatchSetStats.put("servesTotal", new TableInfo.Column("servesTotal", "INTEGER", true, 0));
        _columnsMatchSetStats.put("firstServesCount", new TableInfo.Column("firstServesCount", "INTEGER", true, 0));
        _columnsMatchSetStats.put("secondServesCount", new TableInfo.Column("secondServesCount", "INTEGER", true, 0));
        _columnsMatchSetStats.put("servesWon", new TableInfo.Column("servesWon", "INTEGER", true, 0));
        _columnsMatchSetStats.put("firstServesWon", new TableInfo.Column("firstServesWon", "INTEGER", true, 0));
        _columnsMatchSetStats.put("secondServesWon", new TableInfo.Column("secondServesWon", "INTEGER", true, 0));
        _columnsMatchSetStats.put("returnsTotal", new TableInfo.Column("returnsTotal", "INTEGER", true, 0));
        _columnsMatchSetStats.put("firstReturnsCount", new TableInfo.Column("firstReturnsCount", "INTEGER", true, 0));
        // The key, the Column name and the CREATE column must all be spelled secondReturnCount
        // exactly, because the names are what the comparison matches on.
        _columnsMatchSetStats.put("secondReturnCount", new TableInfo.Column("secondReturnCount", "INTEGER", true, 0));
        _columnsMatchSetStats.put("returnsWon", new TableInfo.Column("returnsWon", "INTEGER", true, 0));
        _columnsMatchSetStats.put("firstReturnsWon", new TableInfo.Column("firstReturnsWon", "INTEGER", true, 0));
        _columnsMatchSetStats.put("secondReturnsWon", new TableInfo.Column("secondReturnsWon", "INTEGER", true, 0));
        _columnsMatchSetStats.put("breakPointsForTotal", new TableInfo.Column("breakPointsForTotal", "INTEGER", true, 0));
        _columnsMatchSetStats.put("breakPointsForWon", new TableInfo.Column("breakPointsForWon", "INTEGER", true, 0));
        _columnsMatchSetStats.put("breakPointsAgainstTotal", new TableInfo.Column("breakPointsAgainstTotal", "INTEGER", true, 0));
        _columnsMatchSetStats.put("breakPointsAgainstWon", new TableInfo.Column("breakPointsAgainstWon", "INTEGER", true, 0));
        // setUuid is the last of the twenty-three entries and, like the counters, must be
        // non-null.
        _columnsMatchSetStats.put("setUuid", new TableInfo.Column("setUuid", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatchSetStats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMatchSetStats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMatchSetStats = new TableInfo("MatchSetStats", _columnsMatchSetStats, _foreignKeysMatchSetStats, _indicesMatchSetStats);
        final TableInfo _existingMatchSetStats = TableInfo.read(_db, "MatchSetStats");
        if (!_infoMatchSetStats.equals(_existingMatchSetStats)) {
          throw new IllegalStateException("Migration didn't properly handle MatchSetStats(com.pridero.android.persistence.models.MatchSetStats).\n"
                  + " Expected:\n" + _infoMatchSetStats + "\n"
                  + " Found:\n" + _existingMatchSetStats);
        }
        // Six columns; NoteKeyword and TrackingMode share this size and layout apart from one
        // column name.
        final HashMap<String, TableInfo.Column> _columnsNoteKeyword = new HashMap<String, TableInfo.Column>(6);
        _columnsNoteKeyword.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0));
        _columnsNoteKeyword.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
        _columnsNoteKeyword.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0));
        _columnsNoteKeyword.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsNoteKeyword.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 0));
        _columnsNoteKeyword.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoteKeyword = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNoteKeyword = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNoteKeyword = new TableInfo("NoteKeyword", _columnsNoteKeyword, _foreignKeysNoteKeyword, _indicesNoteKeyword);
        final TableInfo _existingNoteKeyword = TableInfo.read(_db, "NoteKeyword");
        if (!_infoNoteKeyword.equals(_existingNoteKeyword)) {
          throw new IllegalStateException("Migration didn't properly handle NoteKeyword(com.pridero.android.persistence.models.NoteKeyword).\n"
                  + " Expected:\n" + _infoNoteKeyword + "\n"
                  + " Found:\n" + _existingNoteKeyword);
        }
        // Six columns, all required.
        final HashMap<String, TableInfo.Column> _columnsPlayer = new HashMap<String, TableInfo.Column>(6);
        _columnsPlayer.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0));
        _columnsPlayer.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
        _columnsPlayer.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0));
        _columnsPlayer.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsPlayer.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0));
        _columnsPlayer.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayer = new TableInfo("Player", _columnsPlayer, _foreignKeysPlayer, _indicesPlayer);
        final TableInfo _existingPlayer = TableInfo.read(_db, "Player");
        if (!_infoPlayer.equals(_existingPlayer)) {
          throw new IllegalStateException("Migration didn't properly handle Player(com.pridero.android.persistence.models.Player).\n"
                  + " Expected:\n" + _infoPlayer + "\n"
                  + " Found:\n" + _existingPlayer);
        }
        // Fifteen columns, two of them nullable.
        final HashMap<String, TableInfo.Column> _columnsPoint = new HashMap<String, TableInfo.Column>(15);
        _columnsPoint.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0));
        _columnsPoint.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
        _columnsPoint.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0));
        _columnsPoint.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsPoint.put("pointNo", new TableInfo.Column("pointNo", "INTEGER", true, 0));
        _columnsPoint.put("trackedPlayerPoints", new TableInfo.Column("trackedPlayerPoints", "INTEGER", true, 0));
        _columnsPoint.put("trackedPlayerScores", new TableInfo.Column("trackedPlayerScores", "INTEGER", true, 0));
        _columnsPoint.put("opponentPlayerPoints", new TableInfo.Column("opponentPlayerPoints", "INTEGER", true, 0));
        _columnsPoint.put("opponentPlayerScores", new TableInfo.Column("opponentPlayerScores", "INTEGER", true, 0));
        _columnsPoint.put("notes", new TableInfo.Column("notes", "TEXT", true, 0));
        _columnsPoint.put("isPointScoredByTrackedPlayer", new TableInfo.Column("isPointScoredByTrackedPlayer", "INTEGER", true, 0));
        _columnsPoint.put("isServedByTrackedPlayer", new TableInfo.Column("isServedByTrackedPlayer", "INTEGER", true, 0));
        // Required, so every point row must carry the uuid of a game, although no foreign key
        // checks that such a game exists.
        _columnsPoint.put("gameUuid", new TableInfo.Column("gameUuid", "TEXT", true, 0));
        // firstServeId and secondServeId are both nullable, as declared in the Point CREATE
        // statement.
        _columnsPoint.put("firstServeId", new TableInfo.Column("firstServeId", "TEXT", false, 0));
        _columnsPoint.put("secondServeId", new TableInfo.Column("secondServeId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPoint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPoint = new TableInfo("Point", _columnsPoint, _foreignKeysPoint, _indicesPoint);
        final TableInfo _existingPoint = TableInfo.read(_db, "Point");
        if (!_infoPoint.equals(_existingPoint)) {
          throw new IllegalStateException("Migration didn't properly handle Point(com.pridero.android.persistence.models.Point).\n"
                  + " Expected:\n" + _infoPoint + "\n"
                  + " Found:\n" + _existingPoint);
        }
        // Thirteen columns, all passing true for notNull.
        final HashMap<String, TableInfo.Column> _columnsReturnStats = new HashMap<String, TableInfo.Column>(13);
        _columnsReturnStats.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0));
        _columnsReturnStats.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
        _columnsReturnStats.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0));
        _columnsReturnStats.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsReturnStats.put("aces", new TableInfo.Column("aces", "INTEGER", true, 0));
        _columnsReturnStats.put("unreturnedServes", new TableInfo.Column("unreturnedServes", "INTEGER", true, 0));
        _columnsReturnStats.put("doubleFaults", new TableInfo.Column("doubleFaults", "INTEGER", true, 0));
        _columnsReturnStats.put("returnWinners", new TableInfo.Column("returnWinners", "INTEGER", true, 0));
        _columnsReturnStats.put("returnForcedErrors", new TableInfo.Column("returnForcedErrors", "INTEGER", true, 0));
        _columnsReturnStats.put("returnErrors", new TableInfo.Column("returnErrors", "INTEGER", true, 0));
        _columnsReturnStats.put("pointsWonOn1stServe", new TableInfo.Column("pointsWonOn1stServe", "INTEGER", true, 0));
        _columnsReturnStats.put("pointsWonOn2ndServe", new TableInfo.Column("pointsWonOn2ndServe", "INTEGER", true, 0));
        _columnsReturnStats.put("setUuid", new TableInfo.Column("setUuid", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReturnStats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReturnStats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReturnStats = new TableInfo("ReturnStats", _columnsReturnStats, _foreignKeysReturnStats, _indicesReturnStats);
        final TableInfo _existingReturnStats = TableInfo.read(_db, "ReturnStats");
        if (!_infoReturnStats.equals(_existingReturnStats)) {
          throw new IllegalStateException("Migration didn't properly handle ReturnStats(com.pridero.android.persistence.models.ReturnStats).\n"
                  + " Expected:\n" + _infoReturnStats + "\n"
                  + " Found:\n" + _existingReturnStats);
        }
        // Fourteen columns, all required INTEGER except uuid and setUuid.
        final HashMap<String, TableInfo.Column> _columnsScatterData = new HashMap<String, TableInfo.Column>(14);
        _columnsScatterData.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0));
        _columnsScatterData.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
        _columnsScatterData.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0));
        _columnsScatterData.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsScatterData.put("isForServe", new TableInfo.Column("isForServe", "INTEGER", true, 0));
        _columnsScatterData.put("isFirstServe", new TableInfo.Column("isFirstServe", "INTEGER", true, 0));
        _columnsScatterData.put("courtAreaType", new TableInfo.Column("courtAreaType", "INTEGER", true, 0));
        _columnsScatterData.put("courtSide", new TableInfo.Column("courtSide", "INTEGER", true, 0));
        _columnsScatterData.put("rallyResults", new TableInfo.Column("rallyResults", "INTEGER", true, 0));
        _columnsScatterData.put("shotType", new TableInfo.Column("shotType", "INTEGER", true, 0));
        _columnsScatterData.put("spinType", new TableInfo.Column("spinType", "INTEGER", true, 0));
        _columnsScatterData.put("shotDirectionType", new TableInfo.Column("shotDirectionType", "INTEGER", true, 0));
        _columnsScatterData.put("shotIntentionType", new TableInfo.Column("shotIntentionType", "INTEGER", true, 0));
        _columnsScatterData.put("setUuid", new TableInfo.Column("setUuid", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScatterData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScatterData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScatterData = new TableInfo("ScatterData", _columnsScatterData, _foreignKeysScatterData, _indicesScatterData);
        final TableInfo _existingScatterData = TableInfo.read(_db, "ScatterData");
        if (!_infoScatterData.equals(_existingScatterData)) {
          throw new IllegalStateException("Migration didn't properly handle ScatterData(com.pridero.android.persistence.models.ScatterData).\n"
                  + " Expected:\n" + _infoScatterData + "\n"
                  + " Found:\n" + _existingScatterData);
        }
        // Eighteen columns, all required.
        final HashMap<String, TableInfo.Column> _columnsScoringRule = new HashMap<String, TableInfo.Column>(18);
        _columnsScoringRule.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0));
        _columnsScoringRule.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
        _columnsScoringRule.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0));
        _columnsScoringRule.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsScoringRule.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsScoringRule.put("details", new TableInfo.Column("details", "TEXT", true, 0));
        _columnsScoringRule.put("totalSets", new TableInfo.Column("totalSets", "INTEGER", true, 0));
        _columnsScoringRule.put("setsToWin", new TableInfo.Column("setsToWin", "INTEGER", true, 0));
        _columnsScoringRule.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0));
        _columnsScoringRule.put("normalSetMinGamesToWinSet", new TableInfo.Column("normalSetMinGamesToWinSet", "INTEGER", true, 0));
        _columnsScoringRule.put("normalSetTieBreakerAt", new TableInfo.Column("normalSetTieBreakerAt", "INTEGER", true, 0));
        _columnsScoringRule.put("normalSetTieBreakerUpto", new TableInfo.Column("normalSetTieBreakerUpto", "INTEGER", true, 0));
        _columnsScoringRule.put("lastSetMinGamesToWinSet", new TableInfo.Column("lastSetMinGamesToWinSet", "INTEGER", true, 0));
        _columnsScoringRule.put("lastSetTieBreakerAt", new TableInfo.Column("lastSetTieBreakerAt", "INTEGER", true, 0));
        _columnsScoringRule.put("lastSetTieBreakerUpto", new TableInfo.Column("lastSetTieBreakerUpto", "INTEGER", true, 0));
        _columnsScoringRule.put("normalSetTypeUuid", new TableInfo.Column("normalSetTypeUuid", "TEXT", true, 0));
        _columnsScoringRule.put("lastSetTypeUuid", new TableInfo.Column("lastSetTypeUuid", "TEXT", true, 0));
        // The last ScoringRule column. It is required INTEGER like the tie-breaker numbers above
        // it.
        _columnsScoringRule.put("deuceDecidingPoint", new TableInfo.Column("deuceDecidingPoint", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScoringRule = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScoringRule = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScoringRule = new TableInfo("ScoringRule", _columnsScoringRule, _foreignKeysScoringRule, _indicesScoringRule);
        final TableInfo _existingScoringRule = TableInfo.read(_db, "ScoringRule");
        if (!_infoScoringRule.equals(_existingScoringRule)) {
          throw new IllegalStateException("Migration didn't properly handle ScoringRule(com.pridero.android.persistence.models.ScoringRule).\n"
                  + " Expected:\n" + _infoScoringRule + "\n"
                  + " Found:\n" + _existingScoringRule);
        }
        // Twelve columns, all required.
        final HashMap<String, TableInfo.Column> _columnsServeStats = new HashMap<String, TableInfo.Column>(12);
        _columnsServeStats.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0));
        _columnsServeStats.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
        _columnsServeStats.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0));
        _columnsServeStats.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsServeStats.put("aces", new TableInfo.Column("aces", "INTEGER", true, 0));
        _columnsServeStats.put("unreturnedServes", new TableInfo.Column("unreturnedServes", "INTEGER", true, 0));
        _columnsServeStats.put("doubleFaults", new TableInfo.Column("doubleFaults", "INTEGER", true, 0));
        _columnsServeStats.put("footFaults", new TableInfo.Column("footFaults", "INTEGER", true, 0));
        _columnsServeStats.put("firstServeIn", new TableInfo.Column("firstServeIn", "INTEGER", true, 0));
        _columnsServeStats.put("pointsWonOn1stServe", new TableInfo.Column("pointsWonOn1stServe", "INTEGER", true, 0));
        _columnsServeStats.put("pointsWonOn2ndServe", new TableInfo.Column("pointsWonOn2ndServe", "INTEGER", true, 0));
        _columnsServeStats.put("setUuid", new TableInfo.Column("setUuid", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServeStats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServeStats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServeStats = new TableInfo("ServeStats", _columnsServeStats, _foreignKeysServeStats, _indicesServeStats);
        final TableInfo _existingServeStats = TableInfo.read(_db, "ServeStats");
        if (!_infoServeStats.equals(_existingServeStats)) {
          throw new IllegalStateException("Migration didn't properly handle ServeStats(com.pridero.android.persistence.models.ServeStats).\n"
                  + " Expected:\n" + _infoServeStats + "\n"
                  + " Found:\n" + _existingServeStats);
        }
        // Eight columns, all required.
        final HashMap<String, TableInfo.Column> _columnsSetType = new HashMap<String, TableInfo.Column>(8);
        _columnsSetType.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0));
        _columnsSetType.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
        _columnsSetType.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0));
        _columnsSetType.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsSetType.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsSetType.put("setWonExpr", new TableInfo.Column("setWonExpr", "TEXT", true, 0));
        _columnsSetType.put("maxGamesExpr", new TableInfo.Column("maxGamesExpr", "TEXT", true, 0));
        _columnsSetType.put("isScoreValidExpr", new TableInfo.Column("isScoreValidExpr", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSetType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSetType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSetType = new TableInfo("SetType", _columnsSetType, _foreignKeysSetType, _indicesSetType);
        final TableInfo _existingSetType = TableInfo.read(_db, "SetType");
        if (!_infoSetType.equals(_existingSetType)) {
          throw new IllegalStateException("Migration didn't properly handle SetType(com.pridero.android.persistence.models.SetType).\n"
                  + " Expected:\n" + _infoSetType + "\n"
                  + " Found:\n" + _existingSetType);
        }
        // Six columns, all required.
        final HashMap<String, TableInfo.Column> _columnsTrackingMode = new HashMap<String, TableInfo.Column>(6);
        _columnsTrackingMode.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0));
        _columnsTrackingMode.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
        _columnsTrackingMode.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0));
        _columnsTrackingMode.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsTrackingMode.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsTrackingMode.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackingMode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrackingMode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackingMode = new TableInfo("TrackingMode", _columnsTrackingMode, _foreignKeysTrackingMode, _indicesTrackingMode);
        final TableInfo _existingTrackingMode = TableInfo.read(_db, "TrackingMode");
        if (!_infoTrackingMode.equals(_existingTrackingMode)) {
          throw new IllegalStateException("Migration didn't properly handle TrackingMode(com.pridero.android.persistence.models.TrackingMode).\n"
                  + " Expected:\n" + _infoTrackingMode + "\n"
                  + " Found:\n" + _existingTrackingMode);
        }
        // Eleven columns: the shared four plus the seven flags.
        final HashMap<String, TableInfo.Column> _columnsTrackingSettings = new HashMap<String, TableInfo.Column>(11);
        _columnsTrackingSettings.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0));
        _columnsTrackingSettings.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
        _columnsTrackingSettings.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0));
        _columnsTrackingSettings.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsTrackingSettings.put("isPointStreakBrokenEnabled", new TableInfo.Column("isPointStreakBrokenEnabled", "INTEGER", true, 0));
        _columnsTrackingSettings.put("isSRShotTypeEnabled", new TableInfo.Column("isSRShotTypeEnabled", "INTEGER", true, 0));
        _columnsTrackingSettings.put("isSRSpinTypeEnabled", new TableInfo.Column("isSRSpinTypeEnabled", "INTEGER", true, 0));
        _columnsTrackingSettings.put("isRallyShotTypeEnabled", new TableInfo.Column("isRallyShotTypeEnabled", "INTEGER", true, 0));
        _columnsTrackingSettings.put("isRallySpinTypeEnabled", new TableInfo.Column("isRallySpinTypeEnabled", "INTEGER", true, 0));
        _columnsTrackingSettings.put("isRallyShotDirectionTypeEnabled", new TableInfo.Column("isRallyShotDirectionTypeEnabled", "INTEGER", true, 0));
        _columnsTrackingSettings.put("isRallyShotIntentionTypeEnabled", new TableInfo.Column("isRallyShotIntentionTypeEnabled", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackingSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrackingSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackingSettings = new TableInfo("TrackingSettings", _columnsTrackingSettings, _foreignKeysTrackingSettings, _indicesTrackingSettings);
        final TableInfo _existingTrackingSettings = TableInfo.read(_db, "TrackingSettings");
        if (!_infoTrackingSettings.equals(_existingTrackingSettings)) {
          throw new IllegalStateException("Migration didn't properly handle TrackingSettings(com.pridero.android.persistence.models.TrackingSettings).\n"
                  + " Expected:\n" + _infoTrackingSettings + "\n"
                  + " Found:\n" + _existingTrackingSettings);
        }
        // Five columns, the smallest check here.
        final HashMap<String, TableInfo.Column> _columnsServe = new HashMap<String, TableInfo.Column>(5);
        _columnsServe.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0));
        _columnsServe.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
        _columnsServe.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0));
        _columnsServe.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsServe.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServe = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServe = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServe = new TableInfo("Serve", _columnsServe, _foreignKeysServe, _indicesServe);
        final TableInfo _existingServe = TableInfo.read(_db, "Serve");
        if (!_infoServe.equals(_existingServe)) {
          throw new IllegalStateException("Migration didn't properly handle Serve(com.pridero.android.persistence.models.Serve).\n"
                  + " Expected:\n" + _infoServe + "\n"
                  + " Found:\n" + _existingServe);
        }
      }

      // Does nothing after migrations. With no FTS tables declared, nothing removed in
      // onPreMigrate is rebuilt here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "0b6a82044c5ea47130d6f167bb6ee75e", "2164c9c6dc94c0c255e35ce22d736d4f");
    // Packs the context, the database name and the RoomOpenHelper callback into the configuration
    // that the factory needs. The callback is the only route by which the schema methods above are
    // reached.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    // The factory comes from the builder's configuration and decides which concrete helper is
    // used. The helper returned here is what the base class later serves from getOpenHelper().
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Gives the InvalidationTracker the tables whose writes it records, so observers registered with
   * it hear when they change. The names must match the CREATE statements exactly; a table left out
   * of this list never notifies its observers.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no table has an FTS shadow table to map onto.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema defines no views that depend on these tables.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Game","GameType","Match","MatchSet","MatchSetStats","NoteKeyword","Player","Point","ReturnStats","ScatterData","ScoringRule","ServeStats","SetType","TrackingMode","TrackingSettings","Serve");
  }

  /**
   * Deletes every row from the sixteen tables but keeps the tables themselves and
   * room_master_table, so the schema and the identity hash survive.
   */
  @Override
  public void clearAllTables() {
    // Throws IllegalStateException when called on the main thread, unless the builder allowed
    // main-thread queries.
    super.assertNotMainThread();
    // May open the database first, which can run the create or migration callbacks before any
    // delete happens.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction. If any of them throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back, leaving every table unchanged. As no table declares
      // foreign keys, the order of the DELETE statements carries no constraint.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Game`");
      _db.execSQL("DELETE FROM `GameType`");
      _db.execSQL("DELETE FROM `Match`");
      _db.execSQL("DELETE FROM `MatchSet`");
      _db.execSQL("DELETE FROM `MatchSetStats`");
      _db.execSQL("DELETE FROM `NoteKeyword`");
      _db.execSQL("DELETE FROM `Player`");
      _db.execSQL("DELETE FROM `Point`");
      _db.execSQL("DELETE FROM `ReturnStats`");
      _db.execSQL("DELETE FROM `ScatterData`");
      _db.execSQL("DELETE FROM `ScoringRule`");
      _db.execSQL("DELETE FROM `ServeStats`");
      _db.execSQL("DELETE FROM `SetType`");
      _db.execSQL("DELETE FROM `TrackingMode`");
      _db.execSQL("DELETE FROM `TrackingSettings`");
      _db.execSQL("DELETE FROM `Serve`");
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded. Once no transaction remains open, Room's base
      // class also refreshes the invalidation tracker, so observers see the cleared tables.
      super.endTransaction();
      // A FULL WAL checkpoint copies the write-ahead log back into the main file. The cursor is
      // closed at once because only the side effect is wanted. Being in finally, this also runs
      // after a failed delete.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had an outer transaction open,
      // endTransaction only closed the nested level and this check skips the vacuum.
      if (!_db.inTransaction()) {
        // Rebuilds the database file so that pages freed by the deletes are released.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy initialisation. The unsynchronised read serves every call after the first.
   * The second null check inside the lock stops two threads that both saw null from each building
   * a GameDao_Impl. Every DAO getter locks on this same object, so they also serialise against one
   * another.
   */
  @Override
  public GameDao gameDao() {
    if (_gameDao != null) {
      return _gameDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, since another thread may have assigned the field between
        // the first read and acquiring the monitor.
        if(_gameDao == null) {
          _gameDao = new GameDao_Impl(this);
        }
        // Returned inside the lock, so the caller gets the single instance that this thread either
        // built or found already built.
        return _gameDao;
      }
    }
  }

  /**
   * Same pattern as gameDao(): one GameTypeDao_Impl per database object, built with this database
   * on the first call.
   */
  @Override
  public GameTypeDao gameTypeDao() {
    if (_gameTypeDao != null) {
      return _gameTypeDao;
    } else {
      synchronized(this) {
        if(_gameTypeDao == null) {
          _gameTypeDao = new GameTypeDao_Impl(this);
        }
        return _gameTypeDao;
      }
    }
  }

  /**
   * Builds MatchDao_Impl at most once per database object; later calls return the cached field
   * without locking.
   */
  @Override
  public MatchDao matchDao() {
    if (_matchDao != null) {
      return _matchDao;
    } else {
      synchronized(this) {
        if(_matchDao == null) {
          _matchDao = new MatchDao_Impl(this);
        }
        return _matchDao;
      }
    }
  }

  @Override
  public MatchSetDao matchSetDao() {
    if (_matchSetDao != null) {
      return _matchSetDao;
    } else {
      synchronized(this) {
        if(_matchSetDao == null) {
          _matchSetDao = new MatchSetDao_Impl(this);
        }
        return _matchSetDao;
      }
    }
  }

  @Override
  public MatchSetStatsDao matchSetStatsDao() {
    if (_matchSetStatsDao != null) {
      return _matchSetStatsDao;
    } else {
      synchronized(this) {
        if(_matchSetStatsDao == null) {
          _matchSetStatsDao = new MatchSetStatsDao_Impl(this);
        }
        return _matchSetStatsDao;
      }
    }
  }

  @Override
  public NoteKeywordDao noteKeywordDao() {
    if (_noteKeywordDao != null) {
      return _noteKeywordDao;
    } else {
      synchronized(this) {
        if(_noteKeywordDao == null) {
          _noteKeywordDao = new NoteKeywordDao_Impl(this);
        }
        return _noteKeywordDao;
      }
    }
  }

  @Override
  public PlayerDao playerDao() {
    if (_playerDao != null) {
      return _playerDao;
    } else {
      synchronized(this) {
        if(_playerDao == null) {
          _playerDao = new PlayerDao_Impl(this);
        }
        return _playerDao;
      }
    }
  }

  /**
   * Builds PointDao_Impl once with this database; concurrent first callers wait on the shared
   * monitor and receive the same instance.
   */
  @Override
  public PointDao pointDao() {
    if (_pointDao != null) {
      return _pointDao;
    } else {
      synchronized(this) {
        if(_pointDao == null) {
          _pointDao = new PointDao_Impl(this);
        }
        return _pointDao;
      }
    }
  }

  @Override
  public ReturnStatsDao returnStatsDao() {
    if (_returnStatsDao != null) {
      return _returnStatsDao;
    } else {
      synchronized(this) {
        if(_returnStatsDao == null) {
          _returnStatsDao = new ReturnStatsDao_Impl(this);
        }
        return _returnStatsDao;
      }
    }
  }

  @Override
  public ScatterDataDao scatterDataDao() {
    if (_scatterDataDao != null) {
      return _scatterDataDao;
    } else {
      synchronized(this) {
        if(_scatterDataDao == null) {
          _scatterDataDao = new ScatterDataDao_Impl(this);
        }
        return _scatterDataDao;
      }
    }
  }

  @Override
  public ScoringRuleDao scoringRuleDao() {
    if (_scoringRuleDao != null) {
      return _scoringRuleDao;
    } else {
      synchronized(this) {
        if(_scoringRuleDao == null) {
          _scoringRuleDao = new ScoringRuleDao_Impl(this);
        }
        return _scoringRuleDao;
      }
    }
  }

  @Override
  public ServeStatsDao serveStatsDao() {
    if (_serveStatsDao != null) {
      return _serveStatsDao;
    } else {
      synchronized(this) {
        if(_serveStatsDao == null) {
          _serveStatsDao = new ServeStatsDao_Impl(this);
        }
        return _serveStatsDao;
      }
    }
  }

  @Override
  public SetTypeDao setTypeDao() {
    if (_setTypeDao != null) {
      return _setTypeDao;
    } else {
      synchronized(this) {
        if(_setTypeDao == null) {
          _setTypeDao = new SetTypeDao_Impl(this);
        }
        return _setTypeDao;
      }
    }
  }

  @Override
  public TrackingModeDao trackingModeDao() {
    if (_trackingModeDao != null) {
      return _trackingModeDao;
    } else {
      synchronized(this) {
        if(_trackingModeDao == null) {
          _trackingModeDao = new TrackingModeDao_Impl(this);
        }
        return _trackingModeDao;
      }
    }
  }

  @Override
  public TrackingSettingsDao trackingSettingsDao() {
    if (_trackingSettingsDao != null) {
      return _trackingSettingsDao;
    } else {
      synchronized(this) {
        if(_trackingSettingsDao == null) {
          _trackingSettingsDao = new TrackingSettingsDao_Impl(this);
        }
        return _trackingSettingsDao;
      }
    }
  }

  /**
   * Cached the same way as the table-named DAOs, although no table called Shared exists in this
   * schema.
   */
  @Override
  public SharedDao sharedDao() {
    if (_sharedDao != null) {
      return _sharedDao;
    } else {
      synchronized(this) {
        if(_sharedDao == null) {
          _sharedDao = new SharedDao_Impl(this);
        }
        return _sharedDao;
      }
    }
  }

  /**
   * The last accessor; it guards _serveDao with the same two-step check, so only one ServeDao_Impl
   * is ever assigned to it.
   */
  @Override
  public ServeDao serveDao() {
    if (_serveDao != null) {
      return _serveDao;
    } else {
      synchronized(this) {
        if(_serveDao == null) {
          _serveDao = new ServeDao_Impl(this);
        }
        return _serveDao;
      }
    }
  }
}
