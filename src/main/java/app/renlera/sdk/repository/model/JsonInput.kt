/*
 * Holds a required id, a type string and a nested JsonInputPayload read from JSON.
 */
package app.renlera.sdk.repository.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class JsonInput(
    val id: String,
    val type: String,
    val payload: JsonInputPayload
)
