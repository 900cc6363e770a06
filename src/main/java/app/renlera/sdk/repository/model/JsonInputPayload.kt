/*
 * Data holder for one required validation string, exchanged as JSON.
 */
package app.renlera.sdk.repository.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class JsonInputPayload(val validation: String)
