/*
 * Turns user actions on a live survey into work on the shared survey dependencies: it reads and
 * updates cached session state, sends answers or a close through the live survey repository, and
 * drives the presenter. Each method starts its own IO coroutine. Screen updates go through a
 * second coroutine on the Main dispatcher. Answering acts only on the last cached message, so it
 * needs a non-empty message list.
 */
package app.injection.wrapper

import app.injection.session.showSurveyInfo
import app.injection.session.showWidgetList
import app.injection.survey.SurveyDependencies
import app.survey.events.LiveMessage
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SurveyActionController @Inject constructor(
    val interactor: SurveyDependencies,
) {
    fun submitSession() {
        CoroutineScope(Dispatchers.IO).launch {
            val cache = interactor.cacheRepository
            val presenter = interactor.presenter

            val channelId = cache.getChannel()?.id
            val surveyId = cache.getSurveyId()
            // A missing response, settings or params gives false for the whitemark flag, which is
            // passed on as ads.
            val ads = cache.getResponse()?.settings?.params?.whitemark ?: false
            val fullMode = cache.isFullMode().get()

            // Nothing is shown unless both a channel and a survey id are cached.
            if (channelId != null && surveyId != null) {
                // Values are read on IO, and the presenter is called only from this
                // Main-dispatcher coroutine.
                CoroutineScope(Dispatchers.Main).launch {
                    presenter.showSurveyInfo(channelId, surveyId, ads, fullMode)
                }
            }
        }
    }


    /**
     * Ignores the text unless the last cached message is an input. After sending, it marks that
     * message answered and keeps the text on it.
     */
    fun saveTextAnswer(userText: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val cache = interactor.cacheRepository
            val states = cache.getMessages()
            val last = states.last()

            if (last is LiveMessage.LiveInput) {
                interactor.liveSurveyRepository.answer(last.questionId, last.actionId, userText)
                last.isAnswered = true
                last.answeredText = userText
            }
        }
    }

    /**
     * Closes the live session, sending a quit when asked, then resets the cached session state
     * either way.
     */
    fun closeSurvey(sendQuit: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            interactor.liveSurveyRepository.close(sendQuit)
            interactor.cacheRepository.reset()
            interactor.cacheRepository.setResponse(null)
            interactor.cacheRepository.setSurveyRunning(false)
            interactor.cacheRepository.setSurveyId(null)
        }
    }

    /**
     * Answers the last cached score or buttons message with the button at index. Other message
     * types and indexes past the end are ignored.
     */
    fun selectOption(index: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            val cache = interactor.cacheRepository
            val states = cache.getMessages()
            val last = states.last()

            when (last) {
                is LiveMessage.LiveScore -> {
                    // With three buttons, indexes 0 to 2 pass this check and 3 does nothing.
                    if (last.buttons.size > index) {
                        val option = last.buttons[index]
                        interactor.liveSurveyRepository.answer(last.id, option.actionId, option.emoji)
                        last.isAnswered = true
                        // The message keeps only the chosen button, so buttons [A, B, C] with
                        // index 1 become [B].
                        last.buttons = listOf(last.buttons.get(index))
                    }
                }

                is LiveMessage.LiveButtons -> {
                    if (last.buttons.size > index) {
                        val option = last.buttons[index]
                        // Buttons send emoji and text joined by a space, so emoji X and text Yes
                        // give "X Yes". Scores send the emoji alone.
                        interactor.liveSurveyRepository.answer(last.id, option.actionId, "${option.emoji} ${option.text}")
                        last.isAnswered = true
                        last.buttons = listOf(last.buttons.get(index))
                    }
                }

                else -> {}
            }
        }
    }

    fun showWidgets() {
        CoroutineScope(Dispatchers.IO).launch {
            val presenter = interactor.presenter
            val states = interactor.cacheRepository.getMessages()
            // Throws if no response or no settings is cached, so this works only after a response
            // has been stored.
            val settings = interactor.cacheRepository.getResponse()?.settings!!

            // Only the first widget is built with animate set, and every widget gets the
            // bottom-left position.
            val widgets = states.mapIndexed { index: Int, state: LiveMessage ->
                presenter.buildWidgetState(state, animate = index == 0, settings, "bottom-left")
            }

            CoroutineScope(Dispatchers.Main).launch {
                presenter.showWidgetList(widgets)
            }
        }
    }

    /**
     * Ends the survey on its last message: a plain text one gets an empty answer.
     */
    fun sendLastWidget(scope: CoroutineScope) {
        // Runs in the caller's scope, so cancelling that scope before the job starts skips it.
        scope.launch { SendLastWidgetJob(this@SurveyActionController).run() }
    }

    /**
     * Shrinks the survey to its banner.
     */
    fun reduceSurvey(scope: CoroutineScope) {
        scope.launch { StartSurveyJob(this@SurveyActionController).run() }
    }
}
