package ui

import android.app.Activity
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import kotlin.math.roundToInt

/**
 * Checks whether or not the virtual keyboard is opened.
 *
 * @param activity The activity to check keyboard on.
 */
internal fun isKeyboardVisible(activity: Activity): Boolean {
    // The keyboard is treated as open when the content view is taller than the visible frame by
    // more than 50 dp.
    val rect = Rect()
    activity.findViewById<View>(android.R.id.content).getWindowVisibleDisplayFrame(rect)
    val heightDiff = activity.findViewById<View>(android.R.id.content).height - rect.height()
    // 50 dp margin, the minimum height for the keyboard for the diff to be above.
    val marginOfError = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        50F,
        activity.resources.displayMetrics
    ).roundToInt()

    // For example, at density 3.0 the margin is 150 px, so a 600 px difference counts as visible.
    return heightDiff > marginOfError
}
