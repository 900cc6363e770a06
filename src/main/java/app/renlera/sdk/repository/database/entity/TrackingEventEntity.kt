/*
 * Room row for one tracking event: its type, its name, optional properties text and its creation
 * time. The database assigns uid on insert when it is left at 0, and the sent flag starts false.
 */
package app.renlera.sdk.repository.database.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Keep
@Entity(
    tableName = "tracking_event"
)
data class TrackingEventEntity(
    @PrimaryKey(autoGenerate = true) val uid: Int = 0,
    @ColumnInfo(name = "type") val type: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "properties") val properties: String?,
    @ColumnInfo(name = "created_at") val createdAt: Date,
    @ColumnInfo(name = "is_sent") val isSent: Boolean = false
)
