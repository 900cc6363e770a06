/*
 * Moshi adapter converting ZonedDateTime to and from JSON strings, using the shared offset
 * date-time format both ways; parse exceptions are not caught and propagate.
 */
package app.renlera.sdk.repository.adapter

import app.time.DateTimeFormats
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.ZonedDateTime

internal class JsonZonedDateAdapter {
    @FromJson
    fun fromJson(jsonDate: String): ZonedDateTime? {
        return ZonedDateTime.parse(jsonDate, DateTimeFormats.offsetDateTimeFormat)
    }

    @ToJson
    fun toJson(zonedDateTime: ZonedDateTime): String {
        return DateTimeFormats.offsetDateTimeFormat.format(zonedDateTime)
    }
}
