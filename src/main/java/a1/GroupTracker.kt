package a1

import app.renlera.sdk.tracking.model.GroupAssignation

/**
 * Sends a group assignation of the respondent to the server.
 */
interface GroupTracker {
    /**
     * The channel and respondent say whose assignation is sent; the Boolean is the outcome.
     */
    fun track(channelId: String, respondentId: String, assignation: GroupAssignation): Boolean
}
