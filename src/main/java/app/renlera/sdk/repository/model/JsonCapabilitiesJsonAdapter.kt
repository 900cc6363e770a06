/*
 * Reads and writes JsonCapabilities with a boxed Boolean adapter from Moshi. Reading accepts a
 * missing key or a null value, so an empty object yields a null flag. Writing always names the
 * key, whatever the flag holds.
 */
package app.renlera.sdk.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi generated adapter for de/serializing JsonCapabilities without reflection.
 */
public class JsonCapabilitiesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsonCapabilities>() {
  private val options: JsonReader.Options = JsonReader.Options.of("global_kill_switch")

  /**
   * javaObjectType gives java.lang.Boolean, so the adapter can carry null rather than a primitive.
   */
  private val globalKillSwitchAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "globalKillSwitch")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("JsonCapabilities")
      append(')') }

  override fun fromJson(reader: JsonReader): JsonCapabilities {
    var globalKillSwitch: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike required fields, this one has no null check, so {"global_kill_switch": null}
        // leaves the flag null.
        0 -> globalKillSwitch = globalKillSwitchAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unmatched names are skipped together with their values, so unknown keys never fail the
          // read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JsonCapabilities(
        globalKillSwitch = globalKillSwitch
    )
  }

  override fun toJson(writer: JsonWriter, value_: JsonCapabilities?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("global_kill_switch")
    globalKillSwitchAdapter.toJson(writer, value_.globalKillSwitch)
    writer.endObject()
  }
}
