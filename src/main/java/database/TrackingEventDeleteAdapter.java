/*
 * Deletes one tracking_event row per entity, matched by uid. bind fills the single placeholder
 * with that uid, so no other field affects which row is removed, and an entity whose uid matches
 * no row deletes nothing.
 */
package database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.renlera.sdk.repository.database.entity.TrackingEventEntity;

public final class TrackingEventDeleteAdapter extends EntityDeletionOrUpdateAdapter<TrackingEventEntity>  {

  public TrackingEventDeleteAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM `tracking_event` WHERE `uid` = ?";
    return _query;
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, TrackingEventEntity entity) {
    statement.bindLong(1, entity.getUid());
  }
}
