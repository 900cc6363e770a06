/*
 * Converts JsonTargetValue to and from a JSON object with Moshi, using one delegate adapter per
 * field that is resolved from the given Moshi instance when this adapter is built. Reading walks
 * the object's names, matches each against the options table and hands the value to that field's
 * delegate. Writing emits all five keys in a fixed order. Every field is optional, so nothing is
 * checked for presence.
 */
package app.renlera.sdk.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.threeten.bp.LocalDateTime

public class JsonTargetValueJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JsonTargetValue>() {
    /**
     * Order matters: selectName returns the position in this list, so "v_n" yields 3, which
     * fromJson maps to vn.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("v_b", "v_s_arr",
        "v_s", "v_n", "v_t")

    private val vbAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
        emptySet(), "vb")

    private val vsArrAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "vsArr")

    private val vsAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "vs")

    private val vnAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "vn")

    private val vtAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter<LocalDateTime?>(LocalDateTime::class.java, emptySet(), "vt")

    /**
     * Capacity 37 is the exact length of the resulting text: 21 for the prefix, 15 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("JsonTargetValue").append(')')
    }

    override fun fromJson(reader: JsonReader): JsonTargetValue {
        var vb: Boolean? = null
        var vsArr: List<String>? = null
        var vs: String? = null
        var vn: Int? = null
        var vt: LocalDateTime? = null
        reader.beginObject()
        // A key that is absent leaves its field null, and a key seen twice keeps the later value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> vb = vbAdapter.fromJson(reader)
                1 -> vsArr = vsArrAdapter.fromJson(reader)
                2 -> vs = vsAdapter.fromJson(reader)
                3 -> vn = vnAdapter.fromJson(reader)
                4 -> vt = vtAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsonTargetValue(
            vb = vb,
            vsArr = vsArr,
            vs = vs,
            vn = vn,
            vt = vt,
        )
    }

    /**
     * Nulls inside the value are passed to the delegates, so whether they appear in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: JsonTargetValue?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("v_b")
        vbAdapter.toJson(writer, value_.vb)
        writer.name("v_s_arr")
        vsArrAdapter.toJson(writer, value_.vsArr)
        writer.name("v_s")
        vsAdapter.toJson(writer, value_.vs)
        writer.name("v_n")
        vnAdapter.toJson(writer, value_.vn)
        writer.name("v_t")
        vtAdapter.toJson(writer, value_.vt)
        writer.endObject()
    }
}
