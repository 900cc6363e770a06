package app.renlera.sdk.repository.adapter

import com.squareup.moshi.Types
import di.MoshiModule
import di.MoshiProvider
import java.util.Date
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Test

class JsonPropertiesAdapterTest {
    private val adapter = MoshiProvider(MoshiModule()).get().adapter<HashMap<String, Any?>>(
        Types.newParameterizedType(HashMap::class.java, String::class.java, Any::class.java),
    )

    @Test
    fun eachSupportedValueIsWrittenAsItsJsonType() {
        val properties = linkedMapOf<String, Any?>("s" to "text", "i" to 3, "l" to 4L, "d" to 1.5, "f" to 2.5f, "b" to true,
            "date" to Date(86_400_000), "none" to null, "list" to listOf(1))

        // 86,400,000 ms is one day after the epoch, formatted in the system zone as the adapter
        // writes a Date.
        val day = ZonedDateTime.ofInstant(Instant.ofEpochMilli(86_400_000), ZoneId.systemDefault()).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

        // Ints, longs and floats are written without type suffixes, null is kept, and the list
        // value is left out entirely.
        assertEquals("""{"s":"text","i":3,"l":4,"d":1.5,"f":2.5,"b":true,"date":"$day","none":null}""", adapter.toJson(properties))
    }
}
