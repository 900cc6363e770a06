/*
 * Injected holder that gives jobs such as SendAnswersJob access to the survey command dispatcher.
 */
package app.injection.wrapper

import app.injection.survey.SurveyCommandDispatcher
import javax.inject.Inject

class SurveyCommandHandler @Inject constructor(
    val startSurveyCommandInteractor: SurveyCommandDispatcher,
)
