/*
 * Converts JSON objects with keys id, call_to_action and messages to and from JsonLiveQuestion.
 * Each value goes through an adapter taken from the Moshi instance at construction. fromJson
 * collects each key into a nullable local and builds the object only after the closing brace, so
 * key order in the input does not matter. toJson writes all three keys in a fixed order.
 */
package app.renlera.sdk.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class JsonLiveQuestionJsonAdapter(moshi: Moshi) : JsonAdapter<JsonLiveQuestion>() {
    /**
     * selectName returns a position in this list (0 id, 1 call_to_action, 2 messages), and
     * fromJson's when branches match those numbers, so both must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "call_to_action",
            "messages")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val callToActionAdapter: JsonAdapter<JsonLiveCallToAction> =
            moshi.adapter(JsonLiveCallToAction::class.java, emptySet(), "callToAction")

    /**
     * Types.newParameterizedType asks Moshi for an adapter of List of JsonLiveMessage, so each
     * element is read as that type.
     */
    private val messagesAdapter: JsonAdapter<List<JsonLiveMessage>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, JsonLiveMessage::class.java),
            emptySet(), "messages")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("JsonLiveQuestion").append(')')
    }

    override fun fromJson(reader: JsonReader): JsonLiveQuestion {
        var id: String? = null
        var callToAction: JsonLiveCallToAction? = null
        var messages: List<JsonLiveMessage>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with JSON null fails here at once. An absent key is caught
                // only after the loop. If a key is repeated, its last value wins.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> callToAction = callToActionAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("callToAction", "call_to_action", reader)
                2 -> messages = messagesAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("messages", "messages", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null means its key never appeared. For example, an object with
        // only id and messages throws missingProperty for callToAction.
        return JsonLiveQuestion(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            callToAction = callToAction ?: throw Util.missingProperty("callToAction",
                    "call_to_action", reader),
            messages = messages ?: throw Util.missingProperty("messages", "messages", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonLiveQuestion?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("call_to_action")
        callToActionAdapter.toJson(writer, value.callToAction)
        writer.name("messages")
        messagesAdapter.toJson(writer, value.messages)
        writer.endObject()
    }
}
