/*
 * Groups a required version string with required capabilities and config objects.
 */
package app.renlera.sdk.repository.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class JsonVersionConfig(
    val version: String,
    val capabilities: JsonCapabilities,
    val config: JsonConfig,
)
