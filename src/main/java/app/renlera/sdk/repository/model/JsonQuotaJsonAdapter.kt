/*
 * Maps JsonQuota to and from a JSON object with keys mtu_exceeded, mtu_period_start and
 * tracking_enabled. Only mtu_exceeded is required and non-null. The other two come out null
 * whether the key is missing or holds JSON null. The date goes through whatever adapter Moshi
 * supplies for ZonedDateTime.
 */
package app.renlera.sdk.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime

internal class JsonQuotaJsonAdapter(moshi: Moshi) : JsonAdapter<JsonQuota>() {
    private val options: JsonReader.Options = JsonReader.Options.of("mtu_exceeded",
            "mtu_period_start", "tracking_enabled")

    private val mtuExceededAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "mtuExceeded")

    private val mtuPeriodStartAdapter: JsonAdapter<ZonedDateTime> =
            moshi.adapter(ZonedDateTime::class.java, emptySet(), "mtuPeriodStart")

    /**
     * javaObjectType selects the boxed java.lang.Boolean, so this adapter can return null.
     * mtuExceededAdapter above uses the primitive boolean type instead.
     */
    private val trackingEnabledAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "trackingEnabled")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("JsonQuota").append(')') }

    override fun fromJson(reader: JsonReader): JsonQuota {
        var mtuExceeded: Boolean? = null
        var mtuPeriodStart: ZonedDateTime? = null
        var trackingEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> mtuExceeded = mtuExceededAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("mtuExceeded", "mtu_exceeded", reader)
                // These two cases have no null check: JSON null is stored as null. A repeated key
                // can replace an earlier value with null.
                1 -> mtuPeriodStart = mtuPeriodStartAdapter.fromJson(reader)
                2 -> trackingEnabled = trackingEnabledAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only mtu_exceeded must appear. For example, {"mtu_exceeded": false} alone gives
        // JsonQuota(false, null, null), and {} throws missingProperty.
        return JsonQuota(
            mtuExceeded = mtuExceeded ?: throw Util.missingProperty("mtuExceeded", "mtu_exceeded",
                    reader),
            mtuPeriodStart = mtuPeriodStart,
            trackingEnabled = trackingEnabled
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonQuota?) {
        // A null JsonQuota is rejected, but null fields inside it are passed to their adapters as
        // they are.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mtu_exceeded")
        mtuExceededAdapter.toJson(writer, value.mtuExceeded)
        writer.name("mtu_period_start")
        mtuPeriodStartAdapter.toJson(writer, value.mtuPeriodStart)
        writer.name("tracking_enabled")
        trackingEnabledAdapter.toJson(writer, value.trackingEnabled)
        writer.endObject()
    }
}
