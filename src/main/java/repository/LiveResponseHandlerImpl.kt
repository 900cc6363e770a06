/*
 * Runs a live survey response over a WebSocket. startResponse makes this object the socket's
 * message handler, connects and sends a start message. After that, onMessage routes each incoming
 * text to the SurveyScreen listener, and sendAnswer and close serialize messages back over the
 * same socket. The token and responseId of the response are read from the CacheRepository session,
 * and that repository also holds the queue of messages still to show. Non-card sessions show every
 * message of a question at once. Card sessions show the first message and queue the rest.
 */
package repository

import a0.ApiListener
import a0.LiveWebSocketManager
import app.renlera.sdk.repository.model.JsonLiveResponseMessage
import app.renlera.sdk.repository.model.JsonSendLive
import app.renlera.sdk.repository.model.JsonSendLiveAnswer
import app.renlera.sdk.repository.model.JsonSendLivePayload
import app.renlera.sdk.repository.model.JsonSendLiveResponse
import app.renlera.sdk.repository.websocket.SendMessage
import com.squareup.moshi.JsonAdapter
import logging.RenleraLog
import app.survey.events.LiveMessage
import app.survey.events.SurveyScreen
import app.tracking.TrackingListener
import survey.state.CacheRepository
import survey.state.DataStoreRepository
import mapper.toChoiceQuestion
import mapper.toInputQuestion
import mapper.toMessages
import mapper.toScoreQuestion
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import org.threeten.bp.Clock
import org.threeten.bp.ZonedDateTime

/**
 * As a singleton it keeps one listener at a time, so a later startResponse replaces the screen
 * that receives callbacks.
 */
@Singleton
public class LiveResponseHandlerImpl @Inject constructor(
    private val webSocket: LiveWebSocketManager,
    private val moshiMessageAdapterLive: JsonAdapter<JsonLiveResponseMessage>,
    @Named("MoshiSendLiveAdapter") private val moshiSendLiveAdapter: JsonAdapter<JsonSendLive>,
    private val cacheRepository: CacheRepository,
    private val uniqueIdGenerator: JsonDataStore,
    private val clock: Clock,
    private val dataStoreRepository: DataStoreRepository,
    private val renleraLog: RenleraLog,
) : TrackingListener,
    ApiListener {
    /**
     * Stays null until startResponse runs, and every listener call is a safe call, so messages
     * that arrive earlier update nothing on screen.
     */
    private var liveMessageListener: SurveyScreen? = null

    override fun startResponse(responseId: String, token: String, liveMessageListener: SurveyScreen) {
        this.liveMessageListener = liveMessageListener

        // The handler, token and responseId are set before connect(), and the start message below
        // reads the token back from the manager, so it carries the token just passed in.
        webSocket.messageHandler = this
        webSocket.token = token
        webSocket.responseId = responseId
        webSocket.connect()

        webSocket.renleraLog.debug("WEBSOCKET", "SEND START")

        // The start message is built with the manager's own Moshi adapter for SendMessage, not the
        // injected send adapter, and it is sent right after connect() returns.
        webSocket.webSocket.send(
            webSocket.moshi.adapter(SendMessage::class.java).toJson(
                SendMessage(
                    webSocket.token,
                    "response.start",
                    payload = null,
                ),
            ),
        )
    }

    override fun answer(questionId: String, actionId: String, text: String) {
        sendAnswer(questionId, actionId, text)
    }

    /**
     * A quit is sent only when sendQuit is true and the cached session has both a non-blank token
     * and a non-blank responseId.
     */
    override fun close(sendQuit: Boolean) {
        val session = if (sendQuit) cacheRepository.getResponse() else null

        if (session != null && !session.token.isNullOrBlank() && !session.responseId.isNullOrBlank()) {
            session.token?.let {
                // reset() runs before the socket check, so it happens even when no socket exists
                // and the quit is only logged.
                dataStoreRepository.reset()

                val sendMessage = JsonSendLive(
                    token = it,
                    version = "1.0",
                    type = "response.quit",
                    payload = null,
                )

                val messageJson = moshiSendLiveAdapter.toJson(sendMessage)
                webSocket.renleraLog.debug("WEBSOCKET SEND", messageJson)

                if (webSocket.socket != null) {
                    webSocket.webSocket.send(messageJson)
                }
            }
        }
        // Runs whether or not a quit was sent, so closing always cancels an open socket.
        if (webSocket.socket != null) {
            // Blocks the calling thread for 3 seconds before cancelling the socket.
            Thread.sleep(3000)
            webSocket.webSocket.cancel()
        }
    }

    override fun reconnect() {
        // Blocks for 2 seconds and then connects again, reusing the handler, token and responseId
        // set by startResponse.
        Thread.sleep(2000)

        webSocket.connect()
    }

    override fun onClose() {
        liveMessageListener?.onConnectionLost()
    }

    override fun onMessage(message: String) {
        renleraLog.debug("WS-RESPONSE", message)
        // onMessageReceived() is called for every incoming message, before its type is checked.
        liveMessageListener?.onMessageReceived()
        // Types are matched by substring on the raw text, with question checked first. A question
        // message whose text also contains "response.end" is therefore handled as a question and
        // never reaches showEnd.
        if (message.contains("response.question")) {
            val parsedMessage = moshiMessageAdapterLive.fromJson(message)
            // If parsing gives null, the message is ignored beyond the onMessageReceived call
            // above.
            if (parsedMessage != null) {
                val session = cacheRepository.getResponse()
                // This branch handles sessions that are not card format. A missing session falls
                // to the else branch, the same as a card session.
                if (session != null && !session.isCardFormat()) {
                    when {
                        // The checks run in a fixed order: input, choices, scores, type "none",
                        // then "appstore_rating", and the first match wins. A payload with both
                        // input and choices shows only the input. Any other type does nothing.
                        parsedMessage.payload.question.callToAction.input != null -> {
                            dispatchItems(parsedMessage)
                            liveMessageListener?.showInput(
                                parsedMessage.toInputQuestion(),
                            )
                            return
                        }
                        parsedMessage.payload.question.callToAction.choices != null -> {
                            dispatchItems(parsedMessage)
                            liveMessageListener?.showButtons(parsedMessage.toChoiceQuestion())
                            return
                        }
                        parsedMessage.payload.question.callToAction.scores != null -> {
                            dispatchItems(parsedMessage)
                            liveMessageListener?.showScore(parsedMessage.toScoreQuestion())
                            return
                        }
                        // After its messages are shown, a question with no action is answered at
                        // once with a null action. sendAnswer turns that into an empty responses
                        // list.
                        parsedMessage.payload.question.callToAction.type == "none" -> {
                            dispatchItems(parsedMessage)
                            sendAnswer(parsedMessage.payload.question.id, null, null)
                            return
                        }
                        // Rating questions skip dispatchItems, so their messages are not shown.
                        // The same holds in the card branch below.
                        parsedMessage.payload.question.callToAction.type == "appstore_rating" -> {
                            liveMessageListener?.showRating()
                            return
                        }
                    }
                } else {
                    // Example for card format: a question with three messages shows message 1, the
                    // queue becomes [2, 3], and the input question is then appended as [2, 3,
                    // input]. With one message or none, only the widget is shown.
                    when {
                        parsedMessage.payload.question.callToAction.input != null -> {
                            if (!dispatchFirstAndQueueRest(parsedMessage)) {
                                liveMessageListener?.showInput(
                                    parsedMessage.toInputQuestion(),
                                )
                            } else {
                                queueItem(parsedMessage.toInputQuestion())
                            }
                            return
                        }
                        parsedMessage.payload.question.callToAction.choices != null -> {
                            if (!dispatchFirstAndQueueRest(parsedMessage)) {
                                liveMessageListener?.showButtons(parsedMessage.toChoiceQuestion())
                            } else {
                                queueItem(parsedMessage.toChoiceQuestion())
                            }
                            return
                        }
                        parsedMessage.payload.question.callToAction.scores != null -> {
                            if (!dispatchFirstAndQueueRest(parsedMessage)) {
                                liveMessageListener?.showScore(parsedMessage.toScoreQuestion())
                            } else {
                                queueItem(parsedMessage.toScoreQuestion())
                            }
                            return
                        }
                        // In card format a question with no action sends no answer, unlike the
                        // non-card branch. When there is a single message, that message is shown.
                        parsedMessage.payload.question.callToAction.type == "none" -> {
                            if (!dispatchFirstAndQueueRest(parsedMessage)) {
                                liveMessageListener?.showMessage(
                                    parsedMessage.toMessages()[0],
                                )
                            }
                            return
                        }
                        parsedMessage.payload.question.callToAction.type == "appstore_rating" -> {
                            liveMessageListener?.showRating()
                            return
                        }
                    }
                }
            }
        } else if (message.contains("response.start")) {
            liveMessageListener?.openSurvey()
        } else if (message.contains("response.end")) {
            liveMessageListener?.showEnd()
        }
    }

    /**
     * Returns without sending anything unless the cached session has both a token and a
     * responseId. Both answer() and the auto-answer in onMessage go through here.
     */
    override fun sendAnswer(questionId: String, actionId: String?, valueLabel: String?) {
        val session = cacheRepository.getResponse()
        val token = session?.token
        val responseId = session?.responseId

        if (token.isNullOrBlank() || responseId.isNullOrBlank()) {
            return
        }

        // An empty or null action id sends an answer with no responses.
        val sendResponse = if (actionId.isNullOrEmpty()) {
            emptyList()
        } else {
            listOf(
                JsonSendLiveResponse(
                    actionId = actionId,
                    type = "string",
                    valueString = valueLabel,
                ),
            )
        }

        // reset() runs only once the session check has passed, before the message is built.
        dataStoreRepository.reset()

        val sendMessage = JsonSendLive(
            token = token,
            version = "1.0",
            type = "response.answer",
            payload = JsonSendLivePayload(
                JsonSendLiveAnswer(
                    uniqueIdGenerator.generateUniqueId(),
                    questionId,
                    sendResponse,
                    ZonedDateTime.now(clock),
                ),
            ),
        )

        val messageJson = moshiSendLiveAdapter.toJson(sendMessage)
        webSocket.renleraLog.debug("WEBSOCKET SEND", messageJson)

        // Without a socket the answer is logged but not sent, and nothing is retried later.
        if (webSocket.socket != null) {
            webSocket.webSocket.send(messageJson)
        }
    }

    // Shows the first message and queues the rest when there is more than one.
    private fun dispatchFirstAndQueueRest(message: JsonLiveResponseMessage): Boolean {
        val messages = message.toMessages()
        if (messages.size > 1) {
            liveMessageListener?.showMessage(messages[0])

            cacheRepository.getQueue().clear()
            cacheRepository.setQueue(ArrayList(messages.subList(1, messages.size)))
            return true
        }
        return false
    }

    private fun queueItem(message: LiveMessage) {
        // Appends to the cached queue, after any messages that dispatchFirstAndQueueRest has just
        // stored.
        cacheRepository.getQueue().add(message)
    }

    // Unless the pending queue is empty, each message is preceded by a pause and showTyping().
    private fun dispatchItems(message: JsonLiveResponseMessage) {
        val messages = message.toMessages()
        // Read once before the loop, from getMessages() rather than getQueue(), so every message
        // gets the same pause decision. Example: with a non-empty list, three messages block the
        // onMessage thread for 3 × 1.5 = 4.5 seconds.
        val pendingQueueEmpty = cacheRepository.getMessages().isEmpty()

        messages.forEach { liveMessage ->
            if (!pendingQueueEmpty) {
                Thread.sleep(500)
                liveMessageListener?.showTyping()
                Thread.sleep(1_000)
            }

            liveMessageListener?.showMessage(liveMessage)
        }
    }
}
