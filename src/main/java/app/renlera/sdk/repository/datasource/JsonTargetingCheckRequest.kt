/*
 * Serialisable request body holding targeting rules, each key mapping to string values.
 */
package app.renlera.sdk.repository.datasource

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class JsonTargetingCheckRequest (
    val rules: Map<String, List<String>>,
)
