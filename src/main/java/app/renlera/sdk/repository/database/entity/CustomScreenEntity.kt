package app.renlera.sdk.repository.database.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(
    tableName = "custom_screen"
)
/**
 * The name is the primary key, so there is one row per screen name.
 */
data class CustomScreenEntity(
    @PrimaryKey @ColumnInfo(name = "name") val name: String
)
