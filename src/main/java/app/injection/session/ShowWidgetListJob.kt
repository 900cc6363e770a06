/*
 * Attaches the survey to the first visible activity using the stored format, then hands all inputs
 * to the controller, even when no activity is visible.
 */
package app.injection.session

import app.survey.events.WidgetViewParameters

internal fun WidgetMapper.showWidgetList(inputs: List<WidgetViewParameters>) {
    // Should open Survey before show input
    lifecycleCallback.visibleActivities.firstOrNull()?.also {
        lifecycleCallback.renleraSurveyAttach.attachSurvey(it, lifecycleCallback.surveyFormat, false)
    }
    display.addWidgets(inputs)
}
