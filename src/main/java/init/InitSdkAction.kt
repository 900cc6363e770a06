/*
 * Runs SDK init in a fixed order: it stores the channel id in the cache, queues an Init command
 * carrying the config, then processes the queue.
 */
package init

import app.renlera.sdk.init.model.InitConfig
import app.injection.basic.InitCommand

internal class InitSdkAction(
    private val commandHolder: CommandInteractorHolder,
    private val config: InitConfig,
) {
    suspend operator fun invoke() {
        commandHolder.commandInteractor.run {
            cacheRepository.setChannelId(config.channelId)
            commandInteractor.cmdQueue.enqueue(InitCommand.Init(config))
            commandInteractor.processQueue()
        }
    }
}
