/*
 * Pairs a respondent id with its last activity time, which stays reassignable.
 */
package app.renlera.sdk.repository

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

@Keep
@JsonClass(generateAdapter = true)
data class LastActivityItem(
    val respondentId: String,
    var lastActivityDateTime: ZonedDateTime
)
