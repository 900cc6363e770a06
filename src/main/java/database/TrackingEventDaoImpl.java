/*
 * Implements the tracking-event DAO on top of a Room database. The constructor builds a uid-keyed
 * insert adapter, a uid-keyed update adapter and a shared statement that deletes sent rows. Each
 * write runs in its own transaction, which commits only if the statement finishes without
 * throwing. The two reads run a SELECT and turn each row back into a TrackingEventEntity,
 * converting created_at from epoch milliseconds to a Date and is_sent from an integer to a
 * boolean. Both binders write the same six columns in the same order, and both readers look those
 * columns up by name.
 */
package database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.renlera.sdk.repository.database.entity.TrackingEventEntity;

import converter.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class TrackingEventDaoImpl implements TrackingEventDao {
  /**
   * Every adapter and statement below is bound to this database, and every method opens its
   * transaction or cursor on it.
   */
  public final RoomDatabase database;

  /**
   * Writes one new row per entity through the INSERT below.
   */
  public final EntityInsertionAdapter<TrackingEventEntity> insertionAdapter;

  public final DateConverter dateConverter = new DateConverter();

  /**
   * Rewrites an existing row, which is found by the entity's uid.
   */
  public final EntityDeletionOrUpdateAdapter<TrackingEventEntity> updateAdapter;

  /**
   * Holds one compiled delete that is reused across calls, so each use must be bracketed by
   * acquire and release.
   */
  public final DeleteSentEventsStatement deleteSentStatement;

  public TrackingEventDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<TrackingEventEntity>(database) {
      @Override
      public final String createQuery() {
        // nullif turns a uid of 0 into NULL, so an entity built with uid 0 is stored without that
        // literal id, while any other uid is inserted as given.
        return "INSERT OR ABORT INTO `tracking_event` (`uid`,`type`,`name`,`properties`,`created_at`,`is_sent`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public final void bind(SupportSQLiteStatement statement, TrackingEventEntity entity) {
        statement.bindLong(1, entity.getUid());
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getProperties() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getProperties());
        }
        // A null Date becomes SQL NULL; otherwise the value is stored as epoch milliseconds, so a
        // Date at 1500 ms after the epoch is stored as 1500.
        final Date _createdAt = entity.getCreatedAt();
        final Long _tmp;
        if (_createdAt != null) {
          _tmp = _createdAt.getTime();
        } else {
          _tmp = null;
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        final int _tmp_1;
        // The boolean is stored as 1 or 0, which the is_sent = 1 filters in the delete statement
        // and screen query rely on.
        _tmp_1 = entity.isSent() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
      }
    };
    // Created but not kept
    new TrackingEventDeleteAdapter(database);
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<TrackingEventEntity>(database) {
      @Override
      public final String createQuery() {
        // The uid is both set and used in the WHERE clause, and the same value is bound to both,
        // so an update never moves a row to another id.
        return "UPDATE OR ABORT `tracking_event` SET `uid` = ?,`type` = ?,`name` = ?,`properties` = ?,`created_at` = ?,`is_sent` = ? WHERE `uid` = ?";
      }

      @Override
      public final void bind(SupportSQLiteStatement statement, TrackingEventEntity entity) {
        statement.bindLong(1, entity.getUid());
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getProperties() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getProperties());
        }
        final Date _createdAt = entity.getCreatedAt();
        final Long _tmp;
        if (_createdAt != null) {
          _tmp = _createdAt.getTime();
        } else {
          _tmp = null;
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = entity.isSent() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        // The seventh placeholder is the WHERE uid; an entity whose uid matches no row changes
        // nothing and raises no error.
        statement.bindLong(7, entity.getUid());
      }
    };
    // Created but not kept
    new DeleteAllTrackingEventsStatement(database);
    this.deleteSentStatement = new DeleteSentEventsStatement(database);
  }

  @Override
  public final void insert(final TrackingEventEntity entity) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // OR ABORT makes a constraint conflict throw, so setTransactionSuccessful is skipped and
      // endTransaction rolls the insert back.
      insertionAdapter.insert(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public final void updateAll(final List<TrackingEventEntity> events) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Binds and executes the UPDATE once per list element inside this single transaction, so one
      // failure rolls back all of them; an empty list commits nothing.
      updateAdapter.handleMultiple(events);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public final void deleteSentEvents() {
    database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts, and it is returned in the finally
    // block.
    final SupportSQLiteStatement _stmt = deleteSentStatement.acquire();
    database.beginTransaction();
    try {
      // Deletes every sent row, whatever its type.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Release comes after endTransaction so that the shared statement can be reused even when
      // execution throws.
      deleteSentStatement.release(_stmt);
    }
  }

  @Override
  public final List<TrackingEventEntity> getAll() {
    final String _sql = "SELECT * FROM tracking_event";
    // Takes a pooled query object with zero bind arguments; it must be released once the cursor is
    // done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Throws if the table lacks this column, so a schema change surfaces here rather than as
      // wrong data.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "properties");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sent");
      // The list is sized to the row count, and an empty table yields an empty list, never null.
      final List<TrackingEventEntity> _result = new ArrayList<TrackingEventEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrackingEventEntity _item;
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpProperties;
        if (_cursor.isNull(_cursorIndexOfProperties)) {
          _tmpProperties = null;
        } else {
          _tmpProperties = _cursor.getString(_cursorIndexOfProperties);
        }
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final Date _tmpCreatedAt_1;
        if (_tmpCreatedAt != null) {
          _tmpCreatedAt_1 = new Date(_tmpCreatedAt);
        } else {
          _tmpCreatedAt_1 = null;
        }
        final boolean _tmpIsSent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSent);
        // Any non-zero value reads as sent, so a stored 2 becomes true here even though the
        // is_sent = 1 filters skip that row.
        _tmpIsSent = _tmp != 0;
        _item = new TrackingEventEntity(_tmpUid,_tmpType,_tmpName,_tmpProperties,_tmpCreatedAt_1,_tmpIsSent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled query are freed even if mapping a row throws.
      _statement.release();
    }
  }

  @Override
  public final List<TrackingEventEntity> getSentScreenEvents() {
    // Matches only rows with is_sent exactly 1 and type exactly 'screen'; a row whose type is NULL
    // or 'Screen' is left out.
    final String _sql = "SELECT * FROM tracking_event WHERE is_sent = 1 AND type = 'screen'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "properties");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sent");
      final List<TrackingEventEntity> _result = new ArrayList<TrackingEventEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrackingEventEntity _item;
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpProperties;
        if (_cursor.isNull(_cursorIndexOfProperties)) {
          _tmpProperties = null;
        } else {
          _tmpProperties = _cursor.getString(_cursorIndexOfProperties);
        }
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final Date _tmpCreatedAt_1;
        if (_tmpCreatedAt != null) {
          _tmpCreatedAt_1 = new Date(_tmpCreatedAt);
        } else {
          _tmpCreatedAt_1 = null;
        }
        final boolean _tmpIsSent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSent);
        _tmpIsSent = _tmp != 0;
        _item = new TrackingEventEntity(_tmpUid,_tmpType,_tmpName,_tmpProperties,_tmpCreatedAt_1,_tmpIsSent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
