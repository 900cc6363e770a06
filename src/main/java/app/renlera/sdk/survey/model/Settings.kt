/*
 * Display settings of a session: icon URL, title, subtitle and extra parameters, each optional.
 */
package app.renlera.sdk.survey.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Settings(
    val iconUrl: String?,
    val title: String?,
    val subtitle: String?,
    val params: SettingsParams?
)
