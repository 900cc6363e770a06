/*
 * Device details decoded by Moshi, with the snake_case JSON keys mapped to camelCase properties.
 * Timezone is the only field that can be missing, and it becomes null when absent.
 */
package app.renlera.sdk.repository.datasource

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class JsonResponseSessionDevice(
    @Json(name = "user_agent")
    val userAgent: String,
    val support: String,
    val locale: String,
    val timezone: String? = null,
    val platform: String,
    @Json(name = "api_version")
    val apiVersion: String,
    @Json(name = "sdk_version")
    val sdkVersion: String,
    val os: String,
    @Json(name = "brand_name")
    val brandName: String,
)
