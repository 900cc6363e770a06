/*
 * Relays OkHttp WebSocket callbacks for a LiveWebSocketManager. Text frames are logged and passed
 * to its messageHandler, and a close or a failure ends the socket with normal closure code 1000.
 */
package a0

import logging.RenleraLog
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

internal class RenleraWebSocketListener(
    private val renleraWebSocket: LiveWebSocketManager,
    private val renleraLog: RenleraLog
) : WebSocketListener() {

    override fun onMessage(webSocket: WebSocket, text: String) {
        renleraLog.debug("WEBSOCKET", text)
        renleraWebSocket.messageHandler?.onMessage(text)
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(1000, null)
    }

    /**
     * Only a failure notifies the handler through onClose; a close started by the peer is answered
     * but not reported.
     */
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        webSocket.close(1000, null)
        renleraWebSocket.messageHandler?.onClose()
    }
}
