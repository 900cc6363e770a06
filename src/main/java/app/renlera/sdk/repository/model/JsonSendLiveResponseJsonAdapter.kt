/*
 * Converts JsonSendLiveResponse objects, the elements of an answer's values list, to and from JSON
 * with the keys action_id, type and value_string. It looks up two string adapters. The non-null
 * one handles action_id and type and rejects their nulls. The nullable one handles value_string
 * and lets nulls through. fromJson reads keys in any order and checks the required ones after the
 * object closes, and toJson writes all three keys in order.
 */
package app.renlera.sdk.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter to parse/map [JsonSendLiveResponse] to its available format.
 */
@Suppress("unused")
class JsonSendLiveResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<JsonSendLiveResponse>() {
    /**
     * The names map to selectName results 0, 1 and 2, matching the when branches below.
     */
    private val options = JsonReader.Options.of("action_id", "type", "value_string")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "actionId"
    )
    /**
     * This is the same String type as stringAdapter, but typed as nullable, so a null value_string
     * is kept.
     */
    private val valueStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "valueString"
    )

    /**
     * 42 = 21 characters for the prefix + 20 for the type name + 1 for the closing parenthesis,
     * the exact length of the result.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("JsonSendLiveResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): JsonSendLiveResponse {
        var fieldActionId: String? = null
        var fieldType: String? = null
        var fieldValueString: String? = null

        with(reader) {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    // For example, {"action_id":null} fails here, and the error names both the
                    // property and the JSON key.
                    0 -> fieldActionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "actionId",
                        "action_id",
                        reader
                    )
                    1 -> fieldType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                    2 -> fieldValueString = valueStringAdapter.fromJson(reader)
                    -1 -> {
                        // selectName does not consume names it cannot match, so the name and its
                        // value are skipped together.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()

            // For example, {"action_id":"a","type":"t"} gives valueString = null, while the same
            // body without type fails through missingProperty.
            return JsonSendLiveResponse(
                fieldActionId ?: throw Util.missingProperty(
                    "actionId",
                    "action_id",
                    reader
                ),
                fieldType ?: throw Util.missingProperty(
                    "type",
                    "type",
                    reader
                ),
                fieldValueString
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: JsonSendLiveResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        with(writer) {
            beginObject()

            name("action_id")
            stringAdapter.toJson(
                writer,
                value.actionId
            )

            name("type")
            stringAdapter.toJson(
                writer,
                value.type
            )

            // value_string is written even when it is null, and the adapter decides how it
            // appears.
            name("value_string")
            valueStringAdapter.toJson(
                writer,
                value.valueString
            )

            endObject()
        }
    }
}
