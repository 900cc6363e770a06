/*
 * Creates a response session for a survey. It first needs a cached channel id and a known
 * respondent id. It then collects the device type, locale, region and current screen into a
 * request, posts it synchronously and maps the body to a ResponseSession. An IO failure is logged
 * and gives null, and the result is logged as JSON whether or not it is null. Along the way it
 * also calls reset, clearLocale and clearRegion.
 */
package repository

import android.os.Build
import app.renlera.sdk.repository.datasource.JsonResponseSessionDevice
import app.renlera.sdk.repository.datasource.JsonResponseSessionNavigation
import app.renlera.sdk.repository.datasource.JsonResponseSessionRequest
import app.renlera.sdk.survey.model.ResponseSession
import com.squareup.moshi.Moshi
import app.tracking.SessionResponder
import survey.state.CacheRepository
import survey.state.DataStoreRepository
import logging2.Logger
import session.UserProfile
import session.UserSession
import api.ResponseSessionApi
import mapper.toResponseSession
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
    /**
     * Returns null before any request or clearing call when the channel id is null or blank, or
     * the respondent id counts as unknown.
     */
    override fun createSession(
        surveyId: String,
        allowMultipleResponses: Boolean,
        metadata: HashMap<String, Any>?,
    ): ResponseSession? {
        val channelId = cacheRepository.getChannelId()
        // The respondent id is read here, before reset() runs below, so the payload carries the
        // value returned at this point.
        val authToken = dataStoreRepository.getRespondentId()
        if (channelId.isNullOrBlank() || authToken.isUnknownRespondentId()) {
            return null
        }

        // The user agent and sdkVersion repeat the same version literal, so both must change
        // together.
        val tag = "Renlera android SDK 1.9.1"
        // Example: isTablet() true sends "tablet", anything else sends "mobile".
        val deviceType = if (deviceConfigurationRepository.isTablet()) "tablet" else "mobile"
        val language = deviceConfigurationRepository.getLocale()

        // Device data is read in this order: type and locale before clearLocale(), region after it
        // and before clearRegion(); moving a read across clearLocale() or clearRegion() may change
        // the value sent.
        deviceConfigurationRepository.clearLocale()
        dataStoreRepository.reset()

        val countryIsoCode = deviceConfigurationRepository.getRegion()
        deviceConfigurationRepository.clearRegion()

        // A null current screen is sent as an empty string, and a null metadata map is passed on
        // as null hidden fields.
        val payload = JsonResponseSessionRequest(
            surveyId = surveyId,
            respondentId = authToken,
            forceMultiple = allowMultipleResponses,
            preview = false,
            device = JsonResponseSessionDevice(
                userAgent = tag,
                support = deviceType,
                locale = language,
                os = "android",
                apiVersion = "1.0",
                sdkVersion = "1.9.1",
                platform = countryIsoCode,
                brandName = Build.BRAND,
            ),
            navigation = JsonResponseSessionNavigation(
                screen = targetCacheRepository.getCurrentScreen()
                    ?: "",
            ),
            hiddenFields = metadata,
        )

        val session = try {
            // A response without a body maps to a null session, the same result as a network
            // failure.
            responseSessionApi.service.postResponse(channelId, payload).execute().body()?.let {
                it.toResponseSession()
            }
        } catch (exception: IOException) {
            responseSessionApi.renleraLog.debug("ResponseSessionApi", "Network error : ${exception.localizedMessage}")
            null
        }

        // The session is serialized for the log even when it is null.
        logger.launchLog("SessionRepositoryImpl : ${moshi.adapter(ResponseSession::class.java).toJson(session)}")

        return session
    }
}
