/*
 * Writes debug lines to Android's Log only when enabled is true.
 */
package logging

import android.util.Log

class RenleraLog(val enabled: Boolean) {
    fun debug(
        tag: String,
        text: String
    ) {
        if (enabled) Log.d(tag, text)
    }
}
