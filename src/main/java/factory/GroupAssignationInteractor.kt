package factory

import a1.GroupTracker
import android.util.Log
import app.renlera.sdk.tracking.model.GroupAssignation
import app.validation.AttributeValidator
import app.validation.EventNameValidator
import javax.inject.Inject
import logging.RenleraLog
import repository.SessionTokens
import survey.state.CacheRepository
import survey.state.DataStoreRepository

class GroupAssignationInteractor @Inject constructor(
    private val groupAssignationRepository: GroupTracker,
    private val cacheRepository: CacheRepository,
    private val dataStoreRepository: DataStoreRepository,
    private val renleraLog: RenleraLog
) {

    /**
     * Silently does nothing unless there is a channel id, a known respondent id, tracking that is
     * not disabled, a valid name and a valid map.
     */
    fun assignGroup(assign: Boolean, name: String, type: String?, map: HashMap<String, Any>?) {
        val channelId = cacheRepository.getChannelId()
        val respondentId = dataStoreRepository.getRespondentId()

        // Only assign if we have a channelId and a known respondentId.
        if (channelId.isNullOrEmpty() || SessionTokens.isUnknownRespondentId(
                respondentId
            )
        ) {
            return
        }

        // If the tracking is disabled for this channel, we return
        val channel = cacheRepository.getChannel()
        // A channel that isn't cached does not block assignment; only an explicit trackingEnabled
        // false does.
        if (channel != null && !channel.trackingEnabled) {
            return
        }

        // Group names are checked with the "track" rules, whatever type is passed.
        if (!EventNameValidator.isValidName(name, "track")) {
            Log.w("Renlera", "Invalid group name $name")
            return
        }

        // Check if we have a valid property map (at most 1000 supported values).
        val validAttributes =
            map == null || (map.size <= 1000 && map.all {
                AttributeValidator.isSupportedValue(
                    it.value
                )
            })
        // A null map passes; more than 1000 entries or one unsupported value rejects the whole
        // call.
        if (!validAttributes) {
            Log.w("Renlera", "Invalid group property for group $name")
            return
        }

        // If all is ok, assign.
        groupAssignationRepository.track(
            channelId,
            respondentId,
            GroupAssignation(assign, name, type, map)
        )
    }
}
