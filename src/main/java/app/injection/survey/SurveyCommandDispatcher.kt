package app.injection.survey

import app.injection.aggregate.CommandInteractor
import app.injection.basic.SurveyCommands
import javax.inject.Inject

class SurveyCommandDispatcher @Inject constructor(
    val commandInteractor: CommandInteractor
) {
    fun sendStartCommand(
        surveyIdList: List<String>,
        forceDisplay: Boolean,
        extraProperties: HashMap<String, Any>?
    ) {
        commandInteractor.commandQueue.send(
            SurveyCommands.StartSurveys(
                surveyIdList,
                forceDisplay,
                extraProperties
            )
        )
        // Flushes right after queuing so the start command is processed without waiting for
        // further commands.
        commandInteractor.flush()
    }
}
