/*
 * Wraps the list of respondent activity entries exchanged as JSON.
 */
package app.renlera.sdk.repository

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LastActivity(
    val lastActivityList: List<LastActivityItem>
)
