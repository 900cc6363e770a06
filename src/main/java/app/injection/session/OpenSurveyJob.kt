/*
 * Opens the survey in the first visible activity and stores the format; returns that activity, or
 * null if none is visible.
 */
package app.injection.session

import app.renlera.sdk.survey.model.SurveyFormat

internal fun WidgetMapper.openSurvey(format: SurveyFormat) =
    lifecycleCallback.visibleActivities.firstOrNull()?.also {
        // The format is stored so that showWidgetList can reattach the survey in the same format.
        lifecycleCallback.surveyFormat = format
        lifecycleCallback.renleraSurveyAttach.attachSurvey(it, format, false)
    }
