/*
 * Converts JsonLiveButton to and from a JSON object with id, type and payload keys. The id and
 * type values go through one shared String adapter, and payload goes through the adapter Moshi
 * supplies for JsonLiveButtonPayload. Reading loops over keys, fills nullable locals, skips keys
 * it does not know, and builds the button only after endObject. It throws on an explicit null or a
 * missing key for any of the three fields. Writing emits the keys in a fixed order: id, type,
 * payload.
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
class JsonLiveButtonJsonAdapter(moshi: Moshi) : JsonAdapter<JsonLiveButton>() {
  /**
   * The order of these names sets the selectName indices: 0 is id, 1 is type, 2 is payload.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("id", "type", "payload")

  /**
   * Both id and type read and write through this adapter. The "id" argument only names the
   * property used to create it.
   */
  @JvmField
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  @JvmField
  val payloadAdapter: JsonAdapter<JsonLiveButtonPayload> =
      moshi.adapter(JsonLiveButtonPayload::class.java, emptySet(), "payload")

  /**
   * The capacity 36 is 21 prefix characters plus 14 for JsonLiveButton plus 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("JsonLiveButton").append(')')
  }

  override fun fromJson(reader: JsonReader): JsonLiveButton {
    var id: String? = null
    var type: String? = null
    var payload: JsonLiveButtonPayload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // When a key repeats, its last occurrence wins, because each branch overwrites the local.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
            "payload", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing fields are checked in order, so with both id and type absent, the error names
    // id.
    return JsonLiveButton(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: JsonLiveButton?) {
    // Rejects a null button, because the payload fields below are read from value_ without a null
    // check.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("payload")
    payloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }
}
