/*
 * Holds a live question's id, its call to action (JSON key "call_to_action") and its messages.
 */
package app.renlera.sdk.repository.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class JsonLiveQuestion(
    val id: String,
    @field:Json(name = "call_to_action") val callToAction: JsonLiveCallToAction,
    val messages: List<JsonLiveMessage>,
)
