/*
 * Forwards one answer as the only survey id of a start command, passing notify as forceDisplay and
 * params as extra properties.
 */
package app.injection.wrapper

class SendAnswersJob(
    private val handler: SurveyCommandHandler,
    private val answer: String,
    private val notify: Boolean,
    private val params: HashMap<String, Any>?,
) {
    fun run() {
        handler.startSurveyCommandInteractor.sendStartCommand(surveyIdList = listOf(answer), forceDisplay = notify, extraProperties = params)
    }
}
