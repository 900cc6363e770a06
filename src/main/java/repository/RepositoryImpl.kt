/*
 * Asks the targeting-check service which targets a respondent matches in a channel and turns the
 * response body into a TargetingState. The call is synchronous and blocks the calling thread. An
 * IOException is logged and yields null.
 */
package repository

import api.TargetingCheckApi
import app.renlera.sdk.repository.datasource.JsonTargetingCheckRequest
import indexing.TargetingState
import java.io.IOException
import javax.inject.Inject
import session.PlanResolver

class RepositoryImpl @Inject constructor(
    private val targetingCheckApi: TargetingCheckApi,
) : PlanResolver {
    override fun checkTargeting(
        channelId: String,
        respondentId: String,
        targetingMap: Map<String, List<String>>,
    ): TargetingState? {
        return try {
            val requestBody = JsonTargetingCheckRequest(targetingMap)
            val response =
                targetingCheckApi.service.checkTargeting(channelId, respondentId, requestBody).execute()
            // A response without a body, as Retrofit gives for an HTTP error status, also yields
            // null.
            response.body()?.let {
                TargetingState(it.lastResponseAt, it.rules)
            }
        } catch (exception: IOException) {
            targetingCheckApi.renleraLog.debug(TAG, "Network error : ${exception.localizedMessage}")
            null
        }
    }

    companion object {
        private const val TAG = "TargetingCheckApi"
    }
}
