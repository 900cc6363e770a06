package factory

import a1.TrackingDao
import android.util.Log
import app.validation.AttributeValidator
import app.validation.EventNameValidator
import javax.inject.Inject
import logging.RenleraLog
import org.threeten.bp.ZonedDateTime
import survey.state.CacheRepository
import survey.state.DataStoreRepository

class TrackingEventInteractor @Inject constructor(
    private val trackingEventRepository: TrackingDao,
    private val dataStoreRepository: DataStoreRepository,
    private val renleraLog: RenleraLog,
    private val cacheRepository: CacheRepository
) {

    /**
     * Unlike group assignment, storing an event needs no channel id or respondent id.
     */
    fun trackEvent(name: String, type: String, map: HashMap<String, Any>?) {

        // If the tracking is disabled for this channel, we return
        val channel = cacheRepository.getChannel()
        // A channel that isn't cached does not block storing; only disabled tracking does.
        if (channel != null && !channel.trackingEnabled) {
            return
        }

        // The event type selects which name rules apply.
        if (!EventNameValidator.isValidName(name, type)) {
            Log.w("Renlera", "Invalid tracking name $name")
            return
        }

        if (!AttributeValidator.isValidMap(map)) {
            Log.w("Renlera", "Invalid tracking property for event $name")
            return
        }

        // Store the event
        val currentDate = ZonedDateTime.now()
        // The timestamp is taken here, when the event is stored.
        trackingEventRepository.saveEvent(name, type, currentDate, map)

        // Reset data store repository.
        dataStoreRepository.reset()
    }
}
