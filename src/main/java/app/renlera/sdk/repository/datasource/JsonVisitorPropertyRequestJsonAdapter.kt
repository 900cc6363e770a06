/*
 * Reads and writes JsonVisitorPropertyRequest as a JSON object with one known key, "properties",
 * whose value is an object of arbitrary values keyed by strings. Both directions pass that value
 * to an adapter for HashMap<String, Any> obtained from the supplied Moshi. Reading ignores
 * unrecognised keys and rejects a "properties" that is null or absent.
 */
package app.renlera.sdk.repository.datasource

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.HashMap

internal class JsonVisitorPropertyRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsonVisitorPropertyRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("properties")

  private val propertiesAdapter: JsonAdapter<HashMap<String, Any>> =
      moshi.adapter(Types.newParameterizedType(HashMap::class.java, String::class.java,
      Any::class.java), emptySet(), "properties")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("JsonVisitorPropertyRequest").append(')') }

  public override fun fromJson(reader: JsonReader): JsonVisitorPropertyRequest {
    var properties: HashMap<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "properties" and -1 for any name not in options, so a payload
      // with extra keys still parses.
      when (reader.selectName(options)) {
        0 -> properties = propertiesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("properties", "properties", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JsonVisitorPropertyRequest(
        properties = properties ?: throw Util.missingProperty("properties", "properties", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: JsonVisitorPropertyRequest?) {
    // Null is refused rather than written as JSON null; a caller that wants JSON null must wrap
    // this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("properties")
    propertiesAdapter.toJson(writer, value_.properties)
    writer.endObject()
  }
}
