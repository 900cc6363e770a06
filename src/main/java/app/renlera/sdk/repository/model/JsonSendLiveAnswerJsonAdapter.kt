/*
 * Reads and writes JsonSendLiveAnswer objects as JSON objects with the keys id, question_id,
 * values and created_at. Each value goes through an adapter looked up once from the Moshi instance
 * when the adapter is built. fromJson collects each key into a nullable local and skips unknown
 * keys. It builds the answer only after the whole object is read, so the keys may come in any
 * order. toJson writes all four keys back in one fixed order, and the same string adapter serves
 * both id and question_id.
 */
package app.renlera.sdk.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime

/**
 * Generated JSON adapter to parse/map [JsonSendLiveAnswer] to its available format.
 */
@Suppress("unused")
class JsonSendLiveAnswerJsonAdapter(moshi: Moshi) :
    JsonAdapter<JsonSendLiveAnswer>() {
    /**
     * The position of each name is the number selectName returns, and fromJson's when branches
     * depend on it, so reordering these names would swap fields.
     */
    private val options = JsonReader.Options.of("id", "question_id", "values", "created_at")
    /**
     * The "id" label only names this lookup; the same adapter also reads and writes question_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )
    /**
     * Reads the values array element by element, using whatever adapter Moshi supplies for
     * JsonSendLiveResponse.
     */
    private val responseListAdapter = moshi.adapter<List<JsonSendLiveResponse>>(
        Types.newParameterizedType(
            List::class.java,
            JsonSendLiveResponse::class.java
        ),
        emptySet(),
        "values"
    )
    /**
     * The type is nullable, so created_at may be null or left out of the JSON.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(
        ZonedDateTime::class.java,
        emptySet(),
        "createdAt"
    )

    /**
     * The capacity of 40 is the exact length of the result: 21 characters for the prefix, 18 for
     * the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("JsonSendLiveAnswer").append(')')
    }

    override fun fromJson(reader: JsonReader): JsonSendLiveAnswer {
        // Each local starts as null, so a key that never appeared can be told apart from one that
        // was read.
        var fieldId: String? = null
        var fieldQuestionId: String? = null
        var fieldValues: List<JsonSendLiveResponse>? = null
        var fieldCreatedAt: ZonedDateTime? = null

        with(reader) {
            beginObject()
            while (hasNext()) {
                // selectName matches the next key against options; if a key repeats, it is read
                // again and the later value wins.
                when (selectName(options)) {
                    // If a required key is present with a null value, reading fails here, and the
                    // error names both the property and the JSON key.
                    0 -> fieldId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                    1 -> fieldQuestionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "questionId",
                        "question_id",
                        reader
                    )
                    2 -> fieldValues = responseListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "values",
                        "values",
                        reader
                    )
                    // Unlike the other keys, an explicit null is accepted here and kept as null.
                    3 -> fieldCreatedAt = zonedDateTimeAdapter.fromJson(reader)
                    -1 -> {
                        // selectName does not consume a name it fails to match, so both the name
                        // and its whole value must be skipped to keep the reader aligned.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()

            // Missing required keys are reported only here, after endObject. For example,
            // {"id":"a","values":[]} fails on question_id, while a body that lacks only created_at
            // gives createdAt = null.
            return JsonSendLiveAnswer(
                fieldId ?: throw Util.missingProperty(
                    "id",
                    "id",
                    reader
                ),
                fieldQuestionId ?: throw Util.missingProperty(
                    "questionId",
                    "question_id",
                    reader
                ),
                fieldValues ?: throw Util.missingProperty(
                    "values",
                    "values",
                    reader
                ),
                fieldCreatedAt
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: JsonSendLiveAnswer?) {
        // A null answer is rejected before anything is written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        with(writer) {
            beginObject()

            // The keys are always written in the same order as options, and created_at is handed
            // to its adapter even when it is null.
            name("id")
            stringAdapter.toJson(
                writer,
                value.id
            )

            name("question_id")
            stringAdapter.toJson(
                writer,
                value.questionId
            )

            name("values")
            responseListAdapter.toJson(
                writer,
                value.values
            )

            name("created_at")
            zonedDateTimeAdapter.toJson(
                writer,
                value.createdAt
            )

            endObject()
        }
    }
}
