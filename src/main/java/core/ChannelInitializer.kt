package core

import app.renlera.sdk.init.model.InitConfig
import config.AppConfigRepository
import listener.ConfigProvider
import identity.IdentityInteractor
import javax.inject.Inject
import javax.inject.Provider
import killswitch.KillSwitchInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import logging.Logger
import repository.CacheRepository
import repository.ChannelRepository
import repository.DataStoreRepository
import repository.SessionTokens
import target.SessionPropertiesRepository

class ChannelInitializer @Inject constructor(
    private val cacheRepository: CacheRepository,
    private val targetCacheRepository: SessionPropertiesRepository,
    private val channelRepository: ChannelRepository,
    private val logger: Logger,
    private val appConfigRepository: AppConfigRepository,
    private val dataStoreRepository: DataStoreRepository,
    private val identityInteractor: IdentityInteractor,
    private val versionConfigRepository: ConfigProvider,
    private val killSwitchInteractorProvider: Provider<KillSwitchInteractor>,
) {
    /**
     * Runs only when a channel is fetched; visitor id, full mode and visitor properties are cached
     * even when the fetch returns null.
     */
    fun initialize(config: InitConfig) {
        val fetchedChannel = channelRepository.a(config.channelId)

        config.visitorId?.let {
            cacheRepository.setVisitorId(it)
        }

        cacheRepository.fullMode().set(config.isFullMode)

        config.visitorProperties?.let {
            cacheRepository.setVisitorProperties(it)
        }

        if (fetchedChannel != null) {
            logger.info("Channel initialized : " + fetchedChannel.id)
            cacheRepository.saveChannel(fetchedChannel)
            targetCacheRepository.setSegments(fetchedChannel.targeting)

            // With tracking disabled, stored tracking data is cleared rather than kept.
            if (!fetchedChannel.trackingEnabled) {
                channelRepository.clearTracking()
            }
            // An exceeded respondent quota clears the quota and skips identification entirely.
            if (fetchedChannel.respondentQuotaExceeded) {
                channelRepository.clearRespondentQuota()
                killSwitchInteractorProvider.get().updateMtuPeriod(fetchedChannel.mtuPeriodStart)
            } else {
                val visitorId = config.visitorId
                val visitorProps = config.visitorProperties
                // Identifies when the session token needs refresh or a non-empty visitor id was
                // given; a null id is passed only in the refresh case.
                if (SessionTokens.needsRefresh(dataStoreRepository.getSessionToken()) || !visitorId.isNullOrEmpty()) {
                    identityInteractor.identify(visitorId)
                }

                if (visitorProps != null) {
                    identityInteractor.identify(visitorProps)
                }
            }
            // Version config is applied only while the cache is unconfigured; a null config leaves
            // it unconfigured.
            if (!cacheRepository.isConfigured()) {
                val versionConfig = versionConfigRepository.getVersionConfig()
                if (versionConfig != null) {
                    var networkEndpoint = versionConfig.config.rpcEndpoint
                    if (networkEndpoint.last() != '/') {
                        networkEndpoint += '/'
                    }
                    cacheRepository.setRpcEndpoint(networkEndpoint)

                    targetCacheRepository.setRetryCount(versionConfig.config.localTargetingRefreshTime)
                    targetCacheRepository.setTimestamp(versionConfig.config.remoteTargetingRefreshTime)
                    targetCacheRepository.setDuration(versionConfig.config.eventSubmissionTime)

                    versionConfigRepository.onConfigUpdated()

                    // The global kill switch is only ever set to true here, never cleared.
                    if (versionConfig.capabilities.globalKillSwitch) {
                        cacheRepository.globalKillSwitch().set(true)
                    }
                }
            }
            // Rechecked because the block above may have just configured the cache; configured
            // stops the kill switch, otherwise it starts.
            if (cacheRepository.isConfigured()) {
                killSwitchInteractorProvider.get().stop(CoroutineScope(Dispatchers.Main))
            } else {
                val token = appConfigRepository.getToken()
                val storedToken = dataStoreRepository.getStoredToken()
                // A changed token marks the session inactive, so the activation step below runs
                // for the new token.
                if (storedToken != token) {
                    dataStoreRepository.setSessionActive(false)
                    dataStoreRepository.setStoredToken(token)
                }

                if (!dataStoreRepository.isSessionActive() && appConfigRepository.isActive()) {
                    appConfigRepository.onClosed()
                    dataStoreRepository.setSessionActive(true)
                }
                val killSwitchInteractor = killSwitchInteractorProvider.get()
                killSwitchInteractor.start(CoroutineScope(Dispatchers.Main))
            }
        }
    }
}
