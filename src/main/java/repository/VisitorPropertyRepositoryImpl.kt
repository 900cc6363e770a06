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
    override fun validate(url: String, type: String, map: HashMap<String, Any>): Boolean {
        return try {
            visitorPropertyApi.service.putProperty(url, type, JsonVisitorPropertyRequest(map)).execute().isSuccessful
        } catch (exception: IOException) {
            visitorPropertyApi.renleraLog.debug("VisitorPropertyApi", "Network error : ${exception.localizedMessage}")
            false
        }
    }
}
