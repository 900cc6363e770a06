/*
 * Converts between JSON objects and JsonInput through Moshi, handing the nested payload object to
 * the adapter Moshi supplies for JsonInputPayload. fromJson reads keys in any order into nullable
 * locals and builds JsonInput after the object closes. toJson writes id, type and payload in that
 * fixed order.
 */
package app.renlera.sdk.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class JsonInputJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsonInput>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * This adapter is looked up once at construction, so the Moshi instance must already be able to
   * supply a JsonInputPayload adapter when this adapter is created.
   */
  private val payloadAdapter: JsonAdapter<JsonInputPayload> =
      moshi.adapter(JsonInputPayload::class.java, emptySet(), "payload")

  /**
   * Capacity 31 is 21 characters of GeneratedJsonAdapter( plus 9 of JsonInput plus the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("JsonInput").append(')')
  }

  public override fun fromJson(reader: JsonReader): JsonInput {
    var id: String? = null
    var type: String? = null
    var payload: JsonInputPayload? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)

        // A payload of JSON null throws here. An absent payload key fails only later, at
        // construction, via missingProperty.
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
    return JsonInput(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: JsonInput?) {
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
