package app.injection.session

/**
 * Passes the arguments straight to the controller's setSurveyInfo.
 */
internal fun WidgetMapper.showSurveyInfo(channelId: String, surveyId: String, isPreview: Boolean, isFullScreen: Boolean) =
    this.display.setSurveyInfo(channelId, surveyId, isPreview, isFullScreen)
