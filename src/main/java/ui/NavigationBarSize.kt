/*
 * Returns the navigation bar size in pixels, looked up by name among the platform's dimension
 * resources. Portrait always uses the height. Otherwise, large screens use the landscape height
 * and smaller ones the width. A resource id of zero, meaning not found, yields 0.
 */
package ui

import android.content.Context
import android.content.res.Configuration

internal object NavigationBarSize {

    fun getNavigationBarHeight(context: Context): Int {
        val resources = context.resources
        val verticalOrientation = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        val screenLayout = context.resources.configuration.screenLayout
        val large = (screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
        val navBarDimen = if (large) {
            if (verticalOrientation) "navigation_bar_height" else "navigation_bar_height_landscape"
        } else {
            if (verticalOrientation) "navigation_bar_height" else "navigation_bar_width"
        }
        val resourceId = resources.getIdentifier(navBarDimen, "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }
}
