/*
 * Converts JsonInputPayload to and from a JSON object with one validation key, using Moshi's
 * String adapter for the value. Reading matches keys by index against options, skips keys it does
 * not know, and fails when validation is null or absent. Writing emits the validation key for a
 * non-null payload.
 */
package app.renlera.sdk.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "REDUNDANT_PROJECTION",
  "LocalVariableName",
)
class JsonInputPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<JsonInputPayload>() {
  /**
   * Key index 0 from selectName is validation; -1 marks a key not in this list.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("validation")

  @JvmField
  val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "validation")

  /**
   * The capacity 38 is the exact length of the result: 21 for the prefix, 16 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("JsonInputPayload").append(')')
  }

  override fun fromJson(reader: JsonReader): JsonInputPayload {
    var validation: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If the validation key repeats, each match overwrites the local, so the last value wins.
      when (reader.selectName(options)) {
        0 -> validation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validation",
            "validation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key is only detected here, after the whole object has been consumed.
    return JsonInputPayload(
        validation = validation ?: throw Util.missingProperty("validation", "validation", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: JsonInputPayload?) {
    // A null top-level value throws; callers that must write nulls wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("validation")
    stringAdapter.toJson(writer, value_.validation)
    writer.endObject()
  }
}
