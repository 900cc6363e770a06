/*
 * Response colours kept as strings plus a whitemark flag, each of them nullable.
 */
package app.renlera.sdk.survey.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SettingsParams(
    val responseBackgroundColor: String?,
    val responseTextColor: String?,
    val whitemark: Boolean?
)
