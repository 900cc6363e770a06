/*
 * Starts at most one survey from a list of ids, then relays the live session's events to the
 * widget presenter. startSurveys stores the first startable session in the cache and passes itself
 * to the tracking listener as the SurveyScreen callback. Later callbacks show widgets through a
 * WidgetMapper fetched on each call, and most of them append to the cached message list. The
 * cache's running flag gates both new starts and reconnects, and the display helpers need a stored
 * response.
 */
package app.injection.survey

import app.injection.core.SurveyConfig
import app.injection.session.openSurvey
import app.injection.session.preloadImage
import app.injection.session.WidgetMapper
import app.renlera.sdk.survey.model.ResponseSessionStatus
import app.renlera.sdk.survey.model.Settings
import app.renlera.sdk.survey.model.SurveyFormat
import app.survey.events.LiveMessage
import app.survey.events.SurveyScreen
import app.tracking.SessionResponder
import app.tracking.TrackingListener
import survey.state.CacheRepository
import survey.state.DataStoreRepository
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.RenleraLog
import org.threeten.bp.ZonedDateTime

@Singleton
class SurveyInteractor @Inject constructor(
    val sessionSurveyRepository: SessionResponder,
    val liveSurveyRepository: TrackingListener,
    val cacheRepository: CacheRepository,
    val presenterProvider: Provider<WidgetMapper>,
    val surveyConfig: SurveyConfig,
    val dataStoreRepository: DataStoreRepository,
    val renleraLog: RenleraLog
) : SurveyScreen {

    /**
     * Ids are tried in order until the first CREATED or RENEW session. For example, with ids a, b,
     * c where a is ENDED and b is CREATED, a is recorded as ended, b is started and c is never
     * requested.
     */
    fun startSurveys(
        surveyIdList: List<String>,
        forceDisplay: Boolean,
        extraProperties: HashMap<String, Any>?
    ) {
        // A survey already marked running blocks any new start, so the whole list is ignored.
        if (cacheRepository.isSurveyRunning()) return

        for (surveyId in surveyIdList) {
            val session = sessionSurveyRepository.createSession(
                surveyId,
                forceDisplay,
                extraProperties
            )

            // A null session skips the id; any other session resets the data store, whatever its
            // status.
            session?.let {
                dataStoreRepository.reset()

                // This when is an expression over the enum, so a new status value must be
                // classified here before the code compiles.
                val shouldSave = when (session.status) {
                    ResponseSessionStatus.CREATED, ResponseSessionStatus.RENEW -> true
                    ResponseSessionStatus.ENDED, ResponseSessionStatus.ONE_OFF, ResponseSessionStatus.DISABLED, ResponseSessionStatus.TOO_EARLY -> {
                        renleraLog.debug("StartSurveyInteractor", "Survey doesn't need to start (status ${session.status})")
                        false
                    }
                    ResponseSessionStatus.UNKNOWN -> {
                        renleraLog.debug("StartSurveyInteractor", "Unknown status ${session.status}")
                        false
                    }
                }

                if (shouldSave) {
                    cacheRepository.reset()
                    cacheRepository.setResponse(session)
                    dataStoreRepository.setLastSurveyShownAt(ZonedDateTime.now())

                    // A missing or blank icon URL skips preloading; otherwise the load is launched
                    // on the main dispatcher and not awaited.
                    session.settings?.iconUrl?.let {
                        if (it.isNotBlank()) {
                            val presenter = presenterProvider.get()
                            CoroutineScope(Dispatchers.Main).launch {
                                presenter.preloadImage(it)
                            }
                        }
                    }
                    val responseId = session.responseId
                    val token = session.token

                    // Without both a non-blank id and token, the session stays cached but is not
                    // marked running and no live response starts; the return below still stops
                    // later ids.
                    if (!responseId.isNullOrBlank() && !token.isNullOrBlank()) {
                        cacheRepository.setSurveyRunning(true)
                        cacheRepository.setSurveyId(surveyId)
                        liveSurveyRepository.startResponse(responseId, token, this)
                    }

                    // Only the first startable survey is started
                    return
                } else if ((session.status == ResponseSessionStatus.ENDED) || (session.status == ResponseSessionStatus.ONE_OFF)) {
                    // Only ENDED and ONE_OFF are recorded; DISABLED, TOO_EARLY and UNKNOWN are
                    // not.
                    cacheRepository.addEndedSurvey(surveyId)
                }
            }
        }
    }

    override fun openSurvey() {
        val presenter = presenterProvider.get()
        // With no cached response the format falls back to SurveyFormat.UNKNOWN instead of
        // failing.
        val format = cacheRepository.getResponse()?.format ?: SurveyFormat.UNKNOWN

        CoroutineScope(Dispatchers.Main).launch {
            presenter.openSurvey(format)
        }
    }

    override fun showMessage(messageText: LiveMessage.LiveMessageText) {
        // The list is read before addMessage, so the boolean below is true only for the session's
        // first message; for example "Hi\nthere" becomes "Hi<br>there" and, on an empty list, is
        // shown as first.
        val list = cacheRepository.getMessages()
        // Line breaks are rendered as HTML
        val text = messageText.text.replace("\n", "<br>")
        val correctedMessageText = LiveMessage.LiveMessageText(messageText.id, messageText.type, text, messageText.questionId)

        val presenter = presenterProvider.get()
        presenter.launchShowWidget(
            correctedMessageText,
            list.isEmpty(),
            currentSettings(),
            currentPosition()
        )
        cacheRepository.addMessage(correctedMessageText)
    }

    /**
     * Buttons, scores and inputs always pass false for the first-message flag, and each is stored
     * after being shown.
     */
    override fun showButtons(buttons: LiveMessage.LiveButtons) {
        val presenter = presenterProvider.get()
        presenter.launchShowWidget(
            buttons,
            false,
            currentSettings(),
            currentPosition()
        )
        cacheRepository.addMessage(buttons)
    }

    override fun showScore(score: LiveMessage.LiveScore) {
        val presenter = presenterProvider.get()
        presenter.launchShowWidget(
            score,
            false,
            currentSettings(),
            currentPosition()
        )
        cacheRepository.addMessage(score)
    }

    override fun showInput(input: LiveMessage.LiveInput) {
        val presenter = presenterProvider.get()
        presenter.launchShowWidget(
            input,
            false,
            currentSettings(),
            currentPosition()
        )
        cacheRepository.addMessage(input)
    }

    override fun showRating() {
        val presenter = presenterProvider.get()

        // The store rating prompt is shown but not stored in the message list.
        presenter.launchShowWidget(
            LiveMessage.LiveTyping,
            false,
            currentSettings(),
            currentPosition()
        )
    }

    override fun showTyping() {
        val presenter = presenterProvider.get()
        presenter.launchShowWidget(LiveMessage.LiveDivider, false, currentSettings(), currentPosition())
    }

    /**
     * Unlike the typing and rating widgets, the end marker is stored as well as shown.
     */
    override fun showEnd() {
        val presenter = presenterProvider.get()
        presenter.launchShowWidget(LiveMessage.LiveSpacer, false, currentSettings(), currentPosition())
        cacheRepository.addMessage(LiveMessage.LiveSpacer)
    }

    override fun onConnectionLost() {
        // A lost connection triggers a reconnect only while a survey is marked running.
        if (cacheRepository.isSurveyRunning()) liveSurveyRepository.reconnect()
    }

    override fun onMessageReceived() {
        dataStoreRepository.reset()
    }

    /**
     * Both helpers throw NullPointerException when no response is cached or the field is null, so
     * display callbacks need startSurveys to have stored a session.
     */
    fun currentSettings(): Settings = cacheRepository.getResponse()?.settings!!
    fun currentPosition(): String = cacheRepository.getResponse()?.position!!
}
