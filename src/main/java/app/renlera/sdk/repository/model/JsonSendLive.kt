/*
 * Message envelope with required token, version and type strings and an optional payload, read and
 * written by Moshi.
 */
package app.renlera.sdk.repository.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class JsonSendLive(
    val token: String,
    val version: String,
    val type: String,
    val payload: JsonSendLivePayload?
)
