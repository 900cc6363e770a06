/*
 * Moves tracking calls onto a background coroutine and hands each to LoggerConfig's command
 * processor as a Track command. Screen-type calls first update the session's current screen and
 * start the targeting command.
 */
package app.tracking.command

import app.injection.basic.GroupCommand
import app.interactor.ExecutorConfig
import factory.LoggerConfig
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import session.UserSession

class TrackingEventController @Inject constructor(
    internal val trackingEventCommandInteractor: LoggerConfig,
    private val targetCacheRepository: UserSession,
    private val targetingCommandInteractorProvider: Provider<ExecutorConfig>
) {

    fun launch(name: String, type: String, map: HashMap<String, Any>?) {
        // Each call builds a new scope on Dispatchers.Default, so launch returns at once and
        // nothing shown awaits or cancels the job.
        CoroutineScope(Dispatchers.Default).launch {
            if (type == "screen") {
                // Screen events store the name through setCurrentScreen before the targeting
                // command starts.
                targetCacheRepository.setCurrentScreen(name)
                // Start the targeting command, only for screen events.
                targetingCommandInteractorProvider.get().sendStartSurveyCommand()
            }
            // Runs for every type after the screen steps in the same coroutine, so
            // setCurrentScreen happens before that screen's Track command.
            trackingEventCommandInteractor.commandInteractor.invoke(
                GroupCommand.Track(
                    name,
                    type,
                    map
                )
            )
        }
    }
}
