/*
 * Serializes a map of property names to values as one JSON object for Moshi, turning each value
 * into a JSON string, number, boolean or null according to its runtime type. Values of type Date
 * and LocalDateTime are both written as text in the shared offset date-time format. The writer's
 * null-serialization flag is switched on while the object is written and switched off once it is
 * closed.
 */
package app.renlera.sdk.repository.adapter

import android.util.Log
import app.time.DateTimeFormats
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.util.Calendar
import java.util.Date
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.LocalDateTime

internal open class JsonPropertiesAdapter {
    @FromJson
    fun fromJson(json: String): HashMap<String, Any?>? {
        return null
    }

    @ToJson
    fun toJson(writer: JsonWriter, properties: HashMap<String, Any?>?) {

        writer.apply {
            // Turned on so that nullValue() below keeps the key with a JSON null; with the flag
            // off, Moshi drops a null name-value pair entirely.
            serializeNulls = true
            beginObject()
            try {
                // A null map yields an empty object {}.
                properties?.forEach {
                    if (it.value == null) {
                        writer.name(it.key).nullValue()
                    } else {
                        // A value whose type matches none of these branches, such as a nested map
                        // or a list, writes neither its key nor a value.
                        when (it.value) {
                            is Date -> writer.name(it.key)
                                .value(
                                    DateTimeFormats.offsetDateTimeFormat.format(
                                        DateTimeUtils.toZonedDateTime(Calendar.getInstance().apply {
                                            time = it.value as Date
                                        })
                                    )
                                )
                            is LocalDateTime -> writer.name(it.key)
                                .value(DateTimeFormats.offsetDateTimeFormat.format(it.value as LocalDateTime))
                            is String -> writer.name(it.key).value(it.value as String)
                            is Long -> writer.name(it.key).value(it.value as Long)
                            is Double -> writer.name(it.key).value(it.value as Double)
                            is Float -> writer.name(it.key).value(it.value as Float)
                            is Int -> writer.name(it.key).value(it.value as Int)
                            is Boolean -> writer.name(it.key).value(it.value as Boolean)
                        }
                    }
                }
            } catch (e: Exception) {
                // A failure partway stops the remaining entries, and the keys already written stay
                // in the object.
                Log.d("VisitorPropertyAdapter", "error  : ${e.localizedMessage}")
            } finally {
                // Runs even after a failure, so the object is always closed and the flag is set to
                // false rather than back to its earlier value.
                endObject()
                serializeNulls = false
            }
        }
    }
}
