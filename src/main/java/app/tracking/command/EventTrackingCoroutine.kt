/*
 * Forwards name and type to the controller's LoggerConfig as a group command with assign false and
 * no map.
 */
package app.tracking.command

class EventTrackingCoroutine (
    private val launcher: TrackingEventController,
    private val name: String,
    private val type: String?
) {
    suspend fun invokeSuspend() {
        launcher.trackingEventCommandInteractor.assignGroup(false, name, type, null)
    }
}
