/*
 * Holds one survey response session as carried in JSON by ResponseSessionJsonAdapter; status,
 * format and position are required, every other field may be null.
 */
package app.renlera.sdk.survey.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDateTime

@Keep
@JsonClass(generateAdapter = true)
data class ResponseSession(
    val status: ResponseSessionStatus,
    val respondentId: String?,
    val responseId: String?,
    val createdAt: LocalDateTime?,
    val token: String?,
    val settings: Settings?,
    val format: SurveyFormat,
    val position: String
) {
    fun isCardFormat() = format == SurveyFormat.CARD
}
