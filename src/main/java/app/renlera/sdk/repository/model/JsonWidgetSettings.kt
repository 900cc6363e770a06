/*
 * Holds widget settings read from JSON; each field may be absent or null, and JSON key icon_url
 * fills iconUrl.
 */
package app.renlera.sdk.repository.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class JsonWidgetSettings(
    @Json(name = "icon_url") val iconUrl: String?,
    val title: String?,
    val subtitle: String?,
    val params: JsonSettingsParams?
)
