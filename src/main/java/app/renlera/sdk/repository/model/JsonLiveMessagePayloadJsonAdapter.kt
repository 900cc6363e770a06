/*
 * Converts JsonLiveMessagePayload to and from a JSON object whose only key is question. The nested
 * object goes to a JsonLiveQuestion adapter obtained from Moshi, so its parsing and its errors
 * come from that adapter. Other keys are skipped.
 */
package app.renlera.sdk.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonLiveMessagePayloadJsonAdapter(moshi: Moshi) : JsonAdapter<JsonLiveMessagePayload>() {
    override fun toString(): String =
        StringBuilder(44).append("GeneratedJsonAdapter(").append("JsonLiveMessagePayload").append(')').toString()

    private val options: JsonReader.Options = JsonReader.Options.of("question")
    private val jsonLiveQuestionAdapter: JsonAdapter<JsonLiveQuestion> =
        moshi.adapter(JsonLiveQuestion::class.java, emptySet(), "question")

    override fun fromJson(reader: JsonReader): JsonLiveMessagePayload {
        var question: JsonLiveQuestion? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A question key with a null value fails here; a question key that never appears fails
            // after endObject below.
            when (reader.selectName(options)) {
                0 -> question = jsonLiveQuestionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("question", "question", reader)

                -1 -> {
                    // Both the name and its value must be consumed; otherwise the next selectName
                    // would read the value as if it were a name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsonLiveMessagePayload(
            question ?: throw Util.missingProperty("question", "question", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: JsonLiveMessagePayload?,
    ) {
        // Writing a null payload throws instead of emitting a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("question")
        jsonLiveQuestionAdapter.toJson(writer, value.question)
        writer.endObject()
    }
}
