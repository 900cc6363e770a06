/*
 * Converts a JsonResponseSession into a ResponseSession. Ids, token and creation time are copied
 * as they are. Status and format strings are matched against their enums, and Settings is built
 * only when widget settings are present.
 */
package mapper

import app.renlera.sdk.repository.model.JsonResponseSession
import app.renlera.sdk.survey.model.ResponseSession
import app.renlera.sdk.survey.model.ResponseSessionStatus
import app.renlera.sdk.survey.model.Settings
import app.renlera.sdk.survey.model.SettingsParams
import app.renlera.sdk.survey.model.SurveyFormat

internal fun JsonResponseSession.toResponseSession(): ResponseSession {
    // A status or format with no exact match, null included, becomes UNKNOWN; a missing
    // tagSettings or position gives "bottom-left".
    return ResponseSession(
        status = ResponseSessionStatus.values().firstOrNull { it.status == this.status } ?: ResponseSessionStatus.UNKNOWN,
        respondentId = this.respondentId,
        responseId = this.responseId,
        createdAt = this.createdAt,
        token = this.token,
        settings = this.widgetWidgetSettings?.let {
            // Reached only for non-null widget settings; params stays null when those settings
            // carry none.
            Settings(
                iconUrl = it.iconUrl,
                title = it.title,
                subtitle = it.subtitle,
                params = it.params?.let { params ->
                    SettingsParams(
                        responseBackgroundColor = params.responseBackgroundColor,
                        responseTextColor = params.responseTextColor,
                        whitemark = params.whitemark
                    )
                }
            )
        },
        format = SurveyFormat.values().firstOrNull { it.format == this.tagSettings?.format } ?: SurveyFormat.UNKNOWN,
        position = this.tagSettings?.position ?: "bottom-left"
    )
}
