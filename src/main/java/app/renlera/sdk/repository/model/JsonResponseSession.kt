/*
 * Holds a response session decoded by Moshi from snake_case JSON keys. Only status is non-null, so
 * a payload without it fails to parse, while every other field may be absent or null.
 */
package app.renlera.sdk.repository.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDateTime

@Keep
@JsonClass(generateAdapter = true)
data class JsonResponseSession(
    @Json(name = "channel_id") val channelId: String?,
    @Json(name = "respondent_id") val respondentId: String?,
    @Json(name = "survey_id") val surveyId: String?,
    @Json(name = "response_id") val responseId: String?,
    @Json(name = "created_at") val createdAt: LocalDateTime?,
    val status: String,
    val token: String?,
    @Json(name = "widget_settings") val widgetWidgetSettings: JsonWidgetSettings?,
    @Json(name = "tag_settings") val tagSettings: JsonTagSettings?
)
