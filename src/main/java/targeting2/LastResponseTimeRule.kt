/*
 * Returns 1 when time is null, or when now, read from the injected clock, is still before time
 * plus the target delay in seconds; otherwise returns 2.
 */
package targeting2

import javax.inject.Inject
import org.threeten.bp.Clock
import org.threeten.bp.LocalDateTime
import targeting.Target

@Suppress("HasPlatformType")
class LastResponseTimeRule @Inject constructor(
        val clock: Clock
) {

    fun apply(target: Target.DelayTarget, time: LocalDateTime?): Int {
        if (time == null)
            return 1
        return if (LocalDateTime.now(clock).isBefore(time.plusSeconds(target.delay.toLong()))) 1 else 2
    }
}
