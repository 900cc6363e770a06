package repository

import a1.GroupTracker
import api.RespondentGroupApi
import app.renlera.sdk.repository.datasource.JsonGroupAssignationRequest
import app.renlera.sdk.tracking.model.GroupAssignation
import java.io.IOException
import javax.inject.Inject

class RespondentGroupMapper @Inject constructor(
    private val respondentGroupApi: RespondentGroupApi,
) : GroupTracker {
    /**
     * True only for an HTTP success status; false when the request fails on the network.
     */
    override fun track(channelId: String, respondentId: String, assignation: GroupAssignation): Boolean {
        return try {
            val request = with(assignation) {
                // Properties are copied into a HashMap for the request; null properties stay null.
                JsonGroupAssignationRequest(assign, name, type, groupProperties?.let { HashMap<String, Any?>(it) })
            }
            respondentGroupApi.service.assignGroup(channelId, respondentId, request).execute().isSuccessful
        } catch (exception: IOException) {
            respondentGroupApi.renleraLog.debug("RespondentGroupApi", "Network error : ${exception.localizedMessage}")
            false
        }
    }
}
