package app.renlera.sdk.repository.adapter

import app.time.DateTimeFormats
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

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
        // Written with a UTC offset in the format read above, so the local date-time reads back.
        return DateTimeFormats.zonedDateTimeFormat.format(date.atOffset(ZoneOffset.UTC))
    }
}
