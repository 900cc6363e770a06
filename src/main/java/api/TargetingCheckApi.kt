/*
 * Declares a Retrofit POST that asks the server to evaluate targeting rules for one respondent in
 * a channel and returns a JsonTargetingCheck.
 */
package api

import app.renlera.sdk.repository.datasource.JsonTargetingCheckRequest
import app.renlera.sdk.repository.model.JsonTargetingCheck
import javax.inject.Inject
import logging.RenleraLog
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

class TargetingCheckApi @Inject constructor(
    val service: TargetingCheckService,
    val renleraLog: RenleraLog
) {
    interface TargetingCheckService {
        /**
         * The channel id goes in the path, the respondent id in the respondent_id query string,
         * and the rules in the body.
         */
        @POST("channel/{channelId}/targeting/check")
        fun checkTargeting(
                @Path("channelId") channelId: String,
                @Query("respondent_id") respondentId: String,
                @Body rules: JsonTargetingCheckRequest
        ): Call<JsonTargetingCheck>
    }
}
