/*
 * Holds the single answer carried inside a JsonSendLive payload.
 */
package app.renlera.sdk.repository.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class JsonSendLivePayload(
    val answer: JsonSendLiveAnswer
)
