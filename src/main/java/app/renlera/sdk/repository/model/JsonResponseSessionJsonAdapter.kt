/*
 * Converts JsonResponseSession to and from a JSON object. At construction it asks Moshi for one
 * delegate adapter per property type. fromJson fills local variables key by key and then builds
 * the data class, while toJson writes all nine keys in a fixed order. Only status is required, and
 * that is enforced both when its value is null and when the key never appears.
 */
package app.renlera.sdk.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDateTime

class JsonResponseSessionJsonAdapter(moshi: Moshi) : JsonAdapter<JsonResponseSession>() {
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("JsonResponseSession").append(')')
  }

  /**
   * selectName returns the index of a key in this list, so the order must match the when branches
   * in fromJson; for example, "created_at" yields 4 and is routed to localDateTimeAdapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channel_id", "respondent_id",
      "survey_id", "response_id", "created_at", "status", "token", "widget_settings", "tag_settings")

  /**
   * One adapter is shared by the five nullable String keys: channel_id, respondent_id, survey_id,
   * response_id and token.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "channelId")

  private val localDateTimeAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "createdAt")

  /**
   * A JSON null read through this adapter still comes back as null, which fromJson turns into an
   * error for status.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val widgetSettingsAdapter: JsonAdapter<JsonWidgetSettings?> =
      moshi.adapter(JsonWidgetSettings::class.java, emptySet(), "widgetWidgetSettings")

  private val tagSettingsAdapter: JsonAdapter<JsonTagSettings?> =
      moshi.adapter(JsonTagSettings::class.java, emptySet(), "tagSettings")

  public override fun fromJson(reader: JsonReader): JsonResponseSession {
    var channelId: String? = null
    var respondentId: String? = null
    var surveyId: String? = null
    var responseId: String? = null
    var createdAt: LocalDateTime? = null
    var status: String? = null
    var token: String? = null
    var widgetWidgetSettings: JsonWidgetSettings? = null
    var tagSettings: JsonTagSettings? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // An index of -1 means the key is not in options, so its name and value are skipped and
      // extra fields don't break parsing.
      when (reader.selectName(options)) {
        0 -> channelId = nullableStringAdapter.fromJson(reader)
        1 -> respondentId = nullableStringAdapter.fromJson(reader)
        2 -> surveyId = nullableStringAdapter.fromJson(reader)
        3 -> responseId = nullableStringAdapter.fromJson(reader)
        4 -> createdAt = localDateTimeAdapter.fromJson(reader)
        // An explicit "status": null fails here with unexpectedNull instead of later as a missing
        // property.
        5 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        6 -> token = nullableStringAdapter.fromJson(reader)
        7 -> widgetWidgetSettings = widgetSettingsAdapter.fromJson(reader)
        8 -> tagSettings = tagSettingsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A status still null at this point means the key never appeared, which is reported by
    // missingProperty; other absent keys simply stay null.
    return JsonResponseSession(
        channelId = channelId,
        respondentId = respondentId,
        surveyId = surveyId,
        responseId = responseId,
        createdAt = createdAt,
        status = status ?: throw Util.missingProperty("status", "status", reader),
        token = token,
        widgetWidgetSettings = widgetWidgetSettings,
        tagSettings = tagSettings
    )
  }

  public override fun toJson(writer: JsonWriter, value_: JsonResponseSession?) {
    // A null root value is refused, so callers that need null output must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options; whether null values appear as JSON nulls
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("channel_id")
    nullableStringAdapter.toJson(writer, value_.channelId)
    writer.name("respondent_id")
    nullableStringAdapter.toJson(writer, value_.respondentId)
    writer.name("survey_id")
    nullableStringAdapter.toJson(writer, value_.surveyId)
    writer.name("response_id")
    nullableStringAdapter.toJson(writer, value_.responseId)
    writer.name("created_at")
    localDateTimeAdapter.toJson(writer, value_.createdAt)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.name("widget_settings")
    widgetSettingsAdapter.toJson(writer, value_.widgetWidgetSettings)
    writer.name("tag_settings")
    tagSettingsAdapter.toJson(writer, value_.tagSettings)
    writer.endObject()
  }
}
