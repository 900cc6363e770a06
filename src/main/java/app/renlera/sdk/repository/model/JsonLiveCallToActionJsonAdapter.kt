/*
 * Converts JsonLiveCallToAction objects to and from JSON objects with the keys choices, scores,
 * input and type. Reading walks the object once, matches each key against a prebuilt option table,
 * hands each value to a child adapter obtained from the Moshi instance at construction, and skips
 * unknown keys. Only type must be present and non-null; the other three may be absent or null and
 * then stay null. Writing names all four keys in a fixed order and passes each field, null or not,
 * to its adapter.
 */
package app.renlera.sdk.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JsonLiveCallToActionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JsonLiveCallToAction>() {
    override fun toString(): String = StringBuilder(42).append("GeneratedJsonAdapter(").append("JsonLiveCallToAction").append(')').toString()

    /**
     * The index order here is what selectName returns, and it must match the when branches in
     * fromJson: 0 choices, 1 scores, 2 input, 3 type.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "choices",
            "scores",
            "input",
            "type",
        )
    /**
     * One adapter serves both choices and scores, since both are lists of JsonLiveButton.
     */
    private val nullableListOfJsonLiveButtonAdapter: JsonAdapter<List<JsonLiveButton>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, JsonLiveButton::class.java), emptySet(), "choices")
    private val nullableJsonInputAdapter: JsonAdapter<JsonInput?> =
        moshi.adapter(JsonInput::class.java, emptySet(), "input")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): JsonLiveCallToAction {
        var choices: List<JsonLiveButton>? = null
        var scores: List<JsonLiveButton>? = null
        var input: JsonInput? = null
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> choices = nullableListOfJsonLiveButtonAdapter.fromJson(reader)
                1 -> scores = nullableListOfJsonLiveButtonAdapter.fromJson(reader)
                2 -> input = nullableJsonInputAdapter.fromJson(reader)
                // A JSON null for type fails here at once, while a type key that never appears
                // fails only after the object ends.
                3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsonLiveCallToAction(
            choices,
            scores,
            input,
            type ?: throw Util.missingProperty("type", "type", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: JsonLiveCallToAction?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("choices")
        nullableListOfJsonLiveButtonAdapter.toJson(writer, value.choices)
        writer.name("scores")
        nullableListOfJsonLiveButtonAdapter.toJson(writer, value.scores)
        writer.name("input")
        nullableJsonInputAdapter.toJson(writer, value.input)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
