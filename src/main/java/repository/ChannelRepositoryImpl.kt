package repository

import api.ChannelApi
import java.io.IOException
import javax.inject.Inject
import mapper.toChannel
import survey.state.SurveyLookup
import targeting.Channel

/**
 * Fetches a channel and keeps the last one fetched: refresh() fetches it again, clear() forgets it.
 */
class ChannelRepositoryImpl @Inject constructor(
    private val channelApi: ChannelApi,
) : SurveyLookup {
    private var lastChannelId: String? = null
    var channel: Channel? = null
        private set

    override fun fetchChannel(channelId: String): Channel? {
        // The id is remembered before the fetch, so refresh() retries it even when this fetch
        // fails.
        lastChannelId = channelId
        // An IOException, an error response or an empty body replaces the kept channel with null;
        // the previous channel is not kept.
        channel = try {
            channelApi.service.getChannel(channelId).execute().body()?.toChannel()
        } catch (exception: IOException) {
            channelApi.renleraLog.debug("ChannelApi", "Network error : ${exception.localizedMessage}")
            null
        }
        return channel
    }

    override fun refresh() {
        lastChannelId?.let(::fetchChannel)
    }

    override fun clear() {
        lastChannelId = null
        channel = null
    }
}
