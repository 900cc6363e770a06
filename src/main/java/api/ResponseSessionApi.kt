/*
 * Declares a Retrofit POST that submits a response session request for a channel and parses the
 * reply into a JsonResponseSession; the wrapper adds no logic of its own.
 */
package api

import app.renlera.sdk.repository.datasource.JsonResponseSessionRequest
import app.renlera.sdk.repository.model.JsonResponseSession
import javax.inject.Inject
import logging.RenleraLog
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

class ResponseSessionApi @Inject constructor(
    val service: ResponseSessionService,
    val renleraLog: RenleraLog
) {
    interface ResponseSessionService {
        @POST("channel/{channelId}/response")
        fun postResponse(
                @Path("channelId") channelId: String,
                @Body request: JsonResponseSessionRequest
        ): Call<JsonResponseSession>
    }
}
