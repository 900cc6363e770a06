/*
 * Declares a Retrofit GET that fetches a JsonVersionConfig from the config endpoint, selected by a
 * platform query parameter; unlike the other calls it takes no channel id.
 */
package api

import app.renlera.sdk.repository.model.JsonVersionConfig
import javax.inject.Inject
import logging.RenleraLog
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

class VersionConfigApi @Inject constructor(
        val service: VersionConfigService,
        val renleraLog: RenleraLog
) {
    interface VersionConfigService {
        @GET("config")
        fun getConfig(
                @Query("platform") platform: String
        ): Call<JsonVersionConfig>
    }
}
