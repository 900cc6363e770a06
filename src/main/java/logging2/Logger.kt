/*
 * Forwards log text to the injected Renlera's onLog from a coroutine launched on the main
 * dispatcher, one new scope per call.
 */
package logging2

import app.renlera.sdk.Renlera
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Logger @Inject constructor(val renlera: Renlera) {
    fun launchLog(logText: String) {
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            renlera.onLog(logText)
        }
    }
}
