/*
 * Converts JsonTagSettings to and from JSON with Moshi. fromJson walks the object key by key,
 * matches names against the options list, and builds the object from two nullable locals once the
 * object ends. toJson writes position then format through one shared String adapter.
 */
package app.renlera.sdk.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class JsonTagSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<JsonTagSettings>() {

  /**
   * The order here fixes the indices 0 and 1 used in fromJson's when.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("position", "format")

  @JvmField
  val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "position")

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("JsonTagSettings").append(')')
  }

  override fun fromJson(reader: JsonReader): JsonTagSettings {
    var position: String? = null
    var format: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Both fields are optional, so neither a null value nor a missing key throws.
      when (reader.selectName(options)) {
        0 -> position = stringAdapter.fromJson(reader)
        1 -> format = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input such as {"format":"x"}, the result has a null position and format x.
    return JsonTagSettings(
        position = position,
        format = format
    )
  }

  override fun toJson(writer: JsonWriter, value: JsonTagSettings?) {
    // A null object throws NullPointerException.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("position")
    stringAdapter.toJson(writer, value.position)
    writer.name("format")
    stringAdapter.toJson(writer, value.format)
    writer.endObject()
  }
}
