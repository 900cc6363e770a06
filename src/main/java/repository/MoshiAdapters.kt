/*
 * Gets a Moshi adapter for a class and field name, throwing NullPointerException with the given
 * message when Moshi returns null.
 */
package repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

object MoshiAdapters {
    @JvmStatic
    fun <T> create(
        moshi: Moshi,
        clazz: Class<T>,
        fieldName: String?,
        nullMessage: String,
    ): JsonAdapter<T> = moshi.adapter<T>(clazz, emptySet(), fieldName) ?: throw NullPointerException(nullMessage)
}
