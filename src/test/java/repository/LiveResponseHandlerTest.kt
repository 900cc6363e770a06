package repository

import a0.LiveWebSocketManager
import app.renlera.sdk.survey.model.ResponseSession
import app.renlera.sdk.survey.model.ResponseSessionStatus
import app.renlera.sdk.survey.model.SurveyFormat
import app.survey.events.LiveMessage
import app.survey.events.SurveyScreen
import com.jakewharton.threetenabp.AndroidThreeTen
import di.LiveResponseMessageAdapterProvider
import di.MoshiModule
import di.MoshiProvider
import di.SendLiveAdapterProvider
import logging.RenleraLog
import okhttp3.OkHttpClient
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Clock

@RunWith(RobolectricTestRunner::class)
class LiveResponseHandlerTest {
    private val server = MockWebServer()
    private val shown = mutableListOf<String>()
    private val cache = DefaultRepositoryImpl()
    private lateinit var handler: LiveResponseHandlerImpl

    /**
     * Records each call as a string so the order of screen updates can be asserted. Connection
     * callbacks are ignored.
     */
    private val screen = object : SurveyScreen {
        override fun openSurvey() { shown += "loading" }
        override fun showMessage(newMessage: LiveMessage.LiveMessageText) { shown += "message ${newMessage.text}" }
        override fun showButtons(newMessage: LiveMessage.LiveButtons) { shown += "buttons ${newMessage.buttons.map { it.text }}" }
        override fun showScore(newMessage: LiveMessage.LiveScore) { shown += "scores ${newMessage.buttons.map { it.text }}" }
        override fun showInput(newMessage: LiveMessage.LiveInput) { shown += "input ${newMessage.inputType}" }
        override fun showRating() { shown += "rating" }
        override fun showEnd() { shown += "end" }
        override fun showTyping() { shown += "typing" }
        override fun onConnectionLost() {}
        override fun onMessageReceived() {}
    }

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        AndroidThreeTen.init(context)
        // The first request gets a websocket upgrade so startResponse can connect. The server side
        // does nothing with it.
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {}))
        val moshi = MoshiProvider(MoshiModule()).get()
        val dataStore = PreferencesStore(context.getSharedPreferences("live", 0), Clock.systemUTC(), moshi)
        handler = LiveResponseHandlerImpl(
            LiveWebSocketManager(OkHttpClient(), moshi, RenleraLog(false), server.url("/ws").toString()),
            LiveResponseMessageAdapterProvider(MoshiModule()) { moshi }.get(), SendLiveAdapterProvider(MoshiModule()) { moshi }.get(),
            cache, JsonDataStore(), Clock.systemUTC(), dataStore, RenleraLog(false),
        )
        // Uses the same response id and token as the cached session built by session().
        handler.startResponse("response-1", "token-1", screen)
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * The session's format decides whether questions render as a chat or as cards.
     */
    private fun session(format: SurveyFormat) = cache.setResponse(
        ResponseSession(ResponseSessionStatus.CREATED, "respondent-1", "response-1", null, "token-1", null, format, "bottom-left"),
    )

    /**
     * Builds a response.question for response-1 with one text message per string, with ids m0, m1
     * and so on.
     */
    private fun question(cta: String, vararg messages: String) = """{"sid":"response-1","room_id":"s","type":"response.question",
        "payload":{"question":{"id":"q1","call_to_action":$cta,
        "messages":[${messages.mapIndexed { i, text -> """{"id":"m$i","text":"$text","type":"text"}""" }.joinToString(",")}]}}}"""

    private val choices = """{"type":"choices","choices":[{"id":"a1","type":"choice","payload":{"emoji":"👍","label":"Yes","value":null}}]}"""
    private val scores = """{"type":"nps","scores":[{"id":"s0","type":"score","payload":{"emoji":"0","label":null,"value":"0"}}]}"""
    private val input = """{"type":"input","input":{"id":"i1","type":"email","payload":{"validation":"email"}}}"""

    @Test
    fun eachCallToActionShowsItsWidgetInTheChat() {
        session(SurveyFormat.CHAT)
        // response.start opens the survey, which is recorded as "loading".
        handler.onMessage("""{"type":"response.start"}""")
        handler.onMessage(question(choices, "Do you like it?"))
        handler.onMessage(question(scores, "Rate us"))
        handler.onMessage(question(input, "Your email?"))
        handler.onMessage(question("""{"type":"appstore_rating"}""", "Rate the app"))
        handler.onMessage("""{"type":"response.end"}""")

        // In a chat, each question shows its message and then its widget. The app store rating
        // question shows only the rating, without its message text.
        assertEquals(listOf("loading", "message Do you like it?", "buttons [Yes]", "message Rate us", "scores [0]",
            "message Your email?", "input email", "rating", "end"), shown)
    }

    @Test
    fun aCardQuestionShowsItsFirstMessageAndQueuesTheRest() {
        session(SurveyFormat.CARD)
        // Two messages followed by choices.
        handler.onMessage(question(choices, "Hello", "Do you like it?"))

        // A card shows only the first message right away.
        assertEquals(listOf("message Hello"), shown)
        // The second message and the buttons wait in the cache queue, buttons last.
        assertEquals(2, cache.getQueue().size)
        assertEquals(LiveMessage.LiveButtons::class, cache.getQueue().last()::class)
    }
}
