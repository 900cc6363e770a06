package app.renlera.sdk

import android.app.Application
import android.os.Looper
import di.AppComponent
import java.io.File
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import server.SurveyServer

@RunWith(RobolectricTestRunner::class)
class IdentityAndGroupsTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    private val server = SurveyServer(File("stubs/server/example-data.json"))
    private lateinit var renlera: Renlera

    @Before
    fun setUp() {
        server.start()
        // Set before build(), so the SDK built next talks to the stub server.
        System.setProperty("renlera.api.url", server.apiUrl)
        System.setProperty("renlera.websocket.url", server.webSocketUrl)
        renlera = Renlera.Builder().withContext(application).withChannelId("demo-channel").withIdentity("alice").build()
        // Waits until alice exists on the server before any test acts.
        respondent("alice")
    }

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty("renlera.api.url")
        System.clearProperty("renlera.websocket.url")
    }

    /** Waits until the server's state shows what the SDK sent in the background. */
    private fun <T : Any> eventually(read: () -> T?): T {
        // Up to 100 tries, 100 ms apart, about 10 s in all, running pending main-looper tasks
        // before each read.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Reads while holding the server's monitor, so a read does not interleave with code
            // synchronized on the same object.
            synchronized(server) { read() }?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("the server never showed it; it received ${server.received}")
    }

    @Suppress("UNCHECKED_CAST")
    private fun respondent(identity: String, until: (Map<String, Any?>) -> Boolean = { true }): Map<String, Any?> =
        eventually { server.respondents.values.firstOrNull { it["identity"] == identity && until(it) } }

    @Test
    fun setIdentitySwitchesTheRespondentAndSendsItsProperties() {
        renlera.setIdentity("bob", hashMapOf("plan" to "free", "age" to 31, "vip" to true, "signed_up" to Date(0)))

        // Waits for bob's properties as well, since the respondent can appear before its
        // properties arrive.
        val bob = respondent("bob") { (it["properties"] as Map<*, *>).isNotEmpty() }
        val epoch = ZonedDateTime.ofInstant(Instant.EPOCH, ZoneId.systemDefault()).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        // JSON gives numbers back as doubles, so 31 becomes 31.0; the Date arrives as an ISO
        // offset date-time in the system zone.
        assertEquals(mapOf("plan" to "free", "age" to 31.0, "vip" to true, "signed_up" to epoch), bob["properties"])
        // The identity check (===) finds the key of the very map returned above.
        val bobId = server.respondents.entries.first { it.value === bob }.key
        assertEquals(bobId, AppComponent.ComponentHolder.component.dataStoreRepositoryProvider.get().getRespondentId())
    }

    @Test
    fun visitorPropertiesReachTheRespondentAndAnUnsupportedValueRefusesTheMap() {
        // The first map holds a list, an unsupported value, so the whole map is refused and
        // nothing from it is sent.
        renlera.setVisitorProperties(hashMapOf("tags" to listOf("a", "b"), "age" to 40))
        renlera.setVisitorProperties(hashMapOf("age" to 41))

        val alice = respondent("alice") { (it["properties"] as Map<*, *>).isNotEmpty() }
        assertEquals(mapOf("age" to 41.0), alice["properties"])
        // Only the second map reaches the server, as exactly one property PUT.
        assertEquals(1, server.received.count { it.startsWith("PUT") && it.contains("/property") })
    }

    @Test
    fun assignGroupAndUnassignGroupReachTheServer() {
        renlera.assignGroup("acme", "company", hashMapOf("seats" to 12))
        respondent("alice") { (it["groups"] as Map<*, *>) == mapOf("company:acme" to mapOf("seats" to 12.0)) }

        renlera.unassignGroup("acme", "company")
        respondent("alice") { (it["groups"] as Map<*, *>).isEmpty() }
        // Unassigning sends assign false with the same name and type.
        assertTrue(server.received.any { it.contains("\"assign\":false,\"name\":\"acme\",\"type\":\"company\"") })
    }
}
