/*
 * Reads and writes JsonLiveResponseMessage as a JSON object with keys sid, room_id, type and
 * payload. fromJson accepts the keys in any order and skips unknown ones. toJson writes the four
 * keys in a fixed order.
 */
package app.renlera.sdk.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class JsonLiveResponseMessageJsonAdapter(moshi: Moshi) :
        JsonAdapter<JsonLiveResponseMessage>() {
    /**
     * The when in fromJson matches selectName's index in this list, from 0 for sid to 3 for
     * payload, so the order here must match those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sid", "room_id",
            "type", "payload")

    /**
     * This single String adapter also reads and writes roomId and type, since all three fields are
     * non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "sid")

    private val payloadAdapter: JsonAdapter<JsonLiveMessagePayload> =
            moshi.adapter(JsonLiveMessagePayload::class.java, emptySet(), "payload")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("JsonLiveResponseMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): JsonLiveResponseMessage {
        var sid: String? = null
        var roomId: String? = null
        var type: String? = null
        var payload: JsonLiveMessagePayload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each string key present with JSON null throws right away. For example,
                // "room_id": null throws unexpectedNull naming roomId and room_id.
                0 -> sid = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("sid", "sid", reader)
                1 -> roomId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("roomId", "room_id", reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)
                3 -> payload = payloadAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("payload", "payload", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four fields are required. A key missing from the input leaves its local null, and
        // missingProperty is thrown here after endObject has consumed the object.
        return JsonLiveResponseMessage(
            sid = sid ?: throw Util.missingProperty("sid", "sid", reader),
            roomId = roomId ?: throw Util.missingProperty("roomId", "room_id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonLiveResponseMessage?) {
        // A null value is not written as JSON null. Callers that need nullable output wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sid")
        stringAdapter.toJson(writer, value.sid)
        writer.name("room_id")
        stringAdapter.toJson(writer, value.roomId)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }
}
