/*
 * Holds the request body that opens a response session. Moshi maps each snake_case key to its
 * property, and the five nullable properties default to null.
 */
package app.renlera.sdk.repository.datasource

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keep stops shrinking from removing the constructors that the adapter looks up by reflection.
 */
@Keep
@JsonClass(generateAdapter = true)
data class JsonResponseSessionRequest (
    @Json(name = "survey_id") val surveyId: String,
    @Json(name = "respondent_id") val respondentId: String,
    @Json(name = "response_id") val responseId: String? = null,
    @Json(name = "allow_multiple_responses") val forceMultiple: Boolean,
    val preview: Boolean,
    val capabilities: Any? = null,
    val device: JsonResponseSessionDevice? = null,
    val navigation: JsonResponseSessionNavigation? = null,
    @Json(name = "hidden_fields") val hiddenFields: HashMap<String, Any>? = null
)
