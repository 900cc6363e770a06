package database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.renlera.sdk.repository.database.entity.CustomScreenEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style data access for the custom_screen table; every call runs on the calling thread.
 */
public final class CustomScreenDaoImpl implements CustomScreenDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<CustomScreenEntity> insertionAdapter;

  public CustomScreenDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<CustomScreenEntity>(database) {
      @Override
      public final String createQuery() {
        // A screen registered again replaces its row.
        return "INSERT OR REPLACE INTO `custom_screen` (`name`) VALUES (?)";
      }

      @Override
      public final void bind(SupportSQLiteStatement statement, CustomScreenEntity entity) {
        // The entity's name is a non-null Kotlin String, so no null branch is needed.
        statement.bindString(1, entity.getName());
      }
    };
  }

  @Override
  public final void insertAll(final List<CustomScreenEntity> screens) {
    // Throws if called inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    // One transaction for the whole list: a failure part-way inserts none of the names.
    database.beginTransaction();
    try {
      insertionAdapter.insert(screens);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public final List<CustomScreenEntity> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM custom_screen", 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // An empty table gives an empty list, never null.
      final List<CustomScreenEntity> _result = new ArrayList<CustomScreenEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new CustomScreenEntity(_cursor.getString(_cursorIndexOfName)));
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released even when the column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
