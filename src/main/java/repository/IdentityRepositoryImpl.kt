/*
 * Fetches a respondent identity for a channel through the identity API and maps the response body
 * to an Identity; network failures are logged and give null.
 */
package repository

import app.renlera.sdk.init.model.Identity
import init.api.IdentityRepository
import api.RespondentIdentityApi
import java.io.IOException
import javax.inject.Inject

class IdentityRepositoryImpl @Inject constructor(
    private val identityApi: RespondentIdentityApi,
) : IdentityRepository {
    override fun fetchIdentity(channelId: String, identity: String?): Identity? {
        return try {
            // execute() runs the call synchronously on the calling thread, and an empty body also
            // yields null.
            identityApi.service.getIdentity(channelId, identity).execute().body()?.let {
                Identity(id = it.id, identity = it.identity)
            }
        } catch (exception: IOException) {
            identityApi.renleraLog.debug("IdentityApi", "Network error : ${exception.localizedMessage}")
            null
        }
    }
}
