/*
 * Reads and writes LastActivityItem as a JSON object with two keys. Each value is delegated to an
 * adapter fetched once from Moshi at construction. Decoding gathers the fields in any order, skips
 * unknown keys, and builds the item only after the object closes.
 */
package app.renlera.sdk.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime

class LastActivityItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LastActivityItem>() {
  /**
   * Key order here fixes the indexes that selectName returns: 0 for respondentId and 1 for
   * lastActivityDateTime.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("respondentId",
      "lastActivityDateTime")

  private val respondentIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "respondentId")

  /**
   * The date format comes from whatever adapter the Moshi instance supplies for ZonedDateTime.
   */
  private val lastActivityDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "lastActivityDateTime")

  @ExperimentalStdlibApi
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LastActivityItem").append(')') }

  override fun fromJson(reader: JsonReader): LastActivityItem {
    var respondentId: String? = null
    var lastActivityDateTime: ZonedDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        // An explicit JSON null fails immediately, while an absent key is caught only after the
        // loop ends.
        0 -> respondentId = respondentIdAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("respondentId", "respondentId", reader)
        1 -> lastActivityDateTime = lastActivityDateTimeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("lastActivityDateTime", "lastActivityDateTime", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LastActivityItem(
        respondentId = respondentId ?: throw Util.missingProperty("respondentId", "respondentId",
            reader),
        lastActivityDateTime = lastActivityDateTime ?: throw
            Util.missingProperty("lastActivityDateTime", "lastActivityDateTime", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LastActivityItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("respondentId")
    respondentIdAdapter.toJson(writer, value.respondentId)
    writer.name("lastActivityDateTime")
    lastActivityDateTimeAdapter.toJson(writer, value.lastActivityDateTime)
    writer.endObject()
  }
}
