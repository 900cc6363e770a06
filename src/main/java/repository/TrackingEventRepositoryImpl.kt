/*
 * Stores tracking events in a local table and uploads the rows returned by the DAO's getAll in
 * batches, flagging a batch as sent only when its request succeeds. Event properties are kept as
 * JSON text and parsed back into a map when requests are built. Screen names come from sent screen
 * events. A separate custom-screen table takes names through markAsSent and gives them back
 * through getEventNames.
 */
package repository

import api.TrackingEventApi
import app.renlera.sdk.repository.database.entity.CustomScreenEntity
import app.renlera.sdk.repository.database.entity.TrackingEventEntity
import app.renlera.sdk.repository.datasource.TrackingEventRequest
import com.squareup.moshi.JsonAdapter
import database.CustomScreenDao
import database.TrackingEventDao
import java.io.IOException
import java.util.Calendar
import java.util.UUID
import javax.inject.Inject
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.ZonedDateTime
import a1.TrackingDao

class TrackingEventRepositoryImpl @Inject internal constructor(
    private val trackingEventApi: TrackingEventApi,
    private val trackingEventDao: TrackingEventDao,
    private val customScreenDao: CustomScreenDao,
    private val uniqueIdGenerator: JsonDataStore,
    private val jsonHashMapAdapter: JsonAdapter<HashMap<String, Any>>,
    private val jsonMapAdapter: JsonAdapter<Map<String, Any?>>,
) : TrackingDao {
    override fun isTracked(channelId: String, respondentId: String): Boolean {
        val unsentEvents = trackingEventDao.getAll()
        // Null or empty means there is nothing to send, and the method returns false. Otherwise it
        // returns true, however many batches succeeded.
        if (unsentEvents.isNullOrEmpty()) return false

        //Send event request batch
        val batchSize = 100
        // For example, 250 events split into batches of 100, 100 and 50. Each batch is posted as
        // its own request, so a failing batch does not stop the later ones.
        unsentEvents.chunked(batchSize).forEach { eventBatch ->
            val requestBody = eventBatch.map { trackingEventEntity ->
                val properties = trackingEventEntity.properties?.let {
                    jsonMapAdapter.fromJson(it)
                }
                // Each request gets a fresh random UUID, so an event sent again after a failed
                // batch carries a new id. The stored Date is converted to a ZonedDateTime through
                // a Calendar in the default time zone.
                TrackingEventRequest(
                    trackingEventEntity.name,
                    trackingEventEntity.type,
                    DateTimeUtils.toZonedDateTime(
                        Calendar.getInstance().apply { time = trackingEventEntity.createdAt },
                    ),
                    properties,
                    UUID.randomUUID().toString(),
                )
            }
            // An IOException or an HTTP error status counts as failure.
            val requestSucceeded = try {
                trackingEventApi.service.postEvents(channelId, respondentId, requestBody).execute().isSuccessful
            } catch (exception: IOException) {
                trackingEventApi.renleraLog.debug(
                    "TrackingEventApi",
                    "Network error : ${exception.localizedMessage}",
                )
                false
            }

            //Update event status on local database
            if (requestSucceeded) {
                // Only the sent flag changes here. Sent rows stay in the table until clearEvents
                // deletes them.
                trackingEventDao.updateAll(eventBatch.map { it.copy(isSent = true) })
            }
        }
        return true
    }

    override fun saveEvent(
        name: String,
        type: String,
        createdAt: ZonedDateTime,
        properties: HashMap<String, Any>?,
    ) {
        // A null or empty property map is stored as null, so the event is later uploaded with null
        // properties.
        trackingEventDao.insert(
            TrackingEventEntity(
                type = type,
                name = name,
                properties = properties?.takeIf { it.isNotEmpty() }?.let { jsonHashMapAdapter.toJson(properties) },
                createdAt = DateTimeUtils.toDate(createdAt.toInstant()),
            ),
        )
    }

    /**
     * Repeated names collapse to one, kept in the order they first appear.
     */
    override fun getScreenNames(): List<String> = trackingEventDao.getSentScreenEvents().map { it.name }.distinct()

    override fun getEventNames(): MutableList<String> =
        customScreenDao.getAll().map { it.name }.toMutableList()

    override fun markAsSent(notSentScreenList: List<String>) {
        customScreenDao.insertAll(notSentScreenList.map { CustomScreenEntity(it) })
    }

    override fun clearEvents() {
        trackingEventDao.deleteSentEvents()
    }
}
