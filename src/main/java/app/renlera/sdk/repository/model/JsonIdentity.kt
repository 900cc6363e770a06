/*
 * Holds two nullable strings, id and identity, read from same-named JSON keys.
 */
package app.renlera.sdk.repository.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class JsonIdentity(
    val id: String?,
    val identity: String?
)
