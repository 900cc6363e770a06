/*
 * Holds a channel's targeting rules grouped under string keys, along with its quota, tracking and
 * period-start state.
 */
package targeting

import org.threeten.bp.ZonedDateTime

data class Channel(
    val id: String?,
    val type: String?,
    val targeting: Map<String, List<Target>>,
    val respondentQuotaExceeded: Boolean,
    val mtuPeriodStart: ZonedDateTime?,
    val trackingEnabled: Boolean
)
