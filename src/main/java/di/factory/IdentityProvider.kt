package di.factory

import app.injection.aggregate.CommandProcessor
import app.injection.basic.TrackingCommand
import javax.inject.Inject

/**
 * Turns identity calls into TrackingCommand values passed to CommandProcessor; nothing else is
 * done here.
 */
class IdentityProvider @Inject constructor(
    internal val commandInteractor: CommandProcessor
) {
    fun identify(uniqueVisitorId: String, properties: HashMap<String, Any>?) {
        commandInteractor.invoke(TrackingCommand.Identify(uniqueVisitorId, properties))
    }

    fun setVisitorProperties(visitorProperties: HashMap<String, Any>) {
        commandInteractor.invoke(TrackingCommand.SetVisitorProperties(visitorProperties))
    }
}
