package init

import core.SdkInteractor
import javax.inject.Inject

/**
 * Holder for the [SdkInteractor].
 */
internal class CommandInteractorHolder @Inject constructor(
    val commandInteractor: SdkInteractor,
)
