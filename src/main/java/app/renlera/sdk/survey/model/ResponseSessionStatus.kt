package app.renlera.sdk.survey.model

import androidx.annotation.Keep

@Keep
enum class ResponseSessionStatus(val status: String) {
    CREATED("created"),
    RENEW("renew"),
    ENDED("ended"),
    ONE_OFF("one_off"),
    DISABLED("disabled"),
    TOO_EARLY("too_early"),
    UNKNOWN("unknown")
}
