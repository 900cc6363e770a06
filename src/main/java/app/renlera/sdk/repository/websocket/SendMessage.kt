/*
 * Message with token, type and a payload whose shape is set only at runtime.
 */
package app.renlera.sdk.repository.websocket

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class SendMessage(
    val token: String?,
    val type: String?,
    val payload: Any?
)
