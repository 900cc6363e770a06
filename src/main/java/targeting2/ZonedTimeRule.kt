/*
 * Applies the delay window with ZonedDateTime, so moments are compared as instants across offsets,
 * but a null time gives 2 here rather than 1.
 */
package targeting2

import javax.inject.Inject
import org.threeten.bp.Clock
import org.threeten.bp.ZonedDateTime
import targeting.Target

@Suppress("HasPlatformType")
class ZonedTimeRule @Inject constructor(
        val clock: Clock
) {

    fun apply(target: Target.TimeBetweenSurveyTarget, time: ZonedDateTime?): Int {
        if (time == null)
            return 2
        // Returns 1 while now is before time plus delayInSeconds, and 2 from that moment on.
        return if (ZonedDateTime.now(clock).isBefore(time.plusSeconds(target.delayInSeconds.toLong()))) 1 else 2
    }
}
