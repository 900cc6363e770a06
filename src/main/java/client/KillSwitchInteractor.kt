package client

import app.survey.overlay.LifecycleCallback
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.threeten.bp.Clock
import org.threeten.bp.ZonedDateTime
import survey.state.CacheRepository
import survey.state.DataStoreRepository

class KillSwitchInteractor @Inject constructor(
    val lifecycleCallback: LifecycleCallback,
    val cacheRepository: CacheRepository,
    val dataStoreRepository: DataStoreRepository,
    val clock: Clock
) {

    fun updateKillSwitch(mtuPeriodStart: ZonedDateTime?) {
        // When the quota period start is given, the 30-day window is measured from it instead of
        // the injected clock.
        val now = mtuPeriodStart ?: ZonedDateTime.now(clock)
        // Enabled when nothing was seen yet or the first sighting is older than 30 days
        val killSwitchEnabled = if (dataStoreRepository.getFirstSeen() != null) {
            dataStoreRepository.getFirstSeen()?.isBefore(now.minusDays(30)) == true
        } else {
            true
        }
        cacheRepository.isKillSwitchEnabled().set(killSwitchEnabled)
    }

    fun startRunner(scope: CoroutineScope) {
        scope.launch {
            // The flag is set before the visible-activity check, so it is recorded even when no
            // activity is on screen; the next resumed activity then starts the runner.
            lifecycleCallback.resumePending.set(true)
            if (lifecycleCallback.visibleActivities.isNotEmpty()) {
                lifecycleCallback.targetService.start()
            }
        }
    }

    fun stopRunner(scope: CoroutineScope) {
        scope.launch {
            // Cleared unconditionally; the runner is only stopped while at least one activity is visible.
            lifecycleCallback.resumePending.set(false)
            if (lifecycleCallback.visibleActivities.isNotEmpty()) {
                lifecycleCallback.targetService.stop()
            }
        }
    }
}
