/*
 * Room database at schema version 1 holding the tracking event and custom screen tables, with one
 * DAO accessor for each table; DateConverter lets Date fields such as an event's creation time be
 * stored in columns.
 */
package app.renlera.sdk.repository.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.renlera.sdk.repository.database.entity.CustomScreenEntity
import app.renlera.sdk.repository.database.entity.TrackingEventEntity
import converter.DateConverter
import database.CustomScreenDao
import database.TrackingEventDao

@Database(
    entities = [
        TrackingEventEntity::class,
        CustomScreenEntity::class
    ],
    version = 1
)
@TypeConverters(DateConverter::class)
abstract class RenleraDatabase : RoomDatabase() {
    abstract fun trackingEventDao(): TrackingEventDao
    abstract fun customScreenDao(): CustomScreenDao
}
