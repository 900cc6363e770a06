/*
 * Holds five optional values, each nullable and read from or written to the JSON key named in its
 * @Json annotation.
 */
package app.renlera.sdk.repository.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDateTime

@Keep
@JsonClass(generateAdapter = true)
data class JsonTargetValue(
    @Json(name = "v_b")
    val vb: Boolean?,
    @Json(name = "v_s_arr")
    val vsArr: List<String>?,
    @Json(name = "v_s")
    val vs: String?,
    @Json(name = "v_n")
    val vn: Int?,
    @Json(name = "v_t")
    val vt: LocalDateTime?,
)
