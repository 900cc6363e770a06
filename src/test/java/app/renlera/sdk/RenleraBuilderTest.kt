package app.renlera.sdk

import android.app.Activity
import android.app.Application
import app.injection.basic.GroupCommand
import app.survey.error.SurveyException
import di.AppComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class RenleraBuilderTest {
    private val application: Application = RuntimeEnvironment.getApplication()

    @Test
    fun buildMakesTheGraphAndRegistersTheLifecycleCallback() {
        val renlera = Renlera.Builder().withContext(application).withChannelId("channel-1").build()

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Building registers the lifecycle callback, so an activity set up afterwards is tracked
        // as visible.
        assertTrue(renlera.lifecycleCallback.visibleActivities.contains(activity))
        assertEquals("channel-1", AppComponent.ComponentHolder.component.cacheRepositoryProvider.get().getChannelId())
    }

    @Test
    fun builderRefusesAMissingContextOrChannel() {
        assertEquals("Context should not be null",
            assertThrows(SurveyException::class.java) { Renlera.Builder().withChannelId("channel-1").build() }.message)
        assertEquals("Channel should not be null",
            assertThrows(SurveyException::class.java) { Renlera.Builder().withContext(application).build() }.message)
    }

    @Test
    fun pluginModeBuildsWithoutInitialising() {
        Renlera.Builder().withContext(application).withChannelId("channel-1").withPluginMode(true).build()

        // Plugin mode builds the graph without initialising, so no channel id is cached.
        assertNull(AppComponent.ComponentHolder.component.cacheRepositoryProvider.get().getChannelId())
    }

    @Test
    fun aQueuedCommandRunsThroughTheProcessorToItsInteractor() {
        // No channel id is needed in plugin mode.
        Renlera.Builder().withContext(application).withPluginMode(true).build()
        val component = AppComponent.ComponentHolder.component

        component.commandProcessorDelegate.get().invoke(GroupCommand.Track("purchase", "track", hashMapOf("plan" to "pro")))

        // Polls off the main thread, up to 50 tries 100 ms apart, since the command is stored in
        // the background.
        val stored = Executors.newSingleThreadExecutor().submit<List<String>> {
            val dao = component.databaseSecondDaoFactory.get()
            var names = emptyList<String>()
            repeat(50) {
                names = dao.getAll().map { it.name + " " + it.properties }
                if (names.isNotEmpty()) return@submit names
                Thread.sleep(100)
            }
            names
        }.get()
        // Properties are stored as their JSON text.
        assertEquals(listOf("purchase {\"plan\":\"pro\"}"), stored)
        // One database serves every DAO.
        assertSame(component.databaseSecondDaoFactory.get(), component.databaseSecondDaoFactory.get())
    }
}
