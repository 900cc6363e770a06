package a0

/**
 * Receives what the live WebSocket delivers: each text message, and the end of the connection.
 */
interface ApiListener {
    fun onMessage(message: String)
    /**
     * Takes no reason or code, only the fact that the connection ended.
     */
    fun onClose()
}
