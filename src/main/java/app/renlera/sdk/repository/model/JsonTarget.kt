/*
 * Describes one target. Only operator may be absent or null in JSON; every other field is
 * required.
 */
package app.renlera.sdk.repository.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class JsonTarget(
    val id: String,
    @Json(name = "survey_id")
    val surveyId: String,
    val type: String,
    val operator: String?,
    val value: JsonTargetValue
)
