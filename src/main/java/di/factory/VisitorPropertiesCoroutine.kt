package di.factory

class VisitorPropertiesCoroutine (
    private val launcher: IdentityController,
    private val visitorProperties: HashMap<String, Any>
) {
    suspend fun invokeSuspend() {
        // Forwards to IdentityProvider, which sends a SetVisitorProperties command.
        launcher.identityCommandInteractor.setVisitorProperties(visitorProperties)
    }
}
