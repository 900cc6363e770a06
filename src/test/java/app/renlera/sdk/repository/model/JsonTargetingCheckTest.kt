package app.renlera.sdk.repository.model

import app.renlera.sdk.repository.adapter.JsonDateAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.LocalDateTime

class JsonTargetingCheckTest {
    private val adapter = Moshi.Builder().add(JsonDateAdapter()).build().adapter(JsonTargetingCheck::class.java)

    @Test
    fun readsLastResponsesAndRulesAndSkipsUnknownKeys() {
        val check = adapter.fromJson(
            """{"last_responses_at":{"s1":"2026-03-04T10:15:30+01:00"},"extra":[1],"rules":{"s1":{"t1":true,"t2":false}}}"""
        )!!
        // The offset is dropped, not applied: 10:15:30+01:00 reads as the LocalDateTime 10:15:30.
        assertEquals(LocalDateTime.of(2026, 3, 4, 10, 15, 30), check.lastResponseAt["s1"])
        assertEquals(mapOf("t1" to true, "t2" to false), check.rules["s1"])
    }

    @Test
    fun aDateWrittenByTheAdapterReadsBack() {
        val date = LocalDateTime.of(2026, 3, 4, 10, 15, 30)
        val written = adapter.toJson(JsonTargetingCheck(mapOf("s1" to date), emptyMap()))
        assertEquals(date, adapter.fromJson(written)!!.lastResponseAt["s1"])
    }

    @Test(expected = JsonDataException::class)
    fun aMissingRequiredFieldFails() {
        // A body without rules fails, even though last_responses_at is present.
        adapter.fromJson("""{"last_responses_at":{}}""")
    }
}
