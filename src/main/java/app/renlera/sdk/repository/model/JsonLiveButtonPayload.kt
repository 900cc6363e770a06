package app.renlera.sdk.repository.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Only emoji is required; label and value may be absent or null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class JsonLiveButtonPayload(val emoji: String, val label: String?, val value: String?)
