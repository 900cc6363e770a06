/*
 * Converts JsonResponseSessionRequest to and from JSON with Moshi, passing each property to a
 * per-type adapter built once when this adapter is constructed. Reading matches keys against a
 * fixed options table and records in a bitmask which defaulted properties appeared. It rejects
 * required properties that are null or missing. When every defaulted property appeared, the
 * primary constructor is called directly; otherwise a synthetic constructor, found by reflection
 * and cached, receives the mask so Kotlin fills in the absent defaults. Writing emits all nine
 * keys in constructor order.
 */
package app.renlera.sdk.repository.datasource

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [JsonResponseSessionRequest]
 */
internal class JsonResponseSessionRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JsonResponseSessionRequest>() {
    /**
     * selectName returns an entry's position in this list, or -1 for an unknown key, so the
     * numbered when branches in fromJson depend on this exact order.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of(
                    "survey_id",
                    "respondent_id",
                    "response_id",
                    "allow_multiple_responses",
                    "preview",
                    "capabilities",
                    "device",
                    "navigation",
                    "hidden_fields"
                )

    /**
     * Shared by both required String properties, surveyId and respondentId, for reading and for
     * writing.
     */
    private val surveyIdAdapter: JsonAdapter<String> =
            moshi.adapter(
                    String::class.java,
                    emptySet(),
                    "surveyId"
            )

    /**
     * Yields null for a JSON null, which the response_id branch stores as is, while the required
     * String branches turn the same null into an unexpectedNull error.
     */
    private val responseIdAdapter: JsonAdapter<String?> =
            moshi.adapter(
                    String::class.java,
                    emptySet(),
                    "responseId"
            )

    /**
     * Serves both required flags, allow_multiple_responses and preview.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(
                    Boolean::class.javaPrimitiveType!!,
                    emptySet(),
                    "forceMultiple"
            )

    /**
     * With Any as the target, Moshi's generic object adapter handles capabilities, so it reads
     * back as plain maps, lists, strings, numbers, booleans or null.
     */
    private val capabilitiesAdapter: JsonAdapter<Any?> =
        moshi.adapter(
            Any::class.java,
            emptySet(),
            "capabilities",
        )

    private val deviceAdapter: JsonAdapter<JsonResponseSessionDevice?> =
        moshi.adapter(
            JsonResponseSessionDevice::class.java,
            emptySet(),
            "device"
        )

    private val navigationAdapter: JsonAdapter<JsonResponseSessionNavigation?> =
        moshi.adapter(
            JsonResponseSessionNavigation::class.java,
            emptySet(),
            "navigation"
        )

    /**
     * Built from a parameterised type so the adapter lookup sees String keys and Any values rather
     * than a raw HashMap.
     */
    private val hiddenFieldsAdapter: JsonAdapter<HashMap<String, Any>?> =
        moshi.adapter(
            Types.newParameterizedType(
                HashMap::class.java,
                String::class.java,
                Any::class.java,
            ),
            emptySet(),
            "hiddenFields",
        )

    /**
     * Caches the reflective constructor used when some defaulted property is absent. Volatile
     * publishes it across threads, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<JsonResponseSessionRequest>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("JsonResponseSessionRequest")
        append(')')
    }

    @Suppress("UNCHECKED_CAST") override fun fromJson(reader: JsonReader): JsonResponseSessionRequest {
        var surveyIdValue: String? = null
        var respondentIdValue: String? = null
        var responseIdValue: String? = null
        var forceMultipleFlag: Boolean? = null
        var previewFlag: Boolean? = null
        var capabilitiesValue: Any? = null
        var deviceValue: JsonResponseSessionDevice? = null
        var navigationValue: JsonResponseSessionNavigation? = null
        var hiddenFieldsValue: HashMap<String, Any>? = null
        // Starts with every bit set. Each defaulted property that appears clears the bit at its
        // constructor parameter index (2, 5, 6, 7 or 8), so any bit still set tells the synthetic
        // constructor to use that parameter's default.
        var mask: Int = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, while an absent key is only caught by
                // missingProperty after the loop.
                0 -> surveyIdValue = surveyIdAdapter.fromJson(reader) ?: throw unexpectedNull("surveyId", "survey_id", reader)
                1 -> respondentIdValue = surveyIdAdapter.fromJson(reader) ?: throw unexpectedNull("respondentId", "respondent_id", reader)
                2 -> {
                    responseIdValue = responseIdAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
                // Required flags clear no mask bit because they have no defaults, so their absence
                // is only an error after the loop.
                3 -> forceMultipleFlag = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("forceMultiple", "allow_multiple_responses", reader)
                4 -> previewFlag = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("preview", "preview", reader)
                5 -> {
                    capabilitiesValue = capabilitiesAdapter.fromJson(reader)
                    mask = mask and (0x20.inv())
                }
                6 -> {
                    deviceValue = deviceAdapter.fromJson(reader)
                    mask = mask and (0x40.inv())
                }
                7 -> {
                    navigationValue = navigationAdapter.fromJson(reader)
                    mask = mask and (0x80.inv())
                }
                8 -> {
                    hiddenFieldsValue = hiddenFieldsAdapter.fromJson(reader)
                    mask = mask and (0x100.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed as well, or the next selectName would land on it.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0x1E4 is 4+0x20+0x40+0x80+0x100, so its inverse equals the mask only when all five
        // defaulted keys appeared. For example, a body lacking only device leaves bit 6 set, the
        // comparison fails and the reflective path below runs.
        if (mask == 0x1E4.inv()) {
            // All parameters with defaults were read
            return JsonResponseSessionRequest(
                surveyId = surveyIdValue ?: throw missingProperty("surveyId", "survey_id", reader),
                respondentId = respondentIdValue ?: throw missingProperty("respondentId", "respondent_id", reader),
                responseId = responseIdValue,
                forceMultiple = forceMultipleFlag ?: throw missingProperty("forceMultiple", "allow_multiple_responses", reader),
                preview = previewFlag ?: throw missingProperty("preview", "preview", reader),
                capabilities = capabilitiesValue,
                device = deviceValue,
                navigation = navigationValue,
                hiddenFields = hiddenFieldsValue,
            )
        }

        // The parameter list mirrors Kotlin's synthetic default constructor: the nine properties,
        // then one Int mask, then the DefaultConstructorMarker.
        val localConstructor: Constructor<JsonResponseSessionRequest> = constructorRef ?:
        JsonResponseSessionRequest::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Any::class.java,
            JsonResponseSessionDevice::class.java,
            JsonResponseSessionNavigation::class.java,
            HashMap::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // Required values are still checked here. The mask makes each parameter whose bit is still
        // set take its declared default of null, and null fills the marker argument.
        return localConstructor.newInstance(
            surveyIdValue ?: throw missingProperty("surveyId", "survey_id", reader),
            respondentIdValue ?: throw missingProperty("respondentId", "respondent_id", reader),
            responseIdValue,
            forceMultipleFlag ?: throw missingProperty("forceMultiple", "allow_multiple_responses", reader),
            previewFlag ?: throw missingProperty("preview", "preview", reader),
            capabilitiesValue,
            deviceValue,
            navigationValue,
            hiddenFieldsValue,
            mask,
            null,
        )
    }

    /**
     * Writes every key, including the nullable ones; whether a null value appears in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: JsonResponseSessionRequest?) {
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("survey_id")
            surveyIdAdapter.toJson(
                    writer,
                    value_.surveyId
            )
            writer.name("respondent_id")
            // The same String adapter used for survey_id writes respondent_id.
            surveyIdAdapter.toJson(
                    writer,
                    value_.respondentId
            )
            writer.name("response_id")
            responseIdAdapter.toJson(
                    writer,
                    value_.responseId
            )
            writer.name("allow_multiple_responses")
            booleanAdapter.toJson(
                    writer,
                    value_.forceMultiple
            )
            writer.name("preview")
            booleanAdapter.toJson(
                    writer,
                    value_.preview
            )
            writer.name("capabilities")
            capabilitiesAdapter.toJson(
                writer,
                value_.capabilities
            )
            writer.name("device")
            deviceAdapter.toJson(
                writer,
                value_.device
            )
            writer.name("navigation")
            navigationAdapter.toJson(
                writer,
                value_.navigation
            )
            writer.name("hidden_fields")
            hiddenFieldsAdapter.toJson(
                writer,
                value_.hiddenFields
            )
            // Each name written above is followed by exactly one value, which keeps the writer in
            // a valid state to close the object.
            writer.endObject()
        }
}
