/*
 * Moshi adapter that turns a JSON object into SettingsParams and back. fromJson walks the object's
 * names and matches each one by index against a fixed option table. It reads two color strings and
 * a boxed Boolean, then builds the result only after endObject, so fields that never appear stay
 * null. toJson always writes the same three names in a fixed order.
 */
package app.renlera.sdk.survey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SettingsParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SettingsParams>() {
  /**
   * The order here sets the selectName indices 0, 1 and 2 used in fromJson, so reordering these
   * names breaks that mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("responseBackgroundColor",
      "responseTextColor", "whitemark")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "responseBackgroundColor")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "whitemark")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SettingsParams").append(')')
  }

  override fun fromJson(reader: JsonReader): SettingsParams {
    var responseBackgroundColor: String? = null
    var responseTextColor: String? = null
    var whitemark: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> responseBackgroundColor = stringAdapter.fromJson(reader)
        1 -> responseTextColor = stringAdapter.fromJson(reader)
        2 -> whitemark = booleanAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SettingsParams(
        responseBackgroundColor = responseBackgroundColor,
        responseTextColor = responseTextColor,
        whitemark = whitemark
    )
  }

  override fun toJson(writer: JsonWriter, value_: SettingsParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("responseBackgroundColor")
    stringAdapter.toJson(writer, value_.responseBackgroundColor)
    writer.name("responseTextColor")
    stringAdapter.toJson(writer, value_.responseTextColor)
    writer.name("whitemark")
    booleanAdapter.toJson(writer, value_.whitemark)
    writer.endObject()
  }
}
