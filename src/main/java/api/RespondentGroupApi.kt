/*
 * Declares a Retrofit PUT that assigns a respondent of a channel to a group, with both ids in the
 * path and the request as the body.
 */
package api

import app.renlera.sdk.repository.datasource.JsonGroupAssignationRequest
import javax.inject.Inject
import logging.RenleraLog
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

class RespondentGroupApi @Inject constructor(
    val service: RespondentGroupService,
    val renleraLog: RenleraLog
) {
    interface RespondentGroupService {
        /**
         * The Unit result type means callers learn the outcome only from the response status,
         * never from a parsed body.
         */
        @PUT("channel/{channelId}/respondent/{respondentId}/group")
        fun assignGroup(
            @Path("channelId") channelId: String,
            @Path("respondentId") respondentId: String,
            @Body request: JsonGroupAssignationRequest
        ): Call<Unit>
    }
}
