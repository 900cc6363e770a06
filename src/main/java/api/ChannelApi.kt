/*
 * Declares the Retrofit call that fetches one channel by id, with the id URL-encoded into the
 * path; the wrapper only holds the service and logger.
 */
package api

import app.renlera.sdk.repository.model.JsonChannel
import javax.inject.Inject
import logging.RenleraLog
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

class ChannelApi @Inject constructor(
        val service: ChannelService,
        val renleraLog: RenleraLog
) {
    interface ChannelService {
        @GET("channel/{channelId}")
        fun getChannel(@Path("channelId") channelId: String): Call<JsonChannel>
    }
}
