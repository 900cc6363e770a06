/*
 * Declares a Retrofit PUT that writes visitor properties for one respondent of a channel.
 */
package api

import app.renlera.sdk.repository.datasource.JsonVisitorPropertyRequest
import javax.inject.Inject
import logging.RenleraLog
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

class VisitorPropertyApi @Inject constructor(
        val service: VisitorPropertyService,
        val renleraLog: RenleraLog
) {
    interface VisitorPropertyService {
        /**
         * The full JsonVisitorPropertyRequest is sent as the body under the channel and respondent
         * path segments; the body type is Unit, so only the status reports the outcome.
         */
        @PUT("channel/{channelId}/respondent/{respondentId}/property")
        fun putProperty(
                @Path("channelId") channelId: String,
                @Path("respondentId") respondentId: String,
                @Body jsonVisitorPropertyRequest: JsonVisitorPropertyRequest
        ): Call<Unit>
    }

}
