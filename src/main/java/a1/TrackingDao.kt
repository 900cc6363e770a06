package a1

import org.threeten.bp.ZonedDateTime

/**
 * The visitor's tracked events and screens, stored until they are sent.
 */
interface TrackingDao {
    fun isTracked(channelId: String, respondentId: String): Boolean
    fun saveEvent(name: String, type: String, createdAt: ZonedDateTime, properties: HashMap<String, Any>?)
    fun getScreenNames(): List<String>
    /**
     * Unlike getScreenNames, this hands back a MutableList the caller may change.
     */
    fun getEventNames(): MutableList<String>
    fun markAsSent(notSentScreenList: List<String>)
    fun clearEvents()
}
