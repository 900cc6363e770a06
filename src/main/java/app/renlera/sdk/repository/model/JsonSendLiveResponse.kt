/*
 * One action in an answer's values list; actionId and type are required, while valueString may be
 * null.
 */
package app.renlera.sdk.repository.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class JsonSendLiveResponse(
    @Json(name = "action_id") val actionId: String,
    val type: String,
    @Json(name = "value_string") val valueString: String?
)
