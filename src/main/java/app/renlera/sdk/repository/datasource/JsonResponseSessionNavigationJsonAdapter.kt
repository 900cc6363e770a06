/*
 * Reads and writes JsonResponseSessionNavigation as a JSON object with a single screen key through
 * Moshi. fromJson skips unknown keys, rejects a null screen while reading and rejects a missing
 * screen after the object is closed; toJson writes the one key.
 */
package app.renlera.sdk.repository.datasource

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class JsonResponseSessionNavigationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonResponseSessionNavigation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("screen")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "screen")

    /**
     * 51 is the exact length of the result: 21 characters of prefix, 29 of class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("JsonResponseSessionNavigation").append(')') }

    override fun fromJson(reader: JsonReader): JsonResponseSessionNavigation {
        var screen: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If screen appears more than once, the last value read is the one kept.
                    screen = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screen",
                        "screen", reader)
                }
            }
        }
        reader.endObject()
        // Reached only after endObject, so the missing-key check covers the whole object.
        return JsonResponseSessionNavigation(
                screen = screen ?: throw Util.missingProperty("screen", "screen", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value: JsonResponseSessionNavigation?) {
        // A null value is rejected outright instead of being written as a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("screen")
        stringAdapter.toJson(writer, value.screen)
        writer.endObject()
    }
}
