/*
 * Describes a channel whose id, type and quota may be null but whose targeting map is required.
 */
package app.renlera.sdk.repository.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class JsonChannel(
    val id: String?,
    val type: String?,
    val targeting: Map<String, List<JsonTarget>>,
    val quota: JsonQuota?
)
