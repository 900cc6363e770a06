package repository

import android.os.Build
import app.renlera.sdk.repository.datasource.JsonResponseSessionDevice
import app.renlera.sdk.repository.datasource.JsonResponseSessionNavigation
import app.renlera.sdk.repository.datasource.JsonResponseSessionRequest
import app.renlera.sdk.survey.model.ResponseSession
import com.squareup.moshi.Moshi
import app.tracking.SessionResponder
import j.CacheRepository
import j.DataStoreRepository
import q.Logger
import session.UserProfile
import session.UserSession
import api.ResponseSessionApi
import y.ResponseSessionMapper
import java.io.IOException
import java.util.HashMap
import javax.inject.Inject

class ResponseSessionRepositoryImpl @Inject constructor(
    private val responseSessionApi: ResponseSessionApi,
    private val cacheRepository: CacheRepository,
    private val logger: Logger,
    private val moshi: Moshi,
    private val deviceConfigurationRepository: UserProfile,
    private val dataStoreRepository: DataStoreRepository,
    private val targetCacheRepository: UserSession,
) : SessionResponder {
    override fun createSession(
        surveyId: String,
        autoStart: Boolean,
        metadata: HashMap<String, Any>?,
    ): ResponseSession? {
        val channelId = cacheRepository.getChannelId()
        val authToken = dataStoreRepository.getToken()
        // No request is made without a channel id or with an expired token.
        if (channelId.isNullOrBlank() || authToken.isSessionExpired()) {
            return null
        }

        // This tag and sdkVersion must be updated together.
        val tag = "Renlera android SDK 1.9.1"
        val deviceType = if (deviceConfigurationRepository.isEnabled()) "tablet" else "mobile"
        val language = deviceConfigurationRepository.getLocale()

        // Device data is read in this order: type and locale before reset(), region after it and
        // before clearCache(); moving a read across reset() or clearCache() may change the value
        // sent.
        deviceConfigurationRepository.reset()
        // Any stored session is cleared before a new one is requested, so a failed request still
        // leaves no session.
        dataStoreRepository.clearSession()

        val countryIsoCode = deviceConfigurationRepository.getRegion()
        deviceConfigurationRepository.clearCache()

        val payload = JsonResponseSessionRequest(
            surveyId = surveyId,
            authToken = authToken,
            autoStart = autoStart,
            isTest = false,
            device = JsonResponseSessionDevice(
                surveyVersion = tag,
                deviceType = deviceType,
                language = language,
                os = "android",
                protocolVersion = "1.0",
                sdkVersion = "1.9.1",
                countryIsoCode = countryIsoCode,
                brand = Build.BRAND,
            ),
            navigation = JsonResponseSessionNavigation(
                pageUrl = targetCacheRepository.getEmail()
                    ?: "",
            ),
            metadata = metadata,
        )

        val session = try {
            responseSessionApi.service.createSession(channelId, payload).execute().body()?.let {
                ResponseSessionMapper.toResponseSession(it)
            }
        } catch (exception: IOException) {
            responseSessionApi.log.debug("ResponseSessionApi", "Network error : ${exception.localizedMessage}")
            null
        }

        // Logs the serialized session, including null when the request failed.
        logger.log("SessionRepositoryImpl : ${moshi.adapter(ResponseSession::class.java).toJson(session)}")

        return session
    }
}
