/*
 * Converts a parsed JsonChannel into a Channel. Each key of the targeting map is kept, and each
 * rule in its list becomes a Target subtype chosen by the rule's type string. Operator strings
 * pass through toOperator. Quota fields are copied, with defaults when the quota is absent.
 */
package mapper

import app.renlera.sdk.repository.model.JsonChannel
import targeting.Channel
import targeting.Device
import targeting.Operator
import targeting.Target

/**
 * Throws NullPointerException in these cases: a country, language, screen or url rule with both
 * vsArr and vs null; a device rule without vsArr; a delay, session_duration, recurrence or
 * time-between rule without vn; a multiple rule without vb.
 */
internal fun JsonChannel.toChannel(): Channel {
    // mapValues keeps each key and its iteration order and rewrites only the rule lists.
    val extractedTargeting = targeting.mapValues { gottenTargeting ->
        gottenTargeting.value.map {
            // Unlisted type strings fall back to GenericServerSideTarget, like the listed
            // server-side types; for string targets, vsArr wins, and with vsArr null and vs "x"
            // the values become listOf("x").
            when (it.type) {
                "visitor_alias",
                "visitor_group",
                "visitor_event_count",
                "capping_org_display",
                "capping_org_response",
                "capping_respondent_display",
                "capping_respondent_response",
                "capping_survey_display",
                "capping_survey_response" -> Target.GenericServerSideTarget(it.id)
                "country" ->
                    Target.CountryTarget(it.id, it.operator.toOperator(), it.value.vsArr ?: listOf(it.value.vs!!))

                "language" ->
                    Target.LanguageTarget(it.id, it.operator.toOperator(), it.value.vsArr ?: listOf(it.value.vs!!))

                "screen",
                "url" ->
                    Target.ScreenTarget(it.id, it.operator.toOperator(), it.value.vsArr ?: listOf(it.value.vs!!))

                "delay" -> Target.DelayTarget(it.id, it.value.vn!!)
                "device" ->
                    Target.DeviceTarget(
                        it.id,
                        it.operator.toOperator(),
                        it.value.vsArr!!.map { device ->
                            when (device) {
                                "tablet" -> Device.TABLET
                                "mobile" -> Device.MOBILE
                                "desktop" -> Device.DESKTOP
                                else -> Device.UNKNOWN
                            }
                        }
                    )

                "multiple" -> Target.MultipleTarget(it.id, it.value.vb!!)
                "scroll",
                "scroll_reach_element",
                "intent_leave_page" -> Target.NotSupportedTarget(it.id)

                "session_duration" -> Target.SessionDurationTarget(it.id, it.value.vn!!)

                "visitor_property" -> Target.VisitorPropertyTarget(it.id)

                "capping_respondent_time_between_survey_display" ->
                    Target.TimeBetweenSurveyTarget(it.id, it.value.vn!!)

                "recurrence" ->
                    Target.RecurrenceTarget(it.id, it.value.vn!!)

                else -> Target.GenericServerSideTarget(it.id)
            }
        }
    }
    // With no quota, respondentQuotaExceeded is false, mtuPeriodStart is null and trackingEnabled
    // is true.
    return Channel(
        id = id,
        type = type,
        targeting = extractedTargeting,
        respondentQuotaExceeded = this.quota?.mtuExceeded ?: false,
        mtuPeriodStart = this.quota?.mtuPeriodStart,
        trackingEnabled = this.quota?.trackingEnabled ?: true
    )
}

/**
 * Matching is exact and case-sensitive, with a space in the negated forms, so null, "not_equal" or
 * "Equal" all give UNKNOWN.
 */
private fun String?.toOperator() = when (this) {
    "equal" -> Operator.EQUAL
    "not equal" -> Operator.NOT_EQUAL
    "contains" -> Operator.CONTAINS
    "not contains" -> Operator.NOT_CONTAINS
    else -> Operator.UNKNOWN
}
