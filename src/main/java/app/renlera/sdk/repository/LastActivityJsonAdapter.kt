/*
 * Reads and writes LastActivity as a JSON object holding one array under lastActivityList. Each
 * element is handled by whatever List<LastActivityItem> adapter Moshi resolves. Unknown keys are
 * skipped, and a null or missing list makes decoding fail.
 */
package app.renlera.sdk.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LastActivityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LastActivity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lastActivityList")

  /**
   * The parameterized List type lets Moshi see the element type LastActivityItem instead of a raw
   * List.
   */
  private val lastActivityListAdapter: JsonAdapter<List<LastActivityItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LastActivityItem::class.java),
      emptySet(), "lastActivityList")

  @ExperimentalStdlibApi
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("LastActivity").append(')') }

  override fun fromJson(reader: JsonReader): LastActivity {
    var lastActivityList: List<LastActivityItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> lastActivityList = lastActivityListAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("lastActivityList", "lastActivityList", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LastActivity(
        lastActivityList = lastActivityList ?: throw Util.missingProperty("lastActivityList",
            "lastActivityList", reader)
    )
  }

  /**
   * A null value throws instead of writing a JSON null, so callers that need a JSON null wrap this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: LastActivity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lastActivityList")
    lastActivityListAdapter.toJson(writer, value.lastActivityList)
    writer.endObject()
  }
}
