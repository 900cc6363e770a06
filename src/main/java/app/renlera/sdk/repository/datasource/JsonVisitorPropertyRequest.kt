package app.renlera.sdk.repository.datasource

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Visitor's properties remote data model
 *
 */
@Keep
@JsonClass(generateAdapter = true)
data class JsonVisitorPropertyRequest(
    val properties: HashMap<String, Any>
)
