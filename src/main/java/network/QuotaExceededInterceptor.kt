/*
 * Watches every HTTP response passing through an OkHttp chain and sets the cached kill-switch flag
 * from its status code. The KillSwitchInteractor is fetched from a Provider on each response, and
 * its runner is started or stopped by coroutines launched on a new Main-dispatcher scope. The
 * response is returned unchanged after these side effects.
 */
package network

import client.KillSwitchInteractor
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import logging.RenleraLog
import okhttp3.Interceptor
import okhttp3.Response

class QuotaExceededInterceptor @Inject constructor(
    private val killSwitchInteractorProvider: Provider<KillSwitchInteractor>,
    private val renleraLog: RenleraLog
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request()).apply {
            // HTTP 429 (Too Many Requests) enables the kill switch; every other status, including
            // other errors, clears it.
            if (code() == 429) {
                renleraLog.debug("QuotaExceededInterceptor", "Enable KILL SWITCH")
                killSwitchInteractorProvider.get().run {
                    cacheRepository.isKillSwitchEnabled().set(true)
                    // The stop is launched after the flag is set, so the cached flag is already
                    // true when the coroutine runs.
                    stopRunner(CoroutineScope(Dispatchers.Main))
                }
            } else {
                renleraLog.debug("QuotaExceededInterceptor", "Disable KILL SWITCH")
                killSwitchInteractorProvider.get().run {
                    val scope = CoroutineScope(Dispatchers.Main)
                    cacheRepository.isKillSwitchEnabled().set(false)
                    // The runner starts again only when the cache holds no messages.
                    if (!cacheRepository.hasMessages()) {
                        startRunner(scope)
                    }
                }
            }
        }
}
