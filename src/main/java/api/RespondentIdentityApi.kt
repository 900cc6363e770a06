/*
 * Declares a Retrofit GET that looks up a respondent identity within a channel and returns the
 * parsed JsonIdentity.
 */
package api

import app.renlera.sdk.repository.model.JsonIdentity
import javax.inject.Inject
import logging.RenleraLog
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

class RespondentIdentityApi @Inject constructor(
        val service: RespondentIdentityService,
        val renleraLog: RenleraLog
) {
    interface RespondentIdentityService {
        /**
         * When identity is null, Retrofit leaves the query parameter out entirely rather than
         * sending an empty value.
         */
        @GET("channel/{channelId}/respondent")
        fun getIdentity(
                @Path("channelId") channelId: String,
                @Query("identity") identity: String?
        ): Call<JsonIdentity>
    }
}
