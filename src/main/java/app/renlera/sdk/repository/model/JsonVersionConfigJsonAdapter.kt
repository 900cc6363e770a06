/*
 * Converts JsonVersionConfig to and from a JSON object whose three keys are all required. The
 * capabilities and config values are handed to adapters that the given Moshi instance supplies at
 * construction, so their shape is decided there. Parsing fails fast on an explicit null. Once the
 * object ends, it also fails on any key that never arrived. Writing always emits version,
 * capabilities and config in that order.
 */
package app.renlera.sdk.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class JsonVersionConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JsonVersionConfig>() {
    /**
     * Indexes 0, 1 and 2 returned by selectName correspond to this order and to the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version", "capabilities",
        "config")

    private val versionAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "version")

    private val capabilitiesAdapter: JsonAdapter<JsonCapabilities> =
        moshi.adapter<JsonCapabilities>(JsonCapabilities::class.java, emptySet(), "capabilities")

    private val configAdapter: JsonAdapter<JsonConfig> = moshi.adapter<JsonConfig>(JsonConfig::class.java,
        emptySet(), "config")

    /**
     * Capacity 39 matches the output: 21 characters of prefix, 17 for the class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("JsonVersionConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): JsonVersionConfig {
        var version: String? = null
        var capabilities: JsonCapabilities? = null
        var config: JsonConfig? = null
        reader.beginObject()
        // Names are accepted in any order; a repeated key overwrites the earlier value, and
        // unknown keys are skipped with their values.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    version = versionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                        "version", reader)
                }

                1 -> {
                    capabilities = capabilitiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("capabilities",
                        "capabilities", reader)
                }

                2 -> {
                    config = configAdapter.fromJson(reader) ?: throw Util.unexpectedNull("config",
                        "config", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only here so that a late key still counts, for example
        // config arriving first and version last.
        return JsonVersionConfig(
            version = version ?: throw Util.missingProperty("version", "version", reader),
            capabilities = capabilities ?: throw Util.missingProperty("capabilities",
                    "capabilities", reader),
            config = config ?: throw Util.missingProperty("config", "config", reader),
        )
    }

    /**
     * A null argument throws instead of writing JSON null; callers needing that must use
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: JsonVersionConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        versionAdapter.toJson(writer, value_.version)
        writer.name("capabilities")
        capabilitiesAdapter.toJson(writer, value_.capabilities)
        writer.name("config")
        configAdapter.toJson(writer, value_.config)
        writer.endObject()
    }
}
