/*
 * Reads and writes Settings as a JSON object through Moshi. fromJson maps each known key to a
 * local by its index in the options table, skips unknown keys, and builds Settings from whatever
 * it found. Because every field is nullable, an empty object {} yields Settings with all fields
 * null. toJson writes the four keys in table order.
 */
package app.renlera.sdk.survey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SettingsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Settings>() {
  private val options: JsonReader.Options = JsonReader.Options.of("iconUrl", "title", "subtitle",
      "params")

  /**
   * Shared by iconUrl, title and subtitle.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "iconUrl")

  private val paramsAdapter: JsonAdapter<SettingsParams?> =
      moshi.adapter(SettingsParams::class.java, emptySet(), "params")

  /**
   * Capacity 30 matches the text: 21 + 8 + 1 characters.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Settings").append(')') }

  override fun fromJson(reader: JsonReader): Settings {
    var iconUrl: String? = null
    var title: String? = null
    var subtitle: String? = null
    var params: SettingsParams? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> iconUrl = stringAdapter.fromJson(reader)
        1 -> title = stringAdapter.fromJson(reader)
        2 -> subtitle = stringAdapter.fromJson(reader)
        // The nested object is parsed by the adapter Moshi supplies for SettingsParams.
        3 -> params = paramsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Settings(
        iconUrl = iconUrl,
        title = title,
        subtitle = subtitle,
        params = params
    )
  }

  override fun toJson(writer: JsonWriter, value: Settings?) {
    // Unlike fromJson, which never returns null, this refuses a null value rather than writing it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("iconUrl")
    stringAdapter.toJson(writer, value.iconUrl)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value.subtitle)
    writer.name("params")
    paramsAdapter.toJson(writer, value.params)
    writer.endObject()
  }
}
