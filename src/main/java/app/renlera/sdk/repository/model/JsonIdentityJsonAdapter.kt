/*
 * Converts between JSON objects and JsonIdentity through Moshi. Unlike the other adapters here, no
 * field is required. fromJson leaves a field null when its key is null or absent, and toJson
 * passes each value, null included, to one shared nullable string adapter.
 */
package app.renlera.sdk.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class JsonIdentityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsonIdentity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "identity")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Capacity 34 is 21 characters of GeneratedJsonAdapter( plus 12 of JsonIdentity plus one closing
   * parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("JsonIdentity").append(')')
  }

  public override fun fromJson(reader: JsonReader): JsonIdentity {
    var id: String? = null
    var identity: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For {"identity":null}, both id and identity end up null, and a repeated key keeps its
        // last value.
        0 -> id = stringAdapter.fromJson(reader)
        1 -> identity = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JsonIdentity(
        id = id,
        identity = identity
    )
  }

  public override fun toJson(writer: JsonWriter, value_: JsonIdentity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("identity")
    stringAdapter.toJson(writer, value_.identity)
    writer.endObject()
  }
}
