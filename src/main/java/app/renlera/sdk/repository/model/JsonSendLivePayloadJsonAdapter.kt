/*
 * Maps a JsonSendLivePayload to and from a JSON object whose only key is answer. The nested object
 * is handed to the adapter Moshi provides for JsonSendLiveAnswer. Reading skips any other keys. It
 * fails at once if answer is null, and it fails after the object closes if answer never appeared.
 * Writing emits the single answer key.
 */
package app.renlera.sdk.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter to parse/map [JsonSendLivePayload] to its available format.
 */
@Suppress("unused")
class JsonSendLivePayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<JsonSendLivePayload>() {
    /**
     * selectName returns 0 for answer and -1 for any other key.
     */
    private val options = JsonReader.Options.of("answer")
    private val answerAdapter: JsonAdapter<JsonSendLiveAnswer> = moshi.adapter(
        JsonSendLiveAnswer::class.java,
        emptySet(),
        "answer"
    )

    /**
     * 41 = 21 characters for the prefix + 19 for the type name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("JsonSendLivePayload").append(')')
    }

    override fun fromJson(reader: JsonReader): JsonSendLivePayload {
        var fieldAnswer: JsonSendLiveAnswer? = null

        with(reader) {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    // If answer appears more than once, the later value replaces the earlier one.
                    0 -> fieldAnswer = answerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "answer",
                        "answer",
                        reader
                    )
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()

            // For example, {} or {"other":1} fails here, because answer was never read.
            return JsonSendLivePayload(
                fieldAnswer ?: throw Util.missingProperty(
                    "answer",
                    "answer",
                    reader
                )
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: JsonSendLivePayload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        with(writer) {
            beginObject()

            name("answer")
            answerAdapter.toJson(
                writer,
                value.answer
            )

            endObject()
        }
    }
}
