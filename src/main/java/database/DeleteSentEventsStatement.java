/*
 * Supplies Room with a reusable statement that deletes tracking_event rows whose is_sent is
 * exactly 1; rows holding 0 or any other value remain.
 */
package database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteSentEventsStatement extends SharedSQLiteStatement {

  public DeleteSentEventsStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM tracking_event WHERE is_sent = 1 ";
    return _query;
  }
}
