/*
 * Sends a client app config to a channel through a Retrofit interface and reduces the outcome to a
 * Boolean, so callers never handle Call or Response objects themselves.
 */
package api

import app.renlera.sdk.repository.model.JsonAppConfig
import java.io.IOException
import javax.inject.Inject
import logging.RenleraLog
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

class AppConfigApi @Inject constructor(
        val service: AppConfigService,
        val renleraLog: RenleraLog
) {
    /**
     * Blocks the calling thread until the request finishes; returns true only for a 2xx status,
     * and false for any other status or an IOException, which is logged; other exceptions
     * propagate to the caller.
     */
    fun postAppConfig(channelId: String, jsonAppConfig: JsonAppConfig): Boolean {
        return try {
            service.postAppConfig(channelId, jsonAppConfig).execute().isSuccessful
        } catch (e: IOException) {
            renleraLog.debug(LOG_TAG, "Network error : ${e.localizedMessage}")
            false
        }
    }

    interface AppConfigService {
        @POST("channel/{channelId}/client")
        fun postAppConfig(
                @Path("channelId") channelId: String,
                @Body jsonAppConfig: JsonAppConfig
        ): Call<Any>
    }

    companion object {
        private const val LOG_TAG = "AppConfigApi"
    }
}
