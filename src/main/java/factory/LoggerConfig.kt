/*
 * Wraps a CommandProcessor, which TrackingEventController also uses directly for Track commands,
 * and turns group calls into GroupCommand.Assign commands.
 */
package factory

import app.injection.aggregate.CommandProcessor
import app.injection.basic.GroupCommand
import javax.inject.Inject

class LoggerConfig @Inject constructor(
    internal val commandInteractor: CommandProcessor
) {

    fun assignGroup(assign: Boolean, name: String, type: String?, map: HashMap<String, Any>?) {
        commandInteractor.invoke(GroupCommand.Assign(assign, name, type, map))
    }

}
