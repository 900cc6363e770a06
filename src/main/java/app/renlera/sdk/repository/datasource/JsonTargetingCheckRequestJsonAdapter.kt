/*
 * Reads and writes JsonTargetingCheckRequest as a JSON object whose only known key, "rules", maps
 * strings to arrays of strings. fromJson walks the object key by key and matches each name against
 * the options list. It hands the "rules" value to a nested map adapter and skips every other key
 * together with its value. toJson emits just the "rules" entry.
 */
package app.renlera.sdk.repository.datasource

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class JsonTargetingCheckRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsonTargetingCheckRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rules")

  private val rulesAdapter: JsonAdapter<Map<String, List<String>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "rules")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("JsonTargetingCheckRequest").append(')') }

  public override fun fromJson(reader: JsonReader): JsonTargetingCheckRequest {
    var rules: Map<String, List<String>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> rules = rulesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("rules", "rules", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A JSON null for "rules" already threw inside the loop; a missing key leaves rules null and
    // throws here, so no request is ever built without rules.
    return JsonTargetingCheckRequest(
        rules = rules ?: throw Util.missingProperty("rules", "rules", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: JsonTargetingCheckRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rules")
    rulesAdapter.toJson(writer, value_.rules)
    writer.endObject()
  }
}
