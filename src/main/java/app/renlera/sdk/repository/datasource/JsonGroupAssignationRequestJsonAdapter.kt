/*
 * Reads and writes JsonGroupAssignationRequest as a JSON object. The per-field adapters are built
 * once from the given Moshi and used by both directions. fromJson accepts keys in any order into
 * nullable locals and builds the object only after the whole object is read; toJson always emits
 * the four keys in a fixed order.
 */
package app.renlera.sdk.repository.datasource

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class JsonGroupAssignationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonGroupAssignationRequest>() {
    /**
     * selectName returns an index into this list, so the order must match the 0 to 3 branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("assign", "name", "type",
            "properties")

    private val assignAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "assign")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "type")

    /**
     * Built from a parameterized HashMap<String, Any> type so that each map value can be any JSON
     * value.
     */
    private val propertiesAdapter: JsonAdapter<HashMap<String, Any?>?> =
        moshi.adapter(Types.newParameterizedType(HashMap::class.java, String::class.java,
            Any::class.java), emptySet(), "properties")

    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("JsonGroupAssignationRequest").append(')') }

    override fun fromJson(reader: JsonReader): JsonGroupAssignationRequest {
        var assign: Boolean? = null
        var name: String? = null
        var type: String? = null
        var properties: HashMap<String, Any?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Names outside options give -1, and their values are skipped, so extra keys do not
            // cause a failure.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for assign or name throws at once, while a null type or
                // properties is accepted.
                0 -> assign = assignAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assign",
                        "assign", reader)

                1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)

                2 -> type = typeAdapter.fromJson(reader)
                3 -> properties = propertiesAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so, for example, {"name":"x"} throws
        // here for the missing assign.
        return JsonGroupAssignationRequest(
            assign = assign ?: throw Util.missingProperty("assign", "assign", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            type = type,
            properties = properties
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonGroupAssignationRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assign")
        assignAdapter.toJson(writer, value.assign)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        // A null type or properties is written as JSON null, or dropped with its name when the
        // writer does not serialize nulls.
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("properties")
        propertiesAdapter.toJson(writer, value.properties)
        writer.endObject()
    }
}
