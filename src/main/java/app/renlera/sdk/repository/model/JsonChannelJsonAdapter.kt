/*
 * Converts JsonChannel to and from JSON, handing the nested targeting map and the quota object to
 * adapters that Moshi resolves at construction. Reading tolerates a missing or null id, type or
 * quota. The targeting map must be non-null, which is checked both when its value is read and
 * after the object closes.
 */
package app.renlera.sdk.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi generated adapter for de/serializing JsonChannel without reflection.
 */
public class JsonChannelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsonChannel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "targeting",
      "quota")

  /**
   * Shared by id and type; their results go straight into nullable locals, so a JSON null is
   * accepted for both.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Builds the type Map<String, List<JsonTarget>> so that Moshi resolves a JsonTarget adapter for
   * each list element.
   */
  private val targetingAdapter: JsonAdapter<Map<String, List<JsonTarget>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(List::class.java, JsonTarget::class.java)), emptySet(), "targeting")

  private val quotaAdapter: JsonAdapter<JsonQuota?> = moshi.adapter(JsonQuota::class.java,
      emptySet(), "quota")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("JsonChannel").append(')') }

  override fun fromJson(reader: JsonReader): JsonChannel {
    var id: String? = null
    var type: String? = null
    var targeting: Map<String, List<JsonTarget>>? = null
    var quota: JsonQuota? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> type = stringAdapter.fromJson(reader)
        // Only targeting rejects null: {"targeting": null} throws, while {"targeting": {}} gives
        // an empty map.
        2 -> targeting = targetingAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("targeting", "targeting", reader)
        3 -> quota = quotaAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JsonChannel(
        id = id,
        type = type,
        targeting = targeting ?: throw Util.missingProperty("targeting", "targeting", reader),
        quota = quota
    )
  }

  override fun toJson(writer: JsonWriter, value_: JsonChannel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("targeting")
    targetingAdapter.toJson(writer, value_.targeting)
    writer.name("quota")
    // Keys are written in options order, whichever values are null.
    quotaAdapter.toJson(writer, value_.quota)
    writer.endObject()
  }
}
