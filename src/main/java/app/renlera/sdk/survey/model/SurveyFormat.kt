/*
 * Survey display formats, each paired with its string; @Keep preserves them under code shrinking.
 */
package app.renlera.sdk.survey.model

import androidx.annotation.Keep

@Keep
enum class SurveyFormat(val format: String?) {
    CHAT("conversationnal"),
    CARD("cards"),
    UNKNOWN("unknown");

    companion object {}

}
