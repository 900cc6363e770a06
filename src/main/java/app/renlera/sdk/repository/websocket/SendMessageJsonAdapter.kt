/*
 * Converts SendMessage to and from a JSON object with keys token, type and payload. Both strings
 * share one string adapter, while the payload goes through Moshi's adapter for Any. Keys not in
 * the list are skipped.
 */
package app.renlera.sdk.repository.websocket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SendMessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SendMessage>() {
  @JvmField
  public val options: JsonReader.Options = JsonReader.Options.of("token", "type", "payload")

  @JvmField
  public val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * On write this adapter chooses an adapter by the payload's runtime class, so that class must be
   * one the Moshi instance can serialize.
   */
  @JvmField
  public val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "payload")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SendMessage").append(')') }

  public override fun fromJson(reader: JsonReader): SendMessage {
    var token: String? = null
    var type: String? = null
    var payload: Any? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Results follow the options order: token is 0, type 1, payload 2; -1 means an unknown key.
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader)
        1 -> type = stringAdapter.fromJson(reader)
        // On read a JSON object payload becomes a Map and a number becomes a Double, whatever type
        // the sender used.
        2 -> payload = anyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys stay null, so {"type":"ping"} yields null token and null payload.
    return SendMessage(
        token = token,
        type = type,
        payload = payload
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SendMessage?) {
    // Writing null throws; nullSafe() is needed to write a null message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("payload")
    anyAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }
}
