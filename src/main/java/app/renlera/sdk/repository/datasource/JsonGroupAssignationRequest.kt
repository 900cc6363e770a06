/*
 * Moshi-serialized request model with a required boolean assign and name, plus an optional type
 * and properties map.
 */
package app.renlera.sdk.repository.datasource

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class JsonGroupAssignationRequest(
    val assign: Boolean,
    val name: String,
    val type: String?,
    val properties: HashMap<String, Any?>?,
)
