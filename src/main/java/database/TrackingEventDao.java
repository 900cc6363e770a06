package database;

import androidx.room.Dao;

import app.renlera.sdk.repository.database.entity.TrackingEventEntity;

import java.util.List;

/**
 * The tracking_event table; TrackingEventDaoImpl2 holds the queries.
 */
@Dao
public interface TrackingEventDao {
  void insert2(TrackingEventEntity entity);

  void updateAll(List<TrackingEventEntity> events);

  void deleteSentScreenEvents();

  List<TrackingEventEntity> getAll();

  List<TrackingEventEntity> getSentScreenEvents();
}
