package app.survey.callbacks

import app.survey.events.WidgetViewParameters
import javax.inject.Inject

/**
 * Forwards each call to the view set by show; between dismiss and the next show, calls are
 * silently dropped.
 */
class WidgetPresenter @Inject constructor() : SurveyController {

    var display: SurveyView? = null

    override fun show(display: SurveyView) {
        this.display = display
    }

    override fun dismiss() {
        display = null
    }

    override fun handleAnswer(widgetParameters: WidgetViewParameters) {
        display?.handleAnswer(widgetParameters)
    }

    override fun handleAnswers(widgetParametersList: List<WidgetViewParameters>) {
        display?.handleAnswers(widgetParametersList)
    }

    override fun handleEvent(channelId: String, surveyId: String, withResponse: Boolean, withThanks: Boolean) {
        display?.handleEvent(channelId, surveyId, withResponse, withThanks)
    }
}
