package di.factory

class IdentityCoroutine (
    private val launcher: IdentityController,
    private val uniqueVisitorId: String,
    private val properties: HashMap<String, Any>?
) {
    /**
     * Only forwards the call; the Identify command itself runs in CommandProcessor.
     */
    suspend fun invokeSuspend() {
        launcher.identityCommandInteractor.identify(uniqueVisitorId, properties)
    }
}
