package repository

import a1.TrackingDao
import android.content.Context
import api.AppConfigApi
import api.TrackingEventApi
import app.renlera.sdk.repository.model.JsonAppConfig
import com.jakewharton.threetenabp.AndroidThreeTen
import di.ApiModule
import di.DatabaseDaoFactory
import di.DatabaseFactory
import di.DatabaseSecondDaoFactory
import di.HashMapAdapterProvider
import di.MapAdapterProvider
import di.MoshiConverterFactoryProvider
import di.MoshiModule
import di.MoshiProvider
import logging.RenleraLog
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.ZonedDateTime
import java.util.concurrent.Executors
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class TrackingEventRepositoryTest {
    private val server = MockWebServer()
    private lateinit var repository: TrackingDao
    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        val context: Context = RuntimeEnvironment.getApplication()
        AndroidThreeTen.init(context)
        // A real Room database, so saves and reads go through actual storage.
        val database = DatabaseFactory(ApiModule()) { context }.get()
        val moshi = MoshiProvider(MoshiModule()).get()
        retrofit = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(MoshiConverterFactoryProvider(MoshiModule()) { moshi }.get()).build()
        val api = TrackingEventApi(retrofit.create(TrackingEventApi.TrackingEventService::class.java), RenleraLog(false))
        repository = MapAdapterFactory(
            { api },
            DatabaseSecondDaoFactory(ApiModule()) { database },
            DatabaseDaoFactory(ApiModule()) { database },
            HashMapAdapterProvider(MoshiModule()) { moshi },
            MapAdapterProvider(MoshiModule()) { moshi },
        ).get()
    }

    @After
    fun tearDown() = server.shutdown()

    /** Room refuses the main thread; the SDK runs these calls on a background dispatcher. */
    private fun offMainThread(block: () -> Unit) {
        // get() blocks and rethrows failed assertions from the worker thread, so they still fail
        // the test.
        Executors.newSingleThreadExecutor().submit(block).get()
    }

    @Test
    fun eventsAreStoredSentMarkedAndCleared() = offMainThread {
        val now = ZonedDateTime.now()
        repository.saveEvent("purchase", "track", now, hashMapOf("plan" to "pro"))
        repository.saveEvent("home", "screen", now, hashMapOf())
        // Only one response is queued. The final request count proves no later call reached the
        // server.
        server.enqueue(MockResponse())

        // Sends every stored event for channel ch1 and respondent resp1 in one request.
        assertTrue(repository.isTracked("ch1", "resp1"))
        val request = server.takeRequest()
        assertEquals("/channel/ch1/respondent/resp1/event", request.path)
        val body = request.body.readUtf8()
        assertTrue(body, body.contains("\"name\":\"purchase\",\"type\":\"track\"") && body.contains("\"properties\":{\"plan\":\"pro\"}"))
        assertTrue(body, body.contains("\"name\":\"home\",\"type\":\"screen\""))

        // Only the sent screens count as screen names, until they are registered.
        assertEquals(listOf("home"), repository.getScreenNames())
        // Once marked as sent, the name is reported by getEventNames.
        repository.markAsSent(listOf("home"))
        assertEquals(listOf("home"), repository.getEventNames())

        // After clearing, no screen names are left, and isTracked returns false without making a
        // request.
        repository.clearEvents()
        assertEquals(emptyList<String>(), repository.getScreenNames())
        assertFalse(repository.isTracked("ch1", "resp1"))
        assertEquals(1, server.requestCount)
    }

    @Test
    fun eventsOfAFailedBatchStayForTheNextFlush() = offMainThread {
        repository.saveEvent("home", "screen", ZonedDateTime.now(), null)
        // The first send hits a dropped connection and the second a 500.
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
        server.enqueue(MockResponse().setResponseCode(500))

        // isTracked still returns true on these failures. The screen is not reported, and
        // clearEvents keeps the unsent event.
        repeat(2) {
            assertTrue(repository.isTracked("ch1", "resp1"))
            assertEquals(emptyList<String>(), repository.getScreenNames())
            repository.clearEvents()
        }

        // The third send succeeds, and only then does "home" count as a screen name.
        server.enqueue(MockResponse())
        assertTrue(repository.isTracked("ch1", "resp1"))
        assertEquals(listOf("home"), repository.getScreenNames())

        // The screens then go to the app config, which an error status refuses.
        server.enqueue(MockResponse().setResponseCode(500))
        val appConfig = AppConfigApi(retrofit.create(AppConfigApi.AppConfigService::class.java), RenleraLog(false))
        assertFalse(appConfig.postAppConfig("ch1", JsonAppConfig("1.0", "1.9.1", "android", listOf("home"))))
    }
}
