/*
 * Reads large-screen mode from a boolean resource, so the matching resource variant decides it.
 */
package ui

import android.content.res.Resources
import app.renlera.sdk.R

object LargeScreenChecker {
    fun isLargeScreen(resources: Resources): Boolean {
        return resources.getBoolean(R.bool.renlera_large_screen)
    }
}
