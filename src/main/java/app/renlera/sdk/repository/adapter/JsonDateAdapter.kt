package app.renlera.sdk.repository.adapter

import app.time.DateTimeFormats
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

internal class JsonDateAdapter {
    @FromJson
    fun fromJson(jsonDate: String): LocalDateTime? {
        // Any string the zoned format cannot parse yields null instead of failing the whole
        // document.
        return try {
            LocalDateTime.parse(jsonDate, DateTimeFormats.zonedDateTimeFormat)
        } catch(e: Exception) {
            null
        }
    }

    @ToJson
    fun toJson(date: LocalDateTime): String {
        // Writes ISO local date-time with no offset or zone, so the output need not match the
        // format read above.
        return DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(date)
    }
}
