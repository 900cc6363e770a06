/*
 * Opens an OkHttp WebSocket to the injected host with responseId and token in the query string.
 * Its events go through a RenleraWebSocketListener to whatever messageHandler is set at that
 * moment.
 */
package a0

import com.squareup.moshi.Moshi
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import logging.RenleraLog
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket

@Singleton
class LiveWebSocketManager @Inject constructor(
    private val client: OkHttpClient,
    val moshi: Moshi,
    val renleraLog: RenleraLog,
    @Named("WebSocketHost") private val webSocketHost: String
) {
    lateinit var webSocket: WebSocket
    /**
     * Both token and responseId must be assigned before connect(), or reading them throws.
     */
    lateinit var token: String
    lateinit var responseId: String
    var messageHandler: ApiListener? = null

    /** The socket once connect() has opened one, else null. */
    val socket: WebSocket?
        get() = if (::webSocket.isInitialized) webSocket else null

    fun connect() {
        // Closes idle pooled connections so the handshake does not reuse one of them.
        client.connectionPool().evictAll()
        val webSocketUrl = "$webSocketHost?sid=$responseId&token=$token"
        renleraLog.debug("WEBSOCKET URL", "$webSocketHost?sid=$responseId&token=***")
        val request = Request.Builder().url(webSocketUrl).build()
        val listener = RenleraWebSocketListener(this, renleraLog)
        webSocket = client.newWebSocket(request, listener)
    }
}
