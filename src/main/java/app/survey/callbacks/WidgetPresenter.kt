/*
 * Holds at most one SurveyView between show and dismiss and forwards widget and survey-info calls
 * to it.
 */
package app.survey.callbacks

import app.survey.events.WidgetViewParameters
import javax.inject.Inject

class WidgetPresenter @Inject constructor() : SurveyController {

    /**
     * While this is null, before show or after dismiss, every forwarded call is dropped.
     */
    var display: SurveyView? = null

    override fun show(display: SurveyView) {
        this.display = display
    }

    override fun dismiss() {
        display = null
    }

    override fun addWidget(widgetParameters: WidgetViewParameters) {
        display?.addWidget(widgetParameters)
    }

    override fun addWidgets(widgetParametersList: List<WidgetViewParameters>) {
        display?.addWidgets(widgetParametersList)
    }

    override fun setSurveyInfo(channelId: String, surveyId: String, isPreview: Boolean, isFullScreen: Boolean) {
        display?.setSurveyInfo(channelId, surveyId, isPreview, isFullScreen)
    }
}
