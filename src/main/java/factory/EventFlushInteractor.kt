package factory

import a1.TrackingDao
import javax.inject.Inject
import listener.SessionListener
import repository.SessionTokens
import survey.state.CacheRepository
import survey.state.DataStoreRepository

class EventFlushInteractor @Inject constructor(
    private val cacheRepository: CacheRepository,
    private val dataStoreRepository: DataStoreRepository,
    private val trackingEventRepository: TrackingDao,
    private val appConfigRepository: SessionListener
) {

    fun flushEvents() {
        // Only flush if we have a channelId and a known respondentId.
        val channelId = cacheRepository.getChannelId()
        val respondentId = dataStoreRepository.getRespondentId()
        if (channelId.isNullOrEmpty() || SessionTokens.isUnknownRespondentId(respondentId)) {
            // Each early return keeps the stored events for a later flush.
            return
        }

        // Check if this channel has tracking or not. If not, we return
        val channel = cacheRepository.getChannel()
        if (channel != null && !channel.trackingEnabled) {
            return
        }

        // Events are also kept unless this channel and respondent are marked as tracked.
        if (!trackingEventRepository.isTracked(channelId, respondentId)) {
            return
        }

        // Get screen and event names.
        val screenNames = trackingEventRepository.getScreenNames()
        val eventNames = trackingEventRepository.getEventNames()
        val allScreenNames = mutableListOf<String>()
        // Screen names that also appear as event names are skipped, so only screen-only names are
        // marked sent and handled.
        screenNames.forEach {
            if (!eventNames.contains(it)) {
                allScreenNames.add(it)
            }
        }

        if (allScreenNames.isNotEmpty()) {
            trackingEventRepository.markAsSent(allScreenNames)
            appConfigRepository.sendScreens(allScreenNames)
        }

        // Events are cleared even when no screen names remained.
        trackingEventRepository.clearEvents()

        // Reset data store repository.
        dataStoreRepository.reset()
    }
}
