/*
 * Like EventTrackingCoroutine, but passes assign true and the caller's property map, which may be
 * null, to LoggerConfig.assignGroup.
 */
package app.tracking.command

class GroupTrackingCoroutine (
    private val launcher: TrackingEventController,
    private val name: String,
    private val type: String?,
    private val map: HashMap<String, Any>?
) {
    suspend fun invokeSuspend() {
        launcher.trackingEventCommandInteractor.assignGroup(true, name, type, map)
    }
}
