package di.factory

import app.validation.AttributeValidator
import client.KillSwitchInteractor
import init.api.IdentityRepository
import init.api.VisitorPropertyRepository
import javax.inject.Inject
import javax.inject.Provider
import logging.RenleraLog
import repository.SessionTokens
import session.UserSession
import survey.state.CacheRepository
import survey.state.DataStoreRepository

/**
 * Identifies the visitor as a respondent of the channel, and sends the visitor's properties.
 */
class IdentityInteractor @Inject constructor(
    private val identityRepository: IdentityRepository,
    private val cacheRepository: CacheRepository,
    private val targetCacheRepository: UserSession,
    private val dataStoreRepository: DataStoreRepository,
    private val visitorPropertyRepository: VisitorPropertyRepository,
    private val killSwitchInteractorProvider: Provider<KillSwitchInteractor>,
    private val renleraLog: RenleraLog,
) {
    /**
     * Asks the server for the respondent of this visitor (a new anonymous one when the id is null)
     * and keeps it; a new respondent drops the targeting plan of the previous one.
     */
    fun identify(uniqueVisitorId: String?, properties: HashMap<String, Any>? = null) {
        val channelId = cacheRepository.getChannelId()
        // With no channel there is nothing to identify against, so nothing is fetched or stored.
        if (channelId.isNullOrEmpty()) return
        // A failed fetch, or a respondent without an id, leaves the stored respondent and
        // targeting untouched.
        val identity = identityRepository.fetchIdentity(channelId, uniqueVisitorId) ?: return
        val respondentId = identity.id ?: return
        // Only a changed respondent clears the targeting state; identifying the same respondent
        // again keeps it.
        if (respondentId != dataStoreRepository.getRespondentId()) {
            renleraLog.debug(TAG, "Respondent : $respondentId")
            dataStoreRepository.setRespondentId(respondentId)
            targetCacheRepository.setTargetingState(null)
        }
        // Properties are sent after the respondent is stored, since setVisitorProperties reads the
        // respondent id from the store.
        properties?.let(::setVisitorProperties)
    }

    /**
     * Sends the properties of the known respondent; a map that AttributeValidator refuses is not sent.
     */
    fun setVisitorProperties(visitorProperties: HashMap<String, Any>) {
        if (!AttributeValidator.isValidMap(visitorProperties)) {
            renleraLog.debug(TAG, "Invalid visitor properties")
            return
        }
        val channelId = cacheRepository.getChannelId()
        val respondentId = dataStoreRepository.getRespondentId()
        // Nothing is sent without a channel, or while SessionTokens counts the stored respondent
        // id as unknown.
        if (channelId.isNullOrEmpty() || SessionTokens.isUnknownRespondentId(respondentId)) return
        visitorPropertyRepository.putProperties(channelId, respondentId, visitorProperties)
    }

    companion object {
        private const val TAG = "IdentityInteractor"
    }
}
