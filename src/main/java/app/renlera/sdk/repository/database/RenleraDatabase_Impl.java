package app.renlera.sdk.repository.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import database.CustomScreenDao;
import database.CustomScreenDaoImpl;
import database.TrackingEventDao;
import database.TrackingEventDaoImpl;

/**
 * The implementation that Room.databaseBuilder looks up for RenleraDatabase, written by hand in
 * the shape Room's compiler gives it: the tables follow the entities.
 */
public final class RenleraDatabase_Impl extends RenleraDatabase {
  /**
   * volatile together with the double-checked lock below builds each DAO once and lets other
   * threads see it fully built.
   */
  private volatile TrackingEventDao trackingEventDao;

  private volatile CustomScreenDao customScreenDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper checks this version and identity string against the database file; a table
    // change here calls for changing them too.
    final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Columns must keep the names TrackingEventDaoImpl reads; created_at holds epoch
        // milliseconds and is_sent 0 or 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tracking_event` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `properties` TEXT, `created_at` INTEGER NOT NULL, `is_sent` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `custom_screen` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `tracking_event`");
        db.execSQL("DROP TABLE IF EXISTS `custom_screen`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the invalidation tracker starts on this connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Always reports the schema as valid; a column mismatch shows up only when a DAO reads by
        // name.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "renlera-schema-1");
    final SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration
        .builder(config.context).name(config.name).callback(openCallback).build();
    return config.sqliteOpenHelperFactory.create(helperConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "tracking_event", "custom_screen");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread; both deletes commit together or neither does.
    assertNotMainThread();
    final SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
    try {
      beginTransaction();
      db.execSQL("DELETE FROM `tracking_event`");
      db.execSQL("DELETE FROM `custom_screen`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  @NonNull
  public TrackingEventDao trackingEventDao() {
    if (trackingEventDao == null) {
      synchronized (this) {
        if (trackingEventDao == null) {
          trackingEventDao = new TrackingEventDaoImpl(this);
        }
      }
    }
    return trackingEventDao;
  }

  @Override
  @NonNull
  public CustomScreenDao customScreenDao() {
    if (customScreenDao == null) {
      synchronized (this) {
        if (customScreenDao == null) {
          customScreenDao = new CustomScreenDaoImpl(this);
        }
      }
    }
    return customScreenDao;
  }
}
