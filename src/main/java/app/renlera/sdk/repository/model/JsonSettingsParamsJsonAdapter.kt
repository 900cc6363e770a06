/*
 * Converts JsonSettingsParams to and from JSON with Moshi's streaming reader and writer. fromJson
 * matches each key by index against a fixed options list, stores values in three nullable locals,
 * and builds the object only after the closing brace is read. toJson writes the same three keys in
 * the same fixed order.
 */
package app.renlera.sdk.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class JsonSettingsParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<JsonSettingsParams>() {

  /**
   * selectName returns the index of a key in this list, so the branches 0, 1 and 2 in fromJson
   * depend on this order.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("response_background_color",
      "response_text_color", "debug_log_level")

  /**
   * One String adapter serves both colour fields.
   */
  @JvmField
  val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "responseBackgroundColor")

  /**
   * javaObjectType gives the boxed Boolean, so the adapter's type can hold null for a nullable
   * field.
   */
  @JvmField
  val debugLogLevelAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(),
      "whitemark")

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("JsonSettingsParams").append(')')
  }

  override fun fromJson(reader: JsonReader): JsonSettingsParams {
    var responseBackgroundColor: String? = null
    var responseTextColor: String? = null
    var whitemark: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> responseBackgroundColor = stringAdapter.fromJson(reader)
        1 -> responseTextColor = stringAdapter.fromJson(reader)
        2 -> {
          whitemark = debugLogLevelAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // On -1 the name is still unread, so skipName must come before skipValue to keep the
          // reader aligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key that never appeared leaves its field null, so an empty object yields all three
    // fields as null.
    return JsonSettingsParams(
        responseBackgroundColor = responseBackgroundColor,
        responseTextColor = responseTextColor,
        whitemark = whitemark
    )
  }

  override fun toJson(writer: JsonWriter, value: JsonSettingsParams?) {
    // A null object is refused, not written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("response_background_color")
    stringAdapter.toJson(writer, value.responseBackgroundColor)
    writer.name("response_text_color")
    stringAdapter.toJson(writer, value.responseTextColor)
    writer.name("debug_log_level")
    debugLogLevelAdapter.toJson(writer, value.whitemark)
    writer.endObject()
  }
}
