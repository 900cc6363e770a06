package database;

import androidx.room.Dao;

import app.renlera.sdk.repository.database.entity.TrackingEventEntity;

import java.util.List;

/**
 * The tracking_event table; TrackingEventDaoImpl holds the queries.
 */
@Dao
public interface TrackingEventDao {
  void insert(TrackingEventEntity entity);

  void updateAll(List<TrackingEventEntity> events);

  /**
   * Removes every row marked sent, whatever its type.
   */
  void deleteSentEvents();

  List<TrackingEventEntity> getAll();

  /**
   * Only rows whose type is exactly 'screen' and whose is_sent is 1.
   */
  List<TrackingEventEntity> getSentScreenEvents();
}
