/*
 * Converts ResponseSession to and from a JSON object with Moshi. Each field's delegate adapter is
 * fetched once from the Moshi instance at construction. fromJson matches keys against the options
 * table, gathers the values into nullable locals, then builds the object. toJson writes every
 * field by name in a fixed order. Unknown keys are skipped, and status, format and position fail
 * parsing when null or absent.
 */
package app.renlera.sdk.survey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDateTime

class ResponseSessionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResponseSession>() {
  /**
   * Key order fixes the index selectName returns, so the when branches in fromJson (0 to 7) must
   * follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status",
      "respondentId", "responseId", "createdAt", "token", "settings", "format", "position")

  private val statusAdapter: JsonAdapter<ResponseSessionStatus> = moshi.adapter(ResponseSessionStatus::class.java,
      emptySet(), "status")

  /**
   * Shared by respondentId, responseId and token, all of them nullable.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "respondentId")

  private val createdAtAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "createdAt")

  private val settingsAdapter: JsonAdapter<Settings?> = moshi.adapter(Settings::class.java,
      emptySet(), "settings")

  private val formatAdapter: JsonAdapter<SurveyFormat> = moshi.adapter(SurveyFormat::class.java,
      emptySet(), "format")

  /**
   * Same String type as stringAdapter, but typed non-null for the required position.
   */
  private val positionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "position")

  /**
   * Capacity 37 is the exact text length: 21 for the prefix, 15 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ResponseSession").append(')') }

  override fun fromJson(reader: JsonReader): ResponseSession {
    // All start null so a missing key can be detected after the loop; a repeated key overwrites
    // the earlier value.
    var status: ResponseSessionStatus? = null
    var respondentId: String? = null
    var responseId: String? = null
    var createdAt: LocalDateTime? = null
    var token: String? = null
    var settings: Settings? = null
    var format: SurveyFormat? = null
    var position: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field throws at once, e.g. {"status": null}.
        0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        1 -> respondentId = stringAdapter.fromJson(reader)
        2 -> responseId = stringAdapter.fromJson(reader)
        3 -> createdAt = createdAtAdapter.fromJson(reader)
        4 -> token = stringAdapter.fromJson(reader)
        5 -> settings = settingsAdapter.fromJson(reader)
        6 -> format = formatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("format", "format",
            reader)
        7 -> position = positionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
            "position", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field still null here never appeared in the object, e.g. a body without "format"
    // throws a missing-property error; optional fields pass through as null.
    return ResponseSession(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        respondentId = respondentId,
        responseId = responseId,
        createdAt = createdAt,
        token = token,
        settings = settings,
        format = format ?: throw Util.missingProperty("format", "format", reader),
        position = position ?: throw Util.missingProperty("position", "position", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ResponseSession?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is named, including optional ones holding null, in the same order as the options
    // table.
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.name("respondentId")
    stringAdapter.toJson(writer, value.respondentId)
    writer.name("responseId")
    stringAdapter.toJson(writer, value.responseId)
    writer.name("createdAt")
    createdAtAdapter.toJson(writer, value.createdAt)
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("settings")
    settingsAdapter.toJson(writer, value.settings)
    writer.name("format")
    formatAdapter.toJson(writer, value.format)
    writer.name("position")
    positionAdapter.toJson(writer, value.position)
    writer.endObject()
  }
}
