/*
 * Holds one live message: sid, room, type and payload, with roomId read from and written to the
 * key room_id.
 */
package app.renlera.sdk.repository.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class JsonLiveResponseMessage(
    val sid: String,
    @Json(name = "room_id") val roomId: String,
    val type: String,
    val payload: JsonLiveMessagePayload
)
