/*
 * Converts JsonWidgetSettings to and from a JSON object. Reading matches each key against a fixed
 * name list and passes its value to a string or params adapter taken from the Moshi instance at
 * construction. Writing names all four keys in a fixed order.
 */
package app.renlera.sdk.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class JsonWidgetSettingsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JsonWidgetSettings>() {
  /**
   * The position of each name is the number selectName returns, so this order must match the
   * branches in fromJson: icon_url is 0 and params is 3.
   */
  @JvmField
  public val options: JsonReader.Options = JsonReader.Options.of("icon_url", "title", "subtitle", "params")

  @JvmField
  public val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "iconUrl")

  @JvmField
  public val nullableJsonSettingsParamsAdapter: JsonAdapter<JsonSettingsParams?> =
      moshi.adapter(JsonSettingsParams::class.java, emptySet(), "params")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("JsonWidgetSettings").append(')') }

  public override fun fromJson(reader: JsonReader): JsonWidgetSettings {
    var iconUrl: String? = null
    var title: String? = null
    var subtitle: String? = null
    var params: JsonSettingsParams? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> iconUrl = stringAdapter.fromJson(reader)
        1 -> title = stringAdapter.fromJson(reader)
        2 -> subtitle = stringAdapter.fromJson(reader)
        3 -> params = nullableJsonSettingsParamsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its whole value, nested objects included, are consumed so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys missing from the object leave their field null, so {} yields all-null settings.
    return JsonWidgetSettings(
        iconUrl = iconUrl,
        title = title,
        subtitle = subtitle,
        params = params
    )
  }

  public override fun toJson(writer: JsonWriter, value_: JsonWidgetSettings?) {
    // Writing null throws here; wrap this adapter in nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon_url")
    stringAdapter.toJson(writer, value_.iconUrl)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("params")
    nullableJsonSettingsParamsAdapter.toJson(writer, value_.params)
    writer.endObject()
  }
}
