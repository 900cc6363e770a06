/*
 * One answer to a question, with a required id, question_id and list of values, plus an optional
 * created_at zoned timestamp.
 */
package app.renlera.sdk.repository.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

@Keep
@JsonClass(generateAdapter = true)
data class JsonSendLiveAnswer(
    val id: String,
    @Json(name = "question_id") val questionId: String,
    val values: List<JsonSendLiveResponse>,
    @Json(name = "created_at") val createdAt: ZonedDateTime?
)
