/*
 * Data holder for a call to action: optional choice and score button lists, an optional input, and
 * a required type.
 */
package app.renlera.sdk.repository.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class JsonLiveCallToAction(val choices: List<JsonLiveButton>?, val scores: List<JsonLiveButton>?, val input: JsonInput?, val type: String)
