/*
 * Implements TrackingSettingsDao on top of a Room database, mapping each TrackingSettings object
 * to one row of the TrackingSettings table with eleven columns. Writes go through adapters and a
 * shared statement that the constructor builds once. Each write method wraps its statement in its
 * own transaction, so a failure rolls back everything that call wrote. Reads either run at once on
 * a pooled query and return plain values, or return LiveData whose query reruns whenever the
 * invalidation tracker reports a change to the table. Booleans travel as integers 1 or 0 in both
 * directions, and rows are matched by their uuid column.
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

import com.pridero.android.persistence.models.TrackingSettings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All database access goes through the RoomDatabase passed to the constructor, and the adapters
 * and shared statement below are bound to that same instance.
 */
@SuppressWarnings("unchecked")
public final class TrackingSettingsDao_Impl implements TrackingSettingsDao {
  /**
   * Database that owns the connection and transactions; each write method runs its transaction
   * through it, and each read queries through it.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the insert statement for one entity or many; it is kept as a field so the
   * compiled statement can be reused across calls.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTrackingSettings;

  /**
   * Deletes by uuid alone; the passed object's other fields play no part in choosing the row.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTrackingSettings;

  /**
   * Rewrites every column of the row whose uuid equals the object's uuid.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTrackingSettings;

  /**
   * Shared statement that empties the table; acquire and release must pair so the next clear call
   * can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public TrackingSettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackingSettings = new EntityInsertionAdapter<TrackingSettings>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that if the new row clashes with an existing one on a unique or
        // primary key constraint, SQLite deletes the old row and inserts this one instead of
        // failing, so insert also acts as an upsert. The column order here fixes the bind indexes
        // 1 to 11 used below.
        return "INSERT OR REPLACE INTO `TrackingSettings`(`isDeleted`,`createdAt`,`updatedAt`,`uuid`,`isPointStreakBrokenEnabled`,`isSRShotTypeEnabled`,`isSRSpinTypeEnabled`,`isRallyShotTypeEnabled`,`isRallySpinTypeEnabled`,`isRallyShotDirectionTypeEnabled`,`isRallyShotIntentionTypeEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackingSettings value) {
        // Booleans are stored as integers, 1 for true and 0 for false; the readers below turn any
        // nonzero value back into true.
        stmt.bindLong(1, value.isDeleted() ? 1L : 0L);
        stmt.bindLong(2, value.getCreatedAt());
        stmt.bindLong(3, value.getUpdatedAt());
        // A null uuid is bound as SQL NULL; whether the insert then succeeds depends on the
        // table's constraints, which this code does not check.
        if (value.getUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUuid());
        }
        // Example: an object with only isSRShotTypeEnabled true binds 0 to slot 5, 1 to slot 6 and
        // 0 to slots 7 through 11.
        final int _tmp;
        _tmp = value.isPointStreakBrokenEnabled() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSRShotTypeEnabled() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isSRSpinTypeEnabled() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isRallyShotTypeEnabled() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isRallySpinTypeEnabled() ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isRallyShotDirectionTypeEnabled() ? 1 : 0;
        stmt.bindLong(10, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isRallyShotIntentionTypeEnabled() ? 1 : 0;
        stmt.bindLong(11, _tmp_6);
      }
    };
    this.__deletionAdapterOfTrackingSettings = new EntityDeletionOrUpdateAdapter<TrackingSettings>(__db) {
      @Override
      public String createQuery() {
        // With SQL NULL bound, `uuid` = NULL is never true, so deleting an object whose uuid is
        // null removes no row and raises no error.
        return "DELETE FROM `TrackingSettings` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackingSettings value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfTrackingSettings = new EntityDeletionOrUpdateAdapter<TrackingSettings>(__db) {
      @Override
      public String createQuery() {
        // uuid appears twice: slot 4 writes it back and slot 12 selects the row, and both take the
        // same getUuid value, so update never changes the key. OR REPLACE lets the write replace a
        // row that would clash on another unique constraint instead of aborting. If no row has
        // that uuid, nothing is changed and nothing is inserted.
        return "UPDATE OR REPLACE `TrackingSettings` SET `isDeleted` = ?,`createdAt` = ?,`updatedAt` = ?,`uuid` = ?,`isPointStreakBrokenEnabled` = ?,`isSRShotTypeEnabled` = ?,`isSRSpinTypeEnabled` = ?,`isRallyShotTypeEnabled` = ?,`isRallySpinTypeEnabled` = ?,`isRallyShotDirectionTypeEnabled` = ?,`isRallyShotIntentionTypeEnabled` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackingSettings value) {
        // Slots 1 to 11 mirror the insert binding exactly, so any column added to one query must
        // be added to the other in the same position.
        stmt.bindLong(1, value.isDeleted() ? 1L : 0L);
        stmt.bindLong(2, value.getCreatedAt());
        stmt.bindLong(3, value.getUpdatedAt());
        if (value.getUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUuid());
        }
        final int _tmp;
        _tmp = value.isPointStreakBrokenEnabled() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSRShotTypeEnabled() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isSRSpinTypeEnabled() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isRallyShotTypeEnabled() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isRallySpinTypeEnabled() ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isRallyShotDirectionTypeEnabled() ? 1 : 0;
        stmt.bindLong(10, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isRallyShotIntentionTypeEnabled() ? 1 : 0;
        stmt.bindLong(11, _tmp_6);
        // Slot 12 is the WHERE key; for uuid "a", both slot 4 and slot 12 receive "a". As with
        // delete, a null uuid matches no row.
        if (value.getUuid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUuid());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so it removes every row, including those with isDeleted set.
        final String _query = "DELETE FROM TrackingSettings";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TrackingSettings trackingSettings) {
    // Fails fast when called from inside a suspending coroutine transaction, which this blocking
    // call cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // setTransactionSuccessful must come last in the try block: if the insert throws, it is
    // skipped and endTransaction in finally rolls the insert back.
    try {
      __insertionAdapterOfTrackingSettings.insert(trackingSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCollection(final Collection<? extends TrackingSettings> trackingSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in one transaction, so if any one fails, the rows written before it in the
      // same call are rolled back too; an empty collection commits an empty transaction.
      __insertionAdapterOfTrackingSettings.insert(trackingSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TrackingSettings trackingSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter reports how many rows it deleted, but that count is dropped here, so callers
      // cannot tell whether a row matched.
      __deletionAdapterOfTrackingSettings.handle(trackingSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCollection(final Collection<? extends TrackingSettings> trackingSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is deleted by its own uuid within the single transaction opened above.
      __deletionAdapterOfTrackingSettings.handleMultiple(trackingSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TrackingSettings trackingSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An object whose uuid is not in the table is skipped without error rather than inserted;
      // only insert adds new rows.
      __updateAdapterOfTrackingSettings.handle(trackingSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCollection(final Collection<? extends TrackingSettings> trackingSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is updated the same way as in update, and all are committed or rolled back
      // together.
      __updateAdapterOfTrackingSettings.handleMultiple(trackingSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction starts and released only after endTransaction,
    // so it is never handed back while still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, which is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public long count() {
    // COUNT(*) includes rows marked isDeleted, since the query does not filter on that column.
    final String _sql = "SELECT COUNT(*) FROM TrackingSettings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
      // COUNT(*) always yields one row, so the 0L branch only guards against an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, and both happen whether the
      // read succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long count(final String uuid) {
    // Passing null binds SQL NULL, and uuid == NULL is never true, so count(null) returns 0. Any
    // other string returns how many rows share that uuid.
    final String _sql = "SELECT COUNT(*) FROM TrackingSettings WHERE uuid == ?";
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
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<TrackingSettings>> findAll() {
    // Rows are ordered by uuid text, not by creation time, and rows marked deleted are included.
    final String _sql = "SELECT * FROM TrackingSettings ORDER BY uuid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches the TrackingSettings table; each change there reruns call below on
    // Room's query executor and publishes a fresh list. The false argument means the query is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TrackingSettings"}, false, new Callable<List<TrackingSettings>>() {
      @Override
      public List<TrackingSettings> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name, so the column order of SELECT * does not
          // matter; a missing column throws IllegalArgumentException.
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfIsPointStreakBrokenEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isPointStreakBrokenEnabled");
          final int _cursorIndexOfIsSRShotTypeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isSRShotTypeEnabled");
          final int _cursorIndexOfIsSRSpinTypeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isSRSpinTypeEnabled");
          final int _cursorIndexOfIsRallyShotTypeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRallyShotTypeEnabled");
          final int _cursorIndexOfIsRallySpinTypeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRallySpinTypeEnabled");
          final int _cursorIndexOfIsRallyShotDirectionTypeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRallyShotDirectionTypeEnabled");
          final int _cursorIndexOfIsRallyShotIntentionTypeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRallyShotIntentionTypeEnabled");
          // The list is sized to the row count up front; an empty table yields an empty list,
          // never null.
          final List<TrackingSettings> _result = new ArrayList<TrackingSettings>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TrackingSettings _item;
            final boolean _tmpIsPointStreakBrokenEnabled;
            _tmpIsPointStreakBrokenEnabled = _cursor.getInt(_cursorIndexOfIsPointStreakBrokenEnabled) != 0;
            final boolean _tmpIsSRShotTypeEnabled;
            _tmpIsSRShotTypeEnabled = _cursor.getInt(_cursorIndexOfIsSRShotTypeEnabled) != 0;
            final boolean _tmpIsSRSpinTypeEnabled;
            _tmpIsSRSpinTypeEnabled = _cursor.getInt(_cursorIndexOfIsSRSpinTypeEnabled) != 0;
            final boolean _tmpIsRallyShotTypeEnabled;
            _tmpIsRallyShotTypeEnabled = _cursor.getInt(_cursorIndexOfIsRallyShotTypeEnabled) != 0;
            final boolean _tmpIsRallySpinTypeEnabled;
            _tmpIsRallySpinTypeEnabled = _cursor.getInt(_cursorIndexOfIsRallySpinTypeEnabled) != 0;
            final boolean _tmpIsRallyShotDirectionTypeEnabled;
            _tmpIsRallyShotDirectionTypeEnabled = _cursor.getInt(_cursorIndexOfIsRallyShotDirectionTypeEnabled) != 0;
            final boolean _tmpIsRallyShotIntentionTypeEnabled;
            _tmpIsRallyShotIntentionTypeEnabled = _cursor.getInt(_cursorIndexOfIsRallyShotIntentionTypeEnabled) != 0;
            // Only the seven flags go through the constructor; isDeleted, the timestamps and uuid
            // are set afterwards with setters, so the constructor alone gives an incomplete
            // object.
            _item = new TrackingSettings(_tmpIsPointStreakBrokenEnabled,_tmpIsSRShotTypeEnabled,_tmpIsSRSpinTypeEnabled,_tmpIsRallyShotTypeEnabled,_tmpIsRallySpinTypeEnabled,_tmpIsRallyShotDirectionTypeEnabled,_tmpIsRallyShotIntentionTypeEnabled);
            final boolean _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
            _item.setDeleted(_tmp);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpUuid;
            // getString returns null when the stored uuid is SQL NULL.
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
  public LiveData<TrackingSettings> findByUUID(final String uuid) {
    // A null uuid binds SQL NULL, which matches no row, so the LiveData then emits null.
    final String _sql = "SELECT * FROM TrackingSettings WHERE uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // Like findAll, this reruns on any change to the table, even one to a row with a different
    // uuid.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TrackingSettings"}, false, new Callable<TrackingSettings>() {
      @Override
      public TrackingSettings call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfIsPointStreakBrokenEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isPointStreakBrokenEnabled");
          final int _cursorIndexOfIsSRShotTypeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isSRShotTypeEnabled");
          final int _cursorIndexOfIsSRSpinTypeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isSRSpinTypeEnabled");
          final int _cursorIndexOfIsRallyShotTypeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRallyShotTypeEnabled");
          final int _cursorIndexOfIsRallySpinTypeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRallySpinTypeEnabled");
          final int _cursorIndexOfIsRallyShotDirectionTypeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRallyShotDirectionTypeEnabled");
          final int _cursorIndexOfIsRallyShotIntentionTypeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRallyShotIntentionTypeEnabled");
          final TrackingSettings _result;
          // Only the first matching row is read; if several rows shared a uuid, the rest would be
          // ignored, and no match gives null.
          if (_cursor.moveToFirst()) {
            final boolean _tmpIsPointStreakBrokenEnabled;
            _tmpIsPointStreakBrokenEnabled = _cursor.getInt(_cursorIndexOfIsPointStreakBrokenEnabled) != 0;
            final boolean _tmpIsSRShotTypeEnabled;
            _tmpIsSRShotTypeEnabled = _cursor.getInt(_cursorIndexOfIsSRShotTypeEnabled) != 0;
            final boolean _tmpIsSRSpinTypeEnabled;
            _tmpIsSRSpinTypeEnabled = _cursor.getInt(_cursorIndexOfIsSRSpinTypeEnabled) != 0;
            final boolean _tmpIsRallyShotTypeEnabled;
            _tmpIsRallyShotTypeEnabled = _cursor.getInt(_cursorIndexOfIsRallyShotTypeEnabled) != 0;
            final boolean _tmpIsRallySpinTypeEnabled;
            _tmpIsRallySpinTypeEnabled = _cursor.getInt(_cursorIndexOfIsRallySpinTypeEnabled) != 0;
            final boolean _tmpIsRallyShotDirectionTypeEnabled;
            _tmpIsRallyShotDirectionTypeEnabled = _cursor.getInt(_cursorIndexOfIsRallyShotDirectionTypeEnabled) != 0;
            final boolean _tmpIsRallyShotIntentionTypeEnabled;
            _tmpIsRallyShotIntentionTypeEnabled = _cursor.getInt(_cursorIndexOfIsRallyShotIntentionTypeEnabled) != 0;
            _result = new TrackingSettings(_tmpIsPointStreakBrokenEnabled,_tmpIsSRShotTypeEnabled,_tmpIsSRSpinTypeEnabled,_tmpIsRallyShotTypeEnabled,_tmpIsRallySpinTypeEnabled,_tmpIsRallyShotDirectionTypeEnabled,_tmpIsRallyShotIntentionTypeEnabled);
            final boolean _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
            _result.setDeleted(_tmp);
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
            // Observers must handle a null value both when the uuid is absent and after the row is
            // deleted or the table cleared.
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
  public List<TrackingSettings> getAll() {
    // Same query as findAll, but it runs once on the caller's thread and returns a plain list
    // instead of observing changes.
    final String _sql = "SELECT * FROM TrackingSettings ORDER BY uuid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfIsPointStreakBrokenEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isPointStreakBrokenEnabled");
      final int _cursorIndexOfIsSRShotTypeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isSRShotTypeEnabled");
      final int _cursorIndexOfIsSRSpinTypeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isSRSpinTypeEnabled");
      final int _cursorIndexOfIsRallyShotTypeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRallyShotTypeEnabled");
      final int _cursorIndexOfIsRallySpinTypeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRallySpinTypeEnabled");
      final int _cursorIndexOfIsRallyShotDirectionTypeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRallyShotDirectionTypeEnabled");
      final int _cursorIndexOfIsRallyShotIntentionTypeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRallyShotIntentionTypeEnabled");
      final List<TrackingSettings> _result = new ArrayList<TrackingSettings>(_cursor.getCount());
      // Each iteration builds a new object, so the returned list shares no instances with earlier
      // calls.
      while(_cursor.moveToNext()) {
        final TrackingSettings _item;
        final boolean _tmpIsPointStreakBrokenEnabled;
        _tmpIsPointStreakBrokenEnabled = _cursor.getInt(_cursorIndexOfIsPointStreakBrokenEnabled) != 0;
        final boolean _tmpIsSRShotTypeEnabled;
        _tmpIsSRShotTypeEnabled = _cursor.getInt(_cursorIndexOfIsSRShotTypeEnabled) != 0;
        final boolean _tmpIsSRSpinTypeEnabled;
        _tmpIsSRSpinTypeEnabled = _cursor.getInt(_cursorIndexOfIsSRSpinTypeEnabled) != 0;
        final boolean _tmpIsRallyShotTypeEnabled;
        _tmpIsRallyShotTypeEnabled = _cursor.getInt(_cursorIndexOfIsRallyShotTypeEnabled) != 0;
        final boolean _tmpIsRallySpinTypeEnabled;
        _tmpIsRallySpinTypeEnabled = _cursor.getInt(_cursorIndexOfIsRallySpinTypeEnabled) != 0;
        final boolean _tmpIsRallyShotDirectionTypeEnabled;
        _tmpIsRallyShotDirectionTypeEnabled = _cursor.getInt(_cursorIndexOfIsRallyShotDirectionTypeEnabled) != 0;
        final boolean _tmpIsRallyShotIntentionTypeEnabled;
        _tmpIsRallyShotIntentionTypeEnabled = _cursor.getInt(_cursorIndexOfIsRallyShotIntentionTypeEnabled) != 0;
        _item = new TrackingSettings(_tmpIsPointStreakBrokenEnabled,_tmpIsSRShotTypeEnabled,_tmpIsSRSpinTypeEnabled,_tmpIsRallyShotTypeEnabled,_tmpIsRallySpinTypeEnabled,_tmpIsRallyShotDirectionTypeEnabled,_tmpIsRallyShotIntentionTypeEnabled);
        final boolean _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
        _item.setDeleted(_tmp);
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
      // Released here rather than in a finalizer because this query runs exactly once.
      _statement.release();
    }
  }
}
