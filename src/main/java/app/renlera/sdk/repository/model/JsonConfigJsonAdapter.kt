/*
 * Converts between JSON objects and JsonConfig through Moshi. fromJson walks the object's keys
 * once and matches each against options by index. It gathers values into nullable locals and
 * builds JsonConfig only after endObject. toJson writes the same four keys in a fixed order, and
 * one long adapter serves all three numeric fields.
 */
package app.renlera.sdk.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class JsonConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsonConfig>() {
  /**
   * The index order of these names is what selectName returns and what the when branches in
   * fromJson match, so reordering them means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rpc_endpoint",
      "local_targeting_refresh_time", "remote_targeting_refresh_time", "event_submission_time")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rpcEndpoint")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "localTargetingRefreshTime")

  /**
   * Capacity 32 equals the result length: 21 characters of GeneratedJsonAdapter( plus 10 of
   * JsonConfig plus the closing parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("JsonConfig").append(')')
  }

  public override fun fromJson(reader: JsonReader): JsonConfig {
    var rpcEndpoint: String? = null
    var localTargetingRefreshTime: Long? = null
    var remoteTargetingRefreshTime: Long? = null
    var eventSubmissionTime: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, since each branch just reassigns its local.
      // An explicit null throws at once via unexpectedNull instead of counting as absent.
      when (reader.selectName(options)) {
        0 -> rpcEndpoint = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("rpcEndpoint", "rpc_endpoint", reader)

        1 -> localTargetingRefreshTime = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("localTargetingRefreshTime",
                "local_targeting_refresh_time", reader)

        2 -> remoteTargetingRefreshTime = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("remoteTargetingRefreshTime",
                "remote_targeting_refresh_time", reader)

        3 -> eventSubmissionTime = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("eventSubmissionTime", "event_submission_time", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are detected only here, after the whole object is read. For
    // {"rpc_endpoint":"x","extra":1}, extra is skipped, and construction then throws
    // missingProperty for local_targeting_refresh_time, the first absent field checked.
    return JsonConfig(
        rpcEndpoint = rpcEndpoint ?: throw Util.missingProperty("rpcEndpoint", "rpc_endpoint",
            reader),
        localTargetingRefreshTime = localTargetingRefreshTime ?:
            throw Util.missingProperty("localTargetingRefreshTime", "local_targeting_refresh_time",
            reader),
        remoteTargetingRefreshTime = remoteTargetingRefreshTime ?:
            throw Util.missingProperty("remoteTargetingRefreshTime", "remote_targeting_refresh_time",
            reader),
        eventSubmissionTime = eventSubmissionTime ?:
            throw Util.missingProperty("eventSubmissionTime", "event_submission_time", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: JsonConfig?) {
    // A null value is rejected rather than written as JSON null; wrapping with nullSafe() handles
    // that case.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rpc_endpoint")
    stringAdapter.toJson(writer, value_.rpcEndpoint)
    writer.name("local_targeting_refresh_time")
    longAdapter.toJson(writer, value_.localTargetingRefreshTime)
    writer.name("remote_targeting_refresh_time")
    longAdapter.toJson(writer, value_.remoteTargetingRefreshTime)
    writer.name("event_submission_time")
    longAdapter.toJson(writer, value_.eventSubmissionTime)
    writer.endObject()
  }
}
