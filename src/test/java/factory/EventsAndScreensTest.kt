package factory

import android.app.Application
import android.os.Looper
import app.injection.basic.GroupCommand
import app.renlera.sdk.Renlera
import di.AppComponent
import java.io.File
import java.util.concurrent.Executors
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.ZonedDateTime
import server.SurveyServer

@RunWith(RobolectricTestRunner::class)
class EventsAndScreensTest {
    private val application: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        System.clearProperty("renlera.api.url")
    }

    /**
     * Polls up to 150 times at 100 ms, about 15 s, and idles the main looper before each read. A
     * null read means "not yet".
     */
    private fun <T : Any> eventually(read: () -> T?): T {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("never happened")
    }

    @Test
    fun eventsAreSentAndAScreenStartsTheSurveyItsTargetingNames() {
        // Every "times": 1 becomes 0 in a temporary copy, so the shared fixture file is left
        // unchanged.
        val data = File("example/events-data.json").readText().replace("\"times\": 1", "\"times\": 0")
        val server = SurveyServer(File.createTempFile("events", ".json").apply { writeText(data) }).apply { start() }
        System.setProperty("renlera.api.url", server.apiUrl)
        try {
            val renlera = Renlera.Builder().withContext(application).withChannelId("shop").withIdentity("erin").build()
            // Waits for the respondent before tracking, because the events are later read from the
            // first respondent's record.
            eventually { synchronized(server) { server.respondents.values.firstOrNull() } }
            val dao = AppComponent.ComponentHolder.component.databaseSecondDaoFactory.get()
            // Counts rows on one dedicated thread, because Room refuses the main thread.
            val databaseThread = Executors.newSingleThreadExecutor()
            fun stored() = databaseThread.submit<Int> { dao.getAll().size }.get()
            // Each call stores its event on its own coroutine, so the second waits for the first.
            renlera.trackEvent("purchase", hashMapOf("amount" to 5))
            eventually { stored().takeIf { it == 1 } }
            renlera.trackScreen("cart")
            eventually { stored().takeIf { it == 2 } }
            databaseThread.shutdown()
            // After GroupCommand.Clear, both stored events reach the server in the order they were
            // tracked.
            AppComponent.ComponentHolder.component.commandProcessorDelegate.get().invoke(GroupCommand.Clear)

            @Suppress("UNCHECKED_CAST")
            val events = eventually { synchronized(server) { server.respondents.values.first()["events"] as List<Map<String, Any?>> }.takeIf { it.size == 2 } }
            assertEquals(listOf("purchase" to "track", "cart" to "screen"), events.map { it["name"] to it["type"] })
            // Neither "purchase" nor "cart" started a session. Only the "checkout" screen below
            // does.
            assertTrue(synchronized(server) { server.sessions.isEmpty() })

            renlera.trackScreen("checkout")
            eventually { synchronized(server) { server.sessions.values.firstOrNull { it["survey_id"] == "survey-checkout" } } }
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun aFlushSendsUnsentEventsInBatchesOfAHundredAndOnlyOnce() {
        val server = MockWebServer().apply { start() }
        System.setProperty("renlera.api.url", server.url("/").toString())
        Renlera.Builder().withContext(application).withPluginMode(true).build()
        val component = AppComponent.ComponentHolder.component
        component.cacheRepositoryProvider.get().setChannelId("shop")
        component.dataStoreRepositoryProvider.get().setRespondentId("respondent-1")
        // One empty 200 response for every possible request. Only three are expected.
        repeat(250) { server.enqueue(MockResponse()) }

        val sizes = Executors.newSingleThreadExecutor().submit<List<Int>> {
            val events = component.trackingEventRepositoryProvider.get()
            // 250 events and two flushes. The second flush must send nothing.
            repeat(250) { events.saveEvent("event$it", "track", ZonedDateTime.now(), null) }
            component.eventFlushInteractorFactory.get().flushEvents()
            component.eventFlushInteractorFactory.get().flushEvents()
            (0 until server.requestCount).map { server.takeRequest() }.filter { it.path!!.endsWith("/event") }
                .map { it.body.readUtf8().split("\"dedup_event_id\"").size - 1 }
        }.get()
        server.shutdown()

        // 250 = 100 + 100 + 50. There is no fourth request, so the second flush resent nothing.
        assertEquals(listOf(100, 100, 50), sizes)
    }
}
