/*
 * Converts between JSON objects and JsonResponseSessionDevice values with Moshi, mapping nine
 * snake_case keys to the constructor's properties. Reading walks the object once, matches each key
 * against the options table, stores each value in a local and skips unknown keys. After the object
 * closes, every key except timezone must have appeared with a non-null string. A bit mask records
 * whether timezone was seen, which decides between calling the constructor directly and calling
 * the Kotlin defaults constructor, found by reflection and cached in constructorRef. Writing emits
 * all nine keys in a fixed order.
 */
package app.renlera.sdk.repository.datasource

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class JsonResponseSessionDeviceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonResponseSessionDevice>() {
    /**
     * Order matters: selectName returns the position in this list, so the when branches in
     * fromJson rely on user_agent being 0 through brand_name being 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_agent",
        "support", "locale", "timezone", "platform", "api_version", "sdk_version",
        "os", "brand_name")

    /**
     * Shared by the eight required keys; fromJson turns a JSON null read through it into an error
     * instead of storing it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "userAgent")

    /**
     * Same String adapter as stringAdapter but typed as nullable, so a JSON null for timezone is
     * kept as null instead of raising an error.
     */
    private val timezoneAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "timezone")

    @Volatile
    private var constructorRef: Constructor<JsonResponseSessionDevice>? = null

    /**
     * The capacity 47 is the exact length of the result: 21 characters of prefix, 25 of class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("JsonResponseSessionDevice").append(')') }

    override fun fromJson(reader: JsonReader): JsonResponseSessionDevice {
        // Bit 3 stands for the timezone parameter; a set bit tells the defaults constructor that
        // the parameter was not supplied and its declared default should be used.
        var mask = -1
        var userAgent: String? = null
        var support: String? = null
        var locale: String? = null
        var timezone: String? = null
        var platform: String? = null
        var apiVersion: String? = null
        var sdkVersion: String? = null
        var os: String? = null
        var brandName: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // A key that appears twice is read again, and the later value overwrites the earlier
            // one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userAgent = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("userAgent", "user_agent", reader)
                }
                1 -> {
                    support = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("support", "support", reader)
                }
                2 -> {
                    locale = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("locale", "locale", reader)
                }
                3 -> {
                    timezone = timezoneAdapter.fromJson(reader)
                    // Cleared even when the value read is null, because an explicit null still
                    // counts as supplied; starting from -1, clearing 0x8 gives -9.
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    platform = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("platform", "platform", reader)
                }
                5 -> {
                    apiVersion = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("apiVersion", "api_version", reader)
                }
                6 -> {
                    sdkVersion = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("sdkVersion", "sdk_version", reader)
                }
                7 -> {
                    os = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("os", "os", reader)
                }
                8 -> {
                    brandName = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("brandName", "brand_name", reader)
                }
            }
        }
        reader.endObject()

        // -9 means timezone appeared in the input, so no default is needed; for a body without a
        // timezone key, mask stays -1 and the else branch runs.
        return if (mask == -9) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            JsonResponseSessionDevice(
                userAgent = userAgent ?: throw Util.missingProperty("userAgent", "user_agent",
                    reader),
                support = support ?: throw Util.missingProperty("support", "support", reader),
                locale = locale ?: throw Util.missingProperty("locale", "locale", reader),
                timezone = timezone,
                platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
                apiVersion = apiVersion ?: throw Util.missingProperty("apiVersion", "api_version",
                    reader),
                sdkVersion = sdkVersion ?: throw Util.missingProperty("sdkVersion", "sdk_version",
                    reader),
                os = os ?: throw Util.missingProperty("os", "os", reader),
                brandName = brandName ?: throw Util.missingProperty("brandName", "brand_name",
                    reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<JsonResponseSessionDevice> =
                this.constructorRef ?:
                JsonResponseSessionDevice::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class
                            .java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Arguments follow the declared parameter order, then the mask saying which defaults
            // to apply and null for the marker parameter; a missing required key still throws
            // before the call is made.
            localConstructor.newInstance(
                userAgent ?: throw Util.missingProperty("userAgent", "user_agent", reader),
                support ?: throw Util.missingProperty("support", "support", reader),
                locale ?: throw Util.missingProperty("locale", "locale", reader),
                timezone,
                platform ?: throw Util.missingProperty("platform", "platform", reader),
                apiVersion ?: throw Util.missingProperty("apiVersion", "api_version", reader),
                sdkVersion ?: throw Util.missingProperty("sdkVersion", "sdk_version", reader),
                os ?: throw Util.missingProperty("os", "os", reader),
                brandName ?: throw Util.missingProperty("brandName", "brand_name", reader),
                mask,
                null
            )
        }
    }

    /**
     * Unlike fromJson, nothing here is optional: each key is written, and timezone goes through
     * the nullable adapter so a null timezone reaches the writer as null.
     */
    override fun toJson(writer: JsonWriter, value: JsonResponseSessionDevice?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("user_agent")
        stringAdapter.toJson(writer, value.userAgent)
        writer.name("support")
        stringAdapter.toJson(writer, value.support)
        writer.name("locale")
        stringAdapter.toJson(writer, value.locale)
        writer.name("timezone")
        timezoneAdapter.toJson(writer, value.timezone)
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.name("api_version")
        stringAdapter.toJson(writer, value.apiVersion)
        writer.name("sdk_version")
        stringAdapter.toJson(writer, value.sdkVersion)
        writer.name("os")
        stringAdapter.toJson(writer, value.os)
        writer.name("brand_name")
        stringAdapter.toJson(writer, value.brandName)
        writer.endObject()
    }
}
