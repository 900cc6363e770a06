/*
 * Pairs a map of LocalDateTime values, read from key last_responses_at, with a map of named
 * boolean maps; both are required.
 */
package app.renlera.sdk.repository.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDateTime

@Keep
@JsonClass(generateAdapter = true)
class JsonTargetingCheck(
    @Json(name = "last_responses_at")
    val lastResponseAt: Map<String, LocalDateTime>,
    val rules: Map<String, Map<String, Boolean>>,
)
