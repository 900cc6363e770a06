/*
 * Holds an optional position and format string, read from same-named JSON keys.
 */
package app.renlera.sdk.repository.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class JsonTagSettings(
    val position: String?,
    val format: String?
)
