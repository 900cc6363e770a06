package core

import android.app.Application
import android.os.Looper
import app.renlera.sdk.Renlera
import app.renlera.sdk.init.model.InitConfig
import di.AppComponent
import java.io.File
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.ChannelRepositoryImpl
import repository.SourceFactory
import server.SurveyServer

@RunWith(RobolectricTestRunner::class)
class ChannelInitializerTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    /**
     * All three channels share one screen target for survey s1. "quiet" turns tracking off, and
     * "full" carries the quota that the kill switch test relies on.
     */
    private val data = File.createTempFile("channels", ".json").apply {
        val config = """{"version":"1.0","capabilities":{"global_kill_switch":false},"config":{"rpc_endpoint":"",
            "local_targeting_refresh_time":5,"remote_targeting_refresh_time":10,"event_submission_time":20}}"""
        val target = """{"s1":[{"id":"t1","survey_id":"s1","type":"screen","operator":"equal","value":{"v_s":"home"}}]}"""
        writeText("""{"config":$config,"surveys":[],"channels":[
            {"id":"tracked","type":"mobile","targeting":$target},
            {"id":"quiet","type":"mobile","tracking_enabled":false,"targeting":$target},
            {"id":"full","type":"mobile","mtu_quota":-1,"targeting":$target}]}""")
    }
    private val server = SurveyServer(data)
    private val logs = mutableListOf<String>()

    @Before
    fun setUp() {
        server.start()
        // Points the SDK at the fixture server. It is cleared in tearDown so later test classes
        // don't inherit it.
        System.setProperty("renlera.api.url", server.apiUrl)
        // Built without a channel id, so tests start initialisation themselves. The listener
        // collects log lines that tests compare exactly.
        Renlera.Builder().withContext(application).withPluginMode(true).build().registerListener(object : Renlera.LoggerListener {
            override fun onLog(logText: String) {
                logs += logText
            }
        })
    }

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty("renlera.api.url")
    }

    private val component get() = AppComponent.ComponentHolder.component

    /** Runs the initializer as InitSdkAction and the command pipeline do, off the main thread, with its own channel lookup. */
    private fun initialize(channelId: String, visitorId: String? = null): ChannelRepositoryImpl {
        component.cacheRepositoryProvider.get().setChannelId(channelId)
        // A fresh lookup is handed in so the test can inspect what initialisation leaves in it,
        // such as a cleared channel.
        val lookup = SourceFactory(component.channelApiFactory).get()
        val initializer = ManagerFactory(component.cacheRepositoryProvider, component.userSessionProvider, { lookup }, component.loggerFactory,
            component.appConfigRepositoryProvider, component.dataStoreRepositoryProvider, component.identityInteractorFactory,
            component.versionConfigRepositoryProvider, component.killSwitchInteractorFactory).get()
        // Runs off the main thread and blocks until done. get() rethrows any failure as an
        // ExecutionException, which fails the test.
        Executors.newSingleThreadExecutor().submit { initializer.initialize(InitConfig(channelId, visitorId)) }.get()
        // Drains work posted to the main looper before the assertions run.
        shadowOf(Looper.getMainLooper()).idle()
        return lookup
    }

    @Test
    fun theBuilderInitialisesAgainstTheChannel() {
        Renlera.Builder().withContext(application).withChannelId("tracked").withIdentity("alice").build()
            .registerListener(object : Renlera.LoggerListener {
                override fun onLog(logText: String) {
                    logs += logText
                }
            })

        // Initialisation through the builder is asynchronous. This polls up to 100 times at 100
        // ms, about 10 s, for the client and a log line. The server's maps are read under its
        // lock.
        var tries = 0
        while ((synchronized(server) { server.clients["tracked"] } == null || logs.isEmpty()) && tries++ < 100) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(synchronized(server) { server.respondents.values.any { it["identity"] == "alice" } })
        assertEquals("tracked", component.cacheRepositoryProvider.get().getChannel()?.id)
        assertTrue(logs.contains("Channel initialized : tracked"))
    }

    @Test
    fun aTrackedChannelIsCachedConfiguredAndItsVisitorIdentified() {
        val lookup = initialize("tracked", "alice")

        assertEquals("tracked", component.cacheRepositoryProvider.get().getChannel()!!.id)
        assertNotNull(lookup.channel)
        assertEquals(setOf("s1"), component.userSessionProvider.get().getSegments().keys)
        // The 5 comes from local_targeting_refresh_time in the fixture config.
        assertEquals(5L, component.userSessionProvider.get().getLocalTargetingRefreshTime())
        assertEquals(server.apiUrl, component.dataStoreRepositoryProvider.get().getRpcEndpoint())
        assertTrue(server.respondents.values.any { it["identity"] == "alice" })
        assertNotNull(server.clients["tracked"])
        // Exactly one line, so initialisation logs nothing else.
        assertEquals(listOf("Channel initialized : tracked"), logs)
    }

    @Test
    fun aChannelWithTrackingDisabledIsClearedFromTheLookup() {
        val lookup = initialize("quiet", "alice")

        // The channel is still cached with tracking off, while the lookup no longer holds it.
        assertFalse(component.cacheRepositoryProvider.get().getChannel()!!.trackingEnabled)
        assertNull(lookup.channel)
    }

    @Test
    fun anExceededRespondentQuotaSkipsIdentificationAndSetsTheKillSwitch() {
        initialize("full", "alice")

        // No respondent was created, so identification never reached the server.
        assertTrue(server.respondents.isEmpty())
        assertTrue(component.cacheRepositoryProvider.get().isKillSwitchEnabled().get())
    }

    @Test
    fun aChangedAppTokenSendsTheAppConfigAgain() {
        val dataStore = component.dataStoreRepositoryProvider.get()
        // With the app config marked sent and the stored version equal to the current one, no
        // client registration is made.
        dataStore.setAppConfigSent(true)
        dataStore.setStoredAppVersion(component.appConfigRepositoryProvider.get().getAppVersion())
        initialize("tracked")
        assertNull(server.clients["tracked"])

        // A different stored version makes initialisation send the app config again and store the
        // current version.
        dataStore.setStoredAppVersion("an older version")
        initialize("tracked")
        assertNotNull(server.clients["tracked"])
        assertEquals(component.appConfigRepositoryProvider.get().getAppVersion(), dataStore.getStoredAppVersion())
    }

    @Test
    fun anUnknownChannelIsLoggedAndNothingCached() {
        initialize("missing")

        // Nothing is cached, and the not-found line is the only log.
        assertNull(component.cacheRepositoryProvider.get().getChannel())
        assertEquals(listOf("Channel not found : missing"), logs)
    }
}
