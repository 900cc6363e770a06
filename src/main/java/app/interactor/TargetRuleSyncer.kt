package app.interactor

import javax.inject.Inject
import logging2.Logger
import repository.isUnknownRespondentId
import session.PlanResolver
import session.UserSession
import survey.state.CacheRepository
import survey.state.DataStoreRepository
import survey.state.SurveyLookup
import targeting.Target
import targeting.isSingleValueTarget

class TargetRuleSyncer @Inject constructor(
    private val cacheRepository: CacheRepository,
    private val targetCacheRepository: UserSession,
    private val channelRepository: SurveyLookup,
    private val dataStoreRepository: DataStoreRepository,
    private val targetCheckRepository: PlanResolver,
    private val logger: Logger,
) {
    fun refreshChannel() {
        // A running survey skips the refresh entirely.
        if (cacheRepository.isSurveyRunning()) return

        // refresh current channel if enabled/disabled
        val freshChannel = cacheRepository.getChannelId()?.let(channelRepository::fetchChannel)
        freshChannel?.run {
            logger.launchLog("Channel refreshed : $id")
            // The fresh targeting replaces the cached segments before any clear or refresh.
            targetCacheRepository.setSegments(targeting) // Use fresh channel targeting
            if (!trackingEnabled) { // clear Local DB if channel is not collected
                channelRepository.clear()
            }
            if (respondentQuotaExceeded) {
                // refresh channel as respondent quota exceeded
                channelRepository.refresh()
            }
        }
    }

    fun syncTargetCache() {
        cacheRepository.getChannelId()?.also { channelId ->
            val singleValueRules = with(targetCacheRepository.getSegments()) {
                // A channel without single-value targets maps to an empty list but stays in the
                // map.
                mapValues { (_, targetList) ->
                    // Filter out multiple value targets
                    val singleValueTargets = targetList.filter(Target::isSingleValueTarget)

                    // Only concerns single value targets
                    singleValueTargets.map { singleValueTarget ->
                        singleValueTarget.id
                    } // filter all single value target of the channel the user should match
                }
            }
            // This returns only when there are no channels at all, not when every list is empty.
            if (singleValueRules.isEmpty()) return

            // Existing external id is a must have !
            val respondentId = dataStoreRepository.getRespondentId().takeUnless {
                // Without a known respondent id no cloud check is made, and any cached plan is
                // kept.
                respondentId -> respondentId.isUnknownRespondentId()
            } ?: return

            val targetingState =
                targetCheckRepository.checkTargeting(channelId, respondentId, singleValueRules)
            // store only if valid
            targetingState?.run {
                // A null result, from a network error or an empty body, leaves the previous plan
                // in place.
                targetCacheRepository.setTargetingState(this)
            }
        }
    }
}
