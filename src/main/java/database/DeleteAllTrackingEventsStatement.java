/*
 * Supplies Room with a reusable statement that deletes every row of tracking_event; callers
 * acquire it, execute it, then release it.
 */
package database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllTrackingEventsStatement extends SharedSQLiteStatement {

  public DeleteAllTrackingEventsStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM tracking_event";
    return _query;
  }
}
