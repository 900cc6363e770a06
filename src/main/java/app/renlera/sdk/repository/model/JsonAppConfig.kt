/*
 * Holds an app configuration record with four non-null fields, and maps snake_case JSON keys such
 * as app_version onto Kotlin properties through Moshi.
 */
package app.renlera.sdk.repository.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class JsonAppConfig(
    @Json(name = "app_version") val appVersion: String,
    @Json(name = "sdk_version") val sdkVersion: String,
    val platform: String,
    @Json(name = "registered_screens") val registeredScreens: List<String>
)
