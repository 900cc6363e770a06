package app.injection.session

import app.renlera.sdk.survey.model.SurveyFormat

/**
 * Does nothing and returns null when no activity is tracked; otherwise returns the activity used.
 */
internal fun WidgetMapper.openSurvey(format: SurveyFormat) =
    lifecycleCallback.activities.firstOrNull()?.also {
        // The format is stored before opening so showWidgetList can reopen with it.
        lifecycleCallback.currentFormat = format
        lifecycleCallback.surveyLauncher.open(it, format, false)
    }
