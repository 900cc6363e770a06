package repository

import app.renlera.sdk.survey.model.ResponseSession
import app.survey.events.LiveMessage
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import survey.state.CacheRepository
import targeting.Channel

/**
 * The in-memory state of the running SDK: the channel, the survey on screen and its messages.
 */
class DefaultRepositoryImpl @Inject constructor() : CacheRepository {
    private var channelId: String? = null
    private var visitorProperties = HashMap<String, Any>()
    private val endedSurveys = mutableListOf<String>()
    private var response: ResponseSession? = null
    private var channel: Channel? = null
    private val messages = mutableListOf<LiveMessage>()
    private var reduced = false
    private var surveyRunning = false
    private var surveyId: String? = null
    private var visitorId = ""
    private var sessionToken = ""
    private val killSwitchEnabled = AtomicBoolean(false)
    private val sending = AtomicBoolean(false)
    private val fullMode = AtomicBoolean(false)
    private var queue = ArrayList<LiveMessage>()

    override fun setChannelId(id: String) { channelId = id }
    override fun getChannelId(): String? = channelId
    override fun setVisitorProperties(visitorProperties: HashMap<String, Any>) { this.visitorProperties = visitorProperties }
    /**
     * Duplicates are kept; the list only grows, and reset() does not clear it.
     */
    override fun addEndedSurvey(surveyId: String) { endedSurveys.add(surveyId) }
    /**
     * Returns a copy, so later additions do not change a list a caller already holds.
     */
    override fun getEndedSurveys(): List<String> = endedSurveys.toList()
    override fun setResponse(response: ResponseSession?) { this.response = response }
    override fun getResponse(): ResponseSession? = response
    override fun setChannel(channel: Channel) { this.channel = channel }
    override fun getChannel(): Channel? = channel
    /**
     * Callers get a copy, so iterating it cannot clash with addMessage on another thread.
     */
    override fun getMessages(): List<LiveMessage> = synchronized(messages) { messages.toList() }
    override fun addMessage(message: LiveMessage) { synchronized(messages) { messages.add(message) } }
    override fun hasMessages(): Boolean = synchronized(messages) { messages.isNotEmpty() }
    override fun setReduced(isReduced: Boolean) { reduced = isReduced }
    override fun isReduced(): Boolean = reduced
    override fun setSurveyRunning(isSurveyRunning: Boolean) { surveyRunning = isSurveyRunning }
    override fun isSurveyRunning(): Boolean = surveyRunning
    override fun setSurveyId(id: String?) { surveyId = id }
    override fun getSurveyId(): String? = surveyId
    override fun setVisitorId(visitorId: String) { this.visitorId = visitorId }
    override fun setSessionToken(sessionId: String) { sessionToken = sessionId }
    override fun getSessionToken(): String = sessionToken
    /**
     * The flags are handed out as the AtomicBoolean itself, so callers change them directly with
     * set or compareAndSet.
     */
    override fun isKillSwitchEnabled(): AtomicBoolean = killSwitchEnabled
    override fun isSending(): AtomicBoolean = sending
    override fun isFullMode(): AtomicBoolean = fullMode
    /**
     * Returns the live list, not a copy. reset() swaps in a new list, so a reference taken earlier
     * keeps the old messages.
     */
    override fun getQueue(): ArrayList<LiveMessage> = queue
    override fun setQueue(queue: ArrayList<LiveMessage>) { this.queue = queue }

    /**
     * Ends the survey on screen: its session, messages and the visitor properties; the channel
     * stays.
     */
    override fun reset() {
        // surveyId, endedSurveys, channelId, channel, visitorId, sessionToken and the atomic flags
        // all survive a reset.
        response = null
        synchronized(messages) { messages.clear() }
        queue = ArrayList()
        visitorProperties = HashMap()
        reduced = false
        surveyRunning = false
    }
}
