/*
 * Converts JsonAppConfig to and from JSON, using adapters fetched from the Moshi instance once, at
 * construction. Reading walks the object key by key, matches each name against a fixed options
 * table, and builds the object only after the closing brace. Writing emits all four keys in a
 * fixed order.
 */
package app.renlera.sdk.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi generated adapter for de/serializing JsonAppConfig without reflection.
 */
public class JsonAppConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsonAppConfig>() {
  /**
   * selectName returns positions in this list, so branches 0 to 3 in fromJson must follow this
   * order, and reordering it breaks the field mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("app_version", "sdk_version",
      "platform", "registered_screens")

  /**
   * One String adapter serves app_version, sdk_version and platform.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appVersion")

  private val registeredScreensAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "registeredScreens")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("JsonAppConfig").append(')') }

  override fun fromJson(reader: JsonReader): JsonAppConfig {
    var appVersion: String? = null
    var sdkVersion: String? = null
    var platform: String? = null
    var registeredScreens: List<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required key throws at once, so {"platform": null} fails before any
        // later keys are read.
        0 -> appVersion = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("appVersion", "app_version", reader)
        1 -> sdkVersion = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sdkVersion", "sdk_version", reader)
        2 -> platform = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("platform", "platform", reader)
        3 -> registeredScreens = registeredScreensAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("registeredScreens", "registered_screens", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume a name it fails to match, so both the name and its whole
          // value, nested or not, are skipped here.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws missingProperty. A repeated key keeps its last value,
    // because each match overwrites the local.
    return JsonAppConfig(
        appVersion = appVersion ?: throw Util.missingProperty("appVersion", "app_version", reader),
        sdkVersion = sdkVersion ?: throw Util.missingProperty("sdkVersion", "sdk_version", reader),
        platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
        registeredScreens = registeredScreens ?: throw
            Util.missingProperty("registeredScreens", "registered_screens", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: JsonAppConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("app_version")
    stringAdapter.toJson(writer, value_.appVersion)
    writer.name("sdk_version")
    stringAdapter.toJson(writer, value_.sdkVersion)
    writer.name("platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.name("registered_screens")
    registeredScreensAdapter.toJson(writer, value_.registeredScreens)
    writer.endObject()
  }
}
