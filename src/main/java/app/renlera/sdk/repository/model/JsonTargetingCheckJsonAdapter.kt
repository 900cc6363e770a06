/*
 * Converts JsonTargetingCheck to and from a JSON object, treating both of its maps as required.
 * Delegate adapters for the two nested map types come from the given Moshi instance at
 * construction. fromJson collects each field as it appears and rejects an explicit JSON null at
 * once. Only after the object closes does it reject a field that never appeared. toJson writes
 * both keys in a fixed order.
 */
package app.renlera.sdk.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDateTime

public class JsonTargetingCheckJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JsonTargetingCheck>() {
    private val options: JsonReader.Options = JsonReader.Options.of("last_responses_at",
        "rules")

    /**
     * The property name lastResponseAt and the JSON key last_responses_at differ, and error
     * messages report both.
     */
    private val lastResponseAtAdapter: JsonAdapter<Map<String, LocalDateTime>> =
        moshi.adapter<Map<String, LocalDateTime>>(Types.newParameterizedType(MutableMap::class.java,
            String::class.java, LocalDateTime::class.java), emptySet(), "lastResponseAt")

    /**
     * Inner map values use the boxed Boolean type, since Java generic type arguments cannot be
     * primitives.
     */
    private val rulesAdapter: JsonAdapter<Map<String, Map<String, Boolean>>> =
        moshi.adapter<Map<String, Map<String, Boolean>>>(Types.newParameterizedType(MutableMap::class.java,
            String::class.java, Types.newParameterizedType(MutableMap::class.java, String::class.java,
                Boolean::class.javaObjectType)), emptySet(), "rules")

    /**
     * Capacity 40 equals the text's length: 21 for the prefix, 18 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("JsonTargetingCheck").append(')')
    }

    override fun fromJson(reader: JsonReader): JsonTargetingCheck {
        var lastResponseAt: Map<String, LocalDateTime>? = null
        var rules: Map<String, Map<String, Boolean>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // For example {"last_responses_at": null} fails here, while an object lacking
                    // the key fails later at missingProperty.
                    lastResponseAt = lastResponseAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastResponseAt",
                        "last_responses_at", reader)
                }

                1 -> {
                    rules = rulesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rules",
                        "rules", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsonTargetingCheck(
            lastResponseAt = lastResponseAt ?: throw Util.missingProperty("lastResponseAt",
                    "last_responses_at", reader),
            rules = rules ?: throw Util.missingProperty("rules", "rules", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsonTargetingCheck?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("last_responses_at")
        lastResponseAtAdapter.toJson(writer, value_.lastResponseAt)
        writer.name("rules")
        rulesAdapter.toJson(writer, value_.rules)
        writer.endObject()
    }
}
