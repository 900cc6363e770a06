/*
 * Carries one optional global_kill_switch flag, which stays null when the JSON omits it or sends
 * null.
 */
package app.renlera.sdk.repository.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class JsonCapabilities(
    @Json(name = "global_kill_switch") val globalKillSwitch: Boolean?
)
