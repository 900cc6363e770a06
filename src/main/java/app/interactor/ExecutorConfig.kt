package app.interactor

import app.injection.aggregate.ProvidedTypeF
import app.injection.basic.SimpleCommand
import javax.inject.Inject

class ExecutorConfig @Inject constructor(
    private val commandInteractor: ProvidedTypeF,
) {
    fun sendStartSurveyCommand() {
        // Flush is queued first so that this processQueue pass handles it.
        commandInteractor.cmdQueue.add(SimpleCommand.Flush)
        commandInteractor.processQueue()
    }
}
