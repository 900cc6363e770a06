/*
 * Applies an init config by looking up the channel by id and caching the visitor id, full mode
 * flag and properties. If the channel is found, it also applies targeting, identity, server
 * version config and kill switch state. In initialize, the quota branch either refreshes and
 * updates the kill switch or identifies the visitor. The version config may then turn the kill
 * switch on. The cached kill switch flag, read at both steps, finally decides whether the runner
 * stops or app config is sent and the runner starts. A missing channel gets only a log line.
 */
package core

import app.renlera.sdk.init.model.InitConfig
import listener.SessionListener
import listener.ConfigProvider
import di.factory.IdentityInteractor
import javax.inject.Inject
import javax.inject.Provider
import client.KillSwitchInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import logging2.Logger
import survey.state.CacheRepository
import survey.state.SurveyLookup
import survey.state.DataStoreRepository
import repository.SessionTokens
import session.UserSession

class ChannelInitializer @Inject constructor(
    private val cacheRepository: CacheRepository,
    private val targetCacheRepository: UserSession,
    private val channelRepository: SurveyLookup,
    private val logger: Logger,
    private val appConfigRepository: SessionListener,
    private val dataStoreRepository: DataStoreRepository,
    private val identityInteractor: IdentityInteractor,
    private val versionConfigRepository: ConfigProvider,
    private val killSwitchInteractorProvider: Provider<KillSwitchInteractor>,
) {
    fun initialize(config: InitConfig) {
        // A null channel skips all channel-dependent work below, but the visitor id, full mode
        // flag and properties are still cached first.
        val fetchedChannel = channelRepository.fetchChannel(config.channelId)

        config.visitorId?.let {
            cacheRepository.setVisitorId(it)
        }

        cacheRepository.isFullMode().set(config.isFullMode)

        config.visitorProperties?.let {
            cacheRepository.setVisitorProperties(it)
        }

        if (fetchedChannel != null) {
            logger.launchLog("Channel initialized : " + fetchedChannel.id)
            cacheRepository.setChannel(fetchedChannel)
            targetCacheRepository.setSegments(fetchedChannel.targeting)

            // Tracking disabled clears the lookup, but the remaining setup still runs.
            if (!fetchedChannel.trackingEnabled) {
                channelRepository.clear()
            }
            // With the quota exceeded, the lookup is refreshed and the kill switch is updated from
            // the channel's mtuPeriodStart; identify and visitor properties are then skipped.
            if (fetchedChannel.respondentQuotaExceeded) {
                channelRepository.refresh()
                killSwitchInteractorProvider.get().updateKillSwitch(fetchedChannel.mtuPeriodStart)
            } else {
                val visitorId = config.visitorId
                val visitorProps = config.visitorProperties
                // Identify runs when the stored respondent id counts as unknown or a visitor id
                // was given, so it can receive null; a known respondent with no visitor id skips
                // it.
                if (SessionTokens.isUnknownRespondentId(dataStoreRepository.getRespondentId()) || !visitorId.isNullOrEmpty()) {
                    identityInteractor.identify(visitorId)
                }

                if (visitorProps != null) {
                    identityInteractor.setVisitorProperties(visitorProps)
                }
            }
            // Version config is applied only while the kill switch is off; otherwise the stored
            // endpoint and timings keep their previous values.
            if (!cacheRepository.isKillSwitchEnabled().get()) {
                val versionConfig = versionConfigRepository.getVersionConfig()
                if (versionConfig != null) {
                    var networkEndpoint = versionConfig.config.rpcEndpoint
                    // Appends a slash only when missing, e.g. "rpc" becomes "rpc/" and "rpc/" is
                    // stored unchanged.
                    if (networkEndpoint.last() != '/') {
                        networkEndpoint += '/'
                    }
                    dataStoreRepository.setRpcEndpoint(networkEndpoint)

                    targetCacheRepository.setLocalTargetingRefreshTime(versionConfig.config.localTargetingRefreshTime)
                    targetCacheRepository.setRemoteTargetingRefreshTime(versionConfig.config.remoteTargetingRefreshTime)
                    targetCacheRepository.setEventSubmissionTime(versionConfig.config.eventSubmissionTime)

                    // Called only after the endpoint and all three timings are stored.
                    versionConfigRepository.onConfigUpdated()

                    // This capability can only turn the flag on; nothing here turns it off.
                    if (versionConfig.capabilities.globalKillSwitch) {
                        cacheRepository.isKillSwitchEnabled().set(true)
                    }
                }
            }
            // Rechecked because the block above may have just enabled the kill switch; enabled, it
            // stops the background runner, otherwise the runner starts.
            if (cacheRepository.isKillSwitchEnabled().get()) {
                killSwitchInteractorProvider.get().stopRunner(CoroutineScope(Dispatchers.Main))
            } else {
                val appVersion = appConfigRepository.getAppVersion()
                val storedAppVersion = dataStoreRepository.getStoredAppVersion()
                // A changed app version marks its app config unsent, so the step below sends it
                // for the new version.
                if (storedAppVersion != appVersion) {
                    dataStoreRepository.setAppConfigSent(false)
                    dataStoreRepository.setStoredAppVersion(appVersion)
                }

                // If the listener is inactive, the flag stays false, so a later initialize call
                // tries again.
                if (!dataStoreRepository.isAppConfigSent() && appConfigRepository.isActive()) {
                    appConfigRepository.sendAppConfig()
                    dataStoreRepository.setAppConfigSent(true)
                }
                val killSwitchInteractor = killSwitchInteractorProvider.get()
                killSwitchInteractor.startRunner(CoroutineScope(Dispatchers.Main))
            }
        } else {
            // No runner is started or stopped when the channel is missing.
            logger.launchLog("Channel not found : " + config.channelId)
        }
    }
}
