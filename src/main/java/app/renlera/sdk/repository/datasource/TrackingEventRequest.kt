package app.renlera.sdk.repository.datasource

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

/**
 * Visitor's event remote data model
 *
 */
@Keep
@JsonClass(generateAdapter = true)
data class TrackingEventRequest(
    val name: String,
    val type: String,
    @Json(name = "created_at") val createdAt: ZonedDateTime,
    val properties: Map<String, Any?>?,
    @Json(name = "dedup_event_id") val dedupEventId: String
)
