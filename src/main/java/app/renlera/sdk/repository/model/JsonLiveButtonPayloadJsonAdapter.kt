/*
 * Converts JsonLiveButtonPayload to and from a JSON object with emoji, label and value keys. Emoji
 * must be present and non-null. Label and value share a nullable String adapter, so they accept
 * JSON null or an absent key. Reading skips keys it does not know and builds the payload after
 * endObject. Writing names all three keys in a fixed order.
 */
package app.renlera.sdk.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "REDUNDANT_PROJECTION",
  "LocalVariableName",
)
class JsonLiveButtonPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<JsonLiveButtonPayload>() {
  /**
   * selectName indices follow this order: 0 is emoji, 1 is label, 2 is value.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("emoji", "label", "value")

  @JvmField
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "emoji")

  /**
   * Unlike stringAdapter, this adapter returns null for JSON null instead of the field triggering
   * unexpectedNull.
   */
  @JvmField
  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("JsonLiveButtonPayload").append(')')
  }

  override fun fromJson(reader: JsonReader): JsonLiveButtonPayload {
    var emoji: String? = null
    var label: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> emoji = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emoji", "emoji",
            reader)
        // An explicit null and an absent key both leave label null, so the two cases cannot be
        // told apart afterwards.
        1 -> label = nullableStringAdapter.fromJson(reader)
        2 -> value = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JsonLiveButtonPayload(
        emoji = emoji ?: throw Util.missingProperty("emoji", "emoji", reader),
        label = label,
        value = value
    )
  }

  override fun toJson(writer: JsonWriter, value_: JsonLiveButtonPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("emoji")
    stringAdapter.toJson(writer, value_.emoji)
    writer.name("label")
    // A null label is still written through the writer. Whether the key then appears depends on
    // the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
