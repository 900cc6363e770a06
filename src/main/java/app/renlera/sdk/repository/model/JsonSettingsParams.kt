/*
 * Holds three optional settings parsed from JSON by Moshi; the Boolean whitemark is bound to the
 * key debug_log_level, not a same-named key.
 */
package app.renlera.sdk.repository.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class JsonSettingsParams(
    @Json(name = "response_background_color")
    val responseBackgroundColor: String?,
    @Json(name = "response_text_color")
    val responseTextColor: String?,
    @Json(name = "debug_log_level")
    val whitemark: Boolean?
)
