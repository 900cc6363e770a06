/*
 * Decides which survey channels that have not yet ended may start now, and asks the survey command
 * dispatcher to start them. Segments from the user session are grouped by channel id. Each
 * remaining channel must first pass every local multi-value rule, each rule given its own
 * reference value from the session or data store, and then the stored cloud results for its
 * targets. All passing channels go out in one start command, and the data store is reset
 * afterwards even when none passed. The dispatcher comes from a Provider and is only fetched when
 * there is something to start.
 */
package app.interactor

import app.injection.survey.SurveyCommandDispatcher
import indexing.OrderCodes
import javax.inject.Inject
import javax.inject.Provider
import logging.RenleraLog
import session.UserSession
import survey.state.CacheRepository
import survey.state.DataStoreRepository
import targeting.Target
import targeting.isSingleValueTarget
import targeting2.ConstantRule
import targeting2.DeviceConfigEqualsRule
import targeting2.DeviceConfigValueRule
import targeting2.LastResponseTimeRule
import targeting2.LastShownTimeRule
import targeting2.ListMatchRule
import targeting2.MobileDeviceRule
import targeting2.ZonedTimeRule

class TargetRuleChecker @Inject constructor(
        private val targetCacheRepository: UserSession,
        private val cacheRepository: CacheRepository,
        private val startSurveyCommandInteractorProvider: Provider<SurveyCommandDispatcher>,
        private val multipleTargetRuleInteractor: ConstantRule,
        private val deviceTargetRuleInteractor: MobileDeviceRule,
        private val screenTargetRuleInteractor: ListMatchRule,
        private val delayTargetRuleInteractor: LastResponseTimeRule,
        private val sessionDurationTargetRuleInteractor: LastShownTimeRule,
        private val countryTargetRuleInteractor: DeviceConfigEqualsRule,
        private val languageTargetRuleInteractor: DeviceConfigValueRule,
        private val timeBetweenSurveyTargetRuleInteractor: ZonedTimeRule,
        private val dataStoreRepository: DataStoreRepository,
        private val renleraLog: RenleraLog,
) {
    internal fun checkTargetRules() {
        // While a survey runs, nothing is evaluated and the reset at the end is skipped.
        if (cacheRepository.isSurveyRunning()) return

        //Get target rules
        val groupedTargets = targetCacheRepository.getSegments()
        // The targeting state may be null when no cloud check has been stored. Its rules are read
        // by channel id, then by target id, to get a pass flag.
        val targetingState = targetCacheRepository.getTargetingState()

        // Channels are collected in segment iteration order and all of them travel in a single
        // start command.
        val validChannels: MutableList<String> = mutableListOf()

        val localCompletedBefore = cacheRepository.getEndedSurveys()

        // Channels whose id is already among the ended surveys are never started again.
        val groupedUncompletedChannelTargets = groupedTargets.filterNot { (key, _) ->
            key in localCompletedBefore
        }

        groupedUncompletedChannelTargets.forEach { (channelId, currentGroupTargets) ->
            //Check multiple values targeting state
            val multipleTargets = currentGroupTargets.filterNot(Target::isSingleValueTarget)
            // The all call returns true for an empty list, so a channel with only single-value
            // targets goes straight to the cloud check. Each rule returns an order code rather
            // than a Boolean, and evaluation stops at the first failing target.
            if (multipleTargets.all { target ->
                        when (target) {
                            is Target.MultipleTarget -> multipleTargetRuleInteractor.apply(
                                target,
                                null,
                            )

                            is Target.DeviceTarget -> deviceTargetRuleInteractor.apply(
                                target,
                                null,
                            )

                            is Target.SessionDurationTarget -> sessionDurationTargetRuleInteractor.apply(
                                target,
                                targetCacheRepository.getStartedAt(),
                            )

                            is Target.DelayTarget -> delayTargetRuleInteractor.apply(
                                target,
                                targetCacheRepository.getScreenDisplayStart(),
                            )

                            is Target.ScreenTarget -> screenTargetRuleInteractor.apply(
                                target,
                                targetCacheRepository.getCurrentScreen(),
                            )

                            is Target.CountryTarget -> countryTargetRuleInteractor.apply(
                                target,
                                null,
                            )

                            is Target.LanguageTarget -> languageTargetRuleInteractor.apply(
                                target,
                                null,
                            )

                            is Target.TimeBetweenSurveyTarget -> timeBetweenSurveyTargetRuleInteractor.apply(
                                target,
                                dataStoreRepository.getLastSurveyShownAt(),
                            )

                            else -> OrderCodes.INVALID_ORDER_CODE
                        }
                            .isTargetingChecked()
                    }) {
                //Get cloud-based single values targeting state
                val respondentRules = targetingState?.rules
                // A channel with any single-value target but no stored rules fails. With rules
                // present, it fails only if one of its target ids is explicitly false. Missing
                // channel or target entries count as passing: rules {c1: {t2: true}} lets c1 with
                // targets t1 and t2 through, while {c1: {t2: false}} blocks it.
                val validForChannel =
                        if (currentGroupTargets.any(Target::isSingleValueTarget) && respondentRules.isNullOrEmpty()) {
                            false
                        } else {
                            // If present, only keep single value target group that are valid on Cloud side
                            respondentRules?.let {
                                !currentGroupTargets.any { target ->
                                    respondentRules[channelId]?.get(target.id)?.not() == true
                                }
                            } ?: true
                        }

                if (validForChannel) {
                    validChannels.add(channelId)
                }
            }
        }

        renleraLog.debug("CHECK", "check rules")

        //Send start command for these channels
        if (validChannels.isNotEmpty()) {
            // The dispatcher is resolved through the Provider only when at least one channel
            // passed.
            startSurveyCommandInteractorProvider.get()
                .sendStartCommand(validChannels, false, null)
        }
        // The reset runs after every evaluation that got past the running-survey check, whether or
        // not a start command was sent.
        dataStoreRepository.reset()
    }
}

/**
 * A rule passes with the second order code and fails with the first.
 */
private fun Int.isTargetingChecked() = this == OrderCodes.codes[1]
