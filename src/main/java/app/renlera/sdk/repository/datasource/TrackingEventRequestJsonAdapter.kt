/*
 * Reads and writes TrackingEventRequest as a JSON object with the snake_case keys name, type,
 * created_at, properties and dedup_event_id. fromJson stores each field in a local nullable
 * variable as its key appears, in any order. It builds the request once the object closes and
 * throws for any required field that was null or never seen. toJson writes all five keys in a
 * fixed order, passing each value to the adapter resolved for its type from the supplied Moshi.
 */
package app.renlera.sdk.repository.datasource

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime

internal class TrackingEventRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TrackingEventRequest>() {
  /**
   * The position of each name here is the number selectName returns, so the when branches 0 to 4
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "created_at",
      "properties", "dedup_event_id")

  /**
   * One String adapter is shared by name, type and dedup_event_id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

  private val propertiesAdapter: JsonAdapter<Map<String, Any?>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "properties")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("TrackingEventRequest").append(')') }

  public override fun fromJson(reader: JsonReader): TrackingEventRequest {
    var name: String? = null
    var type: String? = null
    var createdAt: ZonedDateTime? = null
    var properties: Map<String, Any?>? = null
    var dedupEventId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> createdAt = zonedDateTimeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("createdAt", "created_at", reader)
        // properties is the only optional field: a JSON null or a missing key leaves it null, and
        // the request is still built.
        3 -> properties = propertiesAdapter.fromJson(reader)
        4 -> dedupEventId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("dedupEventId", "dedup_event_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields are checked in declaration order, so when both name and type are absent, the error
    // reports name.
    return TrackingEventRequest(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        properties = properties,
        dedupEventId = dedupEventId ?: throw Util.missingProperty("dedupEventId", "dedup_event_id",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TrackingEventRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("created_at")
    zonedDateTimeAdapter.toJson(writer, value_.createdAt)
    writer.name("properties")
    propertiesAdapter.toJson(writer, value_.properties)
    writer.name("dedup_event_id")
    stringAdapter.toJson(writer, value_.dedupEventId)
    writer.endObject()
  }
}
