/*
 * Carries one required screen string, serialized by the generated Moshi adapter.
 */
package app.renlera.sdk.repository.datasource

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class JsonResponseSessionNavigation(
    val screen: String
)
