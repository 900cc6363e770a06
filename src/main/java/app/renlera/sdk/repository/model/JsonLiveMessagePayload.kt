/*
 * Wraps a single required live question, the payload's only field.
 */
package app.renlera.sdk.repository.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class JsonLiveMessagePayload(
    val question: JsonLiveQuestion,
)
