package app.injection.wrapper

import app.injection.session.ShowTextJob
import app.injection.session.ShowWidgetListJob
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
        // Cache reads run on the IO dispatcher; the job that touches the presenter is started on
        // Main.
        CoroutineScope(Dispatchers.IO).launch {
            val cache = interactor.cacheRepository
            val presenter = interactor.presenter

            val channelId = cache.currentChannel()?.id
            val sessionId = cache.sessionId()
            val ads = cache.session()?.settings?.params?.whitemark ?: false
            val visible = cache.visibleFlag().get()

            // Nothing is shown unless both a channel and a session id are cached.
            if (channelId != null && sessionId != null) {
                CoroutineScope(Dispatchers.Main).launch {
                    ShowTextJob(presenter, channelId, sessionId, ads, visible).run()
                }
            }
        }
    }


    /**
     * Only the most recent cached message is answered, and only when it is a text input; otherwise
     * the text is ignored.
     */
    fun saveTextAnswer(userText: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val cache = interactor.cacheRepository
            val states = cache.messages()
            // Expects at least one cached message, because last() throws on an empty list.
            val last = states.last()

            if (last is LiveMessage.LiveInput) {
                interactor.liveSurveyRepository.saveAnswer(last.questionId, last.actionId, userText)
                // Marks the cached message as answered after the save call returns.
                last.isAnswered = true
                last.answeredText = userText
            }
        }
    }

    /**
     * Sends the new visibility, then resets the cached session state whatever value was passed.
     */
    fun setVisible(visible: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            interactor.liveSurveyRepository.setVisible(visible)
            interactor.cacheRepository.clear()
            interactor.cacheRepository.setSession(null)
            interactor.cacheRepository.setVisibleFlag(false)
            interactor.cacheRepository.setSessionId(null)
        }
    }

    /**
     * An index outside the option list is ignored, and so is a last message that is neither a
     * score nor a button set.
     */
    fun selectOption(index: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            val cache = interactor.cacheRepository
            val states = cache.messages()
            val last = states.last()

            when (last) {
                is LiveMessage.LiveScore -> {
                    if (last.buttons.size > index) {
                        val option = last.buttons[index]
                        interactor.liveSurveyRepository.saveAnswer(last.id, option.actionId, option.emoji)
                        last.isAnswered = true
                        // Keeps only the chosen option, so a list of three with index 1 becomes a
                        // list of just that option.
                        last.buttons = listOf(last.buttons.get(index))
                    }
                }

                is LiveMessage.LiveButtons -> {
                    if (last.buttons.size > index) {
                        val option = last.buttons[index]
                        // Button answers combine emoji and text with a space, for example "👍 Yes";
                        // score answers send the emoji alone.
                        interactor.liveSurveyRepository.saveAnswer(last.id, option.actionId, "${option.emoji} ${option.text}")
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
            val states = interactor.cacheRepository.messages()
            // Expects a cached session with settings; the !! throws otherwise.
            val settings = interactor.cacheRepository.session()?.settings!!

            val widgets = states.mapIndexed { index: Int, state: LiveMessage ->
                presenter.buildWidgetState(state, isStarted = index == 0, settings, "bottom-left")
            }

            CoroutineScope(Dispatchers.Main).launch {
                ShowWidgetListJob(interactor = presenter, widgets = widgets).run()
            }
        }
    }
}
