/*
 * Shares the ThreeTenBP ISO formatters; the zoned one also accepts a bracketed region id.
 */
package app.time

import org.threeten.bp.format.DateTimeFormatter

object DateTimeFormats {
    val zonedDateTimeFormat: DateTimeFormatter = DateTimeFormatter.ISO_ZONED_DATE_TIME
    val offsetDateTimeFormat: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
}
