package di.factory

import javax.inject.Inject

/**
 * Holds the identity commands for the coroutines that Renlera launches.
 */
class IdentityController @Inject constructor(
    internal val identityCommandInteractor: IdentityProvider
)
