package repository

import api.VisitorPropertyApi
import app.renlera.sdk.repository.datasource.JsonVisitorPropertyRequest
import init.api.VisitorPropertyRepository
import java.io.IOException
import javax.inject.Inject

class VisitorPropertyRepositoryImpl @Inject constructor(
    private val visitorPropertyApi: VisitorPropertyApi,
) : VisitorPropertyRepository {
    /**
     * Sends the properties of one respondent of the channel; false on a network failure or an HTTP
     * error status.
     */
    override fun putProperties(channelId: String, respondentId: String, properties: HashMap<String, Any>): Boolean {
        return try {
            // Only IOException is caught here; any other exception reaches the caller.
            visitorPropertyApi.service.putProperty(channelId, respondentId, JsonVisitorPropertyRequest(properties)).execute().isSuccessful
        } catch (exception: IOException) {
            // A network failure is logged at debug level only and reported as false.
            visitorPropertyApi.renleraLog.debug("VisitorPropertyApi", "Network error : ${exception.localizedMessage}")
            false
        }
    }
}
