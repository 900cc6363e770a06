package factory

import a1.GroupTracker
import app.renlera.sdk.tracking.model.GroupAssignation
import logging.RenleraLog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.threeten.bp.Clock
import repository.DefaultRepositoryImpl
import repository.PreferencesStore
import di.MoshiModule
import di.MoshiProvider

@RunWith(RobolectricTestRunner::class)
class GroupAssignationInteractorTest {
    private val sent = mutableListOf<GroupAssignation>()
    /**
     * The channel id is set, so only the respondent id decides whether an assignation is sent.
     */
    private val cache = DefaultRepositoryImpl().apply { setChannelId("demo-channel") }
    private val dataStore = PreferencesStore(
        RuntimeEnvironment.getApplication().getSharedPreferences("test", 0), Clock.systemUTC(), MoshiProvider(MoshiModule()).get(),
    )
    private val interactor = GroupAssignationInteractor(object : GroupTracker {
        override fun track(channelId: String, respondentId: String, assignation: GroupAssignation) = sent.add(assignation)
    }, cache, dataStore, RenleraLog(false))

    @Test
    fun anUnknownRespondentIsNotSent() {
        // Without a respondent id, nothing is sent.
        interactor.assignGroup(true, "acme", "company", null)
        assertEquals(emptyList<GroupAssignation>(), sent)

        dataStore.setRespondentId("respondent-1")
        interactor.assignGroup(true, "acme", "company", null)
        assertEquals(listOf(GroupAssignation(true, "acme", "company", null)), sent)
    }

    @Test
    fun anInvalidNameOrPropertyIsRefusedWithItsReason() {
        dataStore.setRespondentId("respondent-1")
        interactor.assignGroup(true, "acme!", null, null)
        // A Long property is refused, as AttributeValidator refuses Longs.
        interactor.assignGroup(true, "acme", null, hashMapOf("seats" to 12L))

        assertEquals(emptyList<GroupAssignation>(), sent)
        // Both refusals are logged under the tag "Renlera" with their reason, even with
        // RenleraLog(false).
        assertEquals(listOf("Invalid group name acme!", "Invalid group property for group acme"),
            ShadowLog.getLogsForTag("Renlera").map { it.msg })
    }
}
