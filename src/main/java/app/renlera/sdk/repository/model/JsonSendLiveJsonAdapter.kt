/*
 * Converts JsonSendLive envelopes to and from JSON objects with the keys token, version, type and
 * payload. All three string keys share one string adapter. The payload key is read and written
 * through the adapter Moshi returns for JsonSendLivePayload, which carries the nested answer.
 * Reading gathers keys in any order into nullable locals and discards unknown ones, and it checks
 * the required keys only after the object has closed. Writing emits the four keys in a fixed
 * order.
 */
package app.renlera.sdk.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter to parse/map [JsonSendLive] to its available format.
 */
@Suppress("unused")
class JsonSendLiveJsonAdapter(moshi: Moshi) : JsonAdapter<JsonSendLive>() {
    /**
     * The position of each name is the number selectName returns, and the when branches in
     * fromJson rely on it.
     */
    private val options = JsonReader.Options.of("token", "version", "type", "payload")
    /**
     * One adapter serves token, version and type; the "token" label only names the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "token"
    )
    /**
     * The type is nullable, matching the optional payload passed to JsonSendLive.
     */
    private val payloadAdapter: JsonAdapter<JsonSendLivePayload?> = moshi.adapter(
        JsonSendLivePayload::class.java,
        emptySet(),
        "payload"
    )

    /**
     * 34 = 21 characters for the prefix + 12 for the type name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("JsonSendLive").append(')')
    }

    override fun fromJson(reader: JsonReader): JsonSendLive {
        var fieldToken: String? = null
        var fieldVersion: String? = null
        var fieldType: String? = null
        var fieldPayload: JsonSendLivePayload? = null

        with(reader) {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    // If token, version or type is present but null, reading fails at once; only
                    // the payload branch accepts null.
                    0 -> fieldToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "token",
                        "token",
                        reader
                    )
                    1 -> fieldVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "version",
                        "version",
                        reader
                    )
                    2 -> fieldType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                    3 -> fieldPayload = payloadAdapter.fromJson(reader)
                    -1 -> {
                        // A name that selectName could not match is left unconsumed, so both the
                        // name and its value are skipped.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()

            // The required keys are checked here. For example,
            // {"token":"t","version":"1","type":"x"} gives payload = null, while the same body
            // without version fails.
            return JsonSendLive(
                fieldToken ?: throw Util.missingProperty(
                    "token",
                    "token",
                    reader
                ),
                fieldVersion ?: throw Util.missingProperty(
                    "version",
                    "version",
                    reader
                ),
                fieldType ?: throw Util.missingProperty(
                    "type",
                    "type",
                    reader
                ),
                fieldPayload
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: JsonSendLive?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // payload is written even when it is null, and its adapter decides what goes out.
        with(writer) {
            beginObject()

            name("token")
            stringAdapter.toJson(
                writer,
                value.token
            )

            name("version")
            stringAdapter.toJson(
                writer,
                value.version
            )

            name("type")
            stringAdapter.toJson(
                writer,
                value.type
            )

            name("payload")
            payloadAdapter.toJson(
                writer,
                value.payload
            )

            endObject()
        }
    }
}
