/*
 * Declares a Retrofit POST that uploads tracking events for one respondent of a channel in a
 * single request.
 */
package api

import app.renlera.sdk.repository.datasource.TrackingEventRequest
import javax.inject.Inject
import logging.RenleraLog
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

public class TrackingEventApi @Inject constructor(
    val service: TrackingEventService,
    val renleraLog: RenleraLog
) {
    interface TrackingEventService {
        /**
         * The whole list is serialized as the body, so an empty list still issues a request; the
         * reply body is discarded as Unit.
         */
        @POST("channel/{channelId}/respondent/{respondentId}/event")
        fun postEvents(
                @Path("channelId") channelId: String,
                @Path("respondentId") respondentId: String,
                @Body trackingEventRequestList: List<TrackingEventRequest>
        ): Call<Unit>
    }
}
