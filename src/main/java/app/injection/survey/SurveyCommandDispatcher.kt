/*
 * Turns a survey start request into a FetchSurveys command on the processor's queue, then asks the
 * processor to run that queue.
 */
package app.injection.survey

import app.injection.aggregate.CommandProcessor
import app.injection.basic.SurveyCommand
import javax.inject.Inject

class SurveyCommandDispatcher @Inject constructor(
    val commandInteractor: CommandProcessor
) {
    fun sendStartCommand(
        surveyIdList: List<String>,
        forceDisplay: Boolean,
        extraProperties: HashMap<String, Any>?
    ) {
        commandInteractor.cmdQueue.enqueue(
            SurveyCommand.FetchSurveys(
                surveyIdList,
                forceDisplay,
                extraProperties
            )
        )
        // This runs after enqueue, so the new command is already queued when processing starts.
        commandInteractor.processQueue()
    }
}
