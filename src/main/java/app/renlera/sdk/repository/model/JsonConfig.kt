/*
 * Holds four required config settings, one string endpoint and three long values, each read from
 * the snake_case JSON key named in its @Json annotation.
 */
package app.renlera.sdk.repository.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class JsonConfig(
    @Json(name = "rpc_endpoint")
    val rpcEndpoint: String,
    @Json(name = "local_targeting_refresh_time")
    val localTargetingRefreshTime: Long,
    @Json(name = "remote_targeting_refresh_time")
    val remoteTargetingRefreshTime: Long,
    @Json(name = "event_submission_time")
    val eventSubmissionTime: Long
)
