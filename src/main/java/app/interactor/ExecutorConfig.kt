/*
 * Enqueues a flush command on the processor's queue and then processes the queue at once, so the
 * flush runs immediately.
 */
package app.interactor

import app.injection.aggregate.CommandProcessor
import app.injection.basic.SimpleCommand
import javax.inject.Inject

class ExecutorConfig @Inject constructor(
    internal val commandInteractor: CommandProcessor,
) {
    fun sendStartSurveyCommand() {
        commandInteractor.cmdQueue.enqueue(SimpleCommand.Flush)
        commandInteractor.processQueue()
    }
}
