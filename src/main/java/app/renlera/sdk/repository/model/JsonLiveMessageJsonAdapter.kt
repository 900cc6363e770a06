/*
 * Reads and writes JsonLiveMessage as a JSON object with three required string keys: id, text and
 * type. fromJson matches keys through an option table and skips unknown ones. It rejects a key
 * whose value is null as soon as that value is read. After the object closes, any key that was
 * never seen raises a missing-property error. toJson writes the three keys in that fixed order.
 */
package app.renlera.sdk.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonLiveMessageJsonAdapter(moshi: Moshi) : JsonAdapter<JsonLiveMessage>() {
    override fun toString(): String =
        StringBuilder(37).append("GeneratedJsonAdapter(").append("JsonLiveMessage").append(')').toString()

    private val options: JsonReader.Options = JsonReader.Options.of("id", "text", "type")
    /**
     * Shared by all three fields, since each one is a plain non-null string.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): JsonLiveMessage {
        var id: String? = null
        var text: String? = null
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"a","text":"b"} reaches this point with type still null, so building the
        // message throws for type.
        return JsonLiveMessage(
            id ?: throw Util.missingProperty("id", "id", reader),
            text ?: throw Util.missingProperty("text", "text", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: JsonLiveMessage?,
    ) {
        // Null input throws; callers that need null must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
