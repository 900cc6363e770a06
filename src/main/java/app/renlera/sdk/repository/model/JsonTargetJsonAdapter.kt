/*
 * Converts JsonTarget to and from JSON with Moshi and enforces its required fields. fromJson reads
 * keys by index into nullable locals. A key given as explicit null fails at once. A key that never
 * appears fails only after the whole object is read. toJson writes the five keys in a fixed order.
 */
package app.renlera.sdk.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonTargetJsonAdapter(moshi: Moshi) :
  JsonAdapter<JsonTarget>() {

  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("id", "survey_id", "type", "operator",
      "value")

  /**
   * Shared by id, survey_id and type, which are all non-null strings.
   */
  @JvmField
  val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

  /**
   * The nullable adapter type lets operator keep a JSON null.
   */
  @JvmField
  val operatorAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "operator")

  @JvmField
  val valueAdapter: JsonAdapter<JsonTargetValue> = moshi.adapter<JsonTargetValue>(JsonTargetValue::class.java,
      emptySet(), "value")

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("JsonTarget").append(')')
  }

  override fun fromJson(reader: JsonReader): JsonTarget {
    var id: String? = null
    var surveyId: String? = null
    var type: String? = null
    var operator: String? = null
    var value: JsonTargetValue? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for a required key throws the JsonDataException from
        // Util.unexpectedNull, naming both the property and the JSON key.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> surveyId = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surveyId", "survey_id",
            reader)
        2 -> type = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        3 -> operator = operatorAdapter.fromJson(reader)
        // The error reports this property as value__ with JSON key value.
        4 -> value = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that was absent throws at this point. For example, an object lacking
    // survey_id fails here with missingProperty after endObject has been called.
    return JsonTarget(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        surveyId = surveyId ?: throw Util.missingProperty("surveyId", "survey_id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        operator = operator,
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: JsonTarget?) {
    // A null object throws instead of being written.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("survey_id")
    idAdapter.toJson(writer, value.surveyId)
    writer.name("type")
    idAdapter.toJson(writer, value.type)
    writer.name("operator")
    operatorAdapter.toJson(writer, value.operator)
    writer.name("value")
    valueAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
