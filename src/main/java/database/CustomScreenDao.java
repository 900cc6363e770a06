package database;

import androidx.room.Dao;

import app.renlera.sdk.repository.database.entity.CustomScreenEntity;

import java.util.List;

/**
 * The custom_screen table: the screen names already registered with the server.
 */
@Dao
public interface CustomScreenDao {
  List<CustomScreenEntity> getAll();

  /**
   * A name already present replaces its row rather than adding a duplicate.
   */
  void insertAll(List<CustomScreenEntity> screens);
}
