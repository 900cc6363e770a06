package widget3

import androidx.constraintlayout.widget.ConstraintLayout
import ui.NavigationBarSize

/**
 * Keeps the tile's content above the navigation bar: only the bottom padding changes.
 */
internal fun applyInsetsIfNeeded(shouldPad: Boolean, view: ConstraintLayout) {
    if (shouldPad) {
        // Replaces any earlier bottom padding with the navigation bar height; left, top and right
        // padding stay.
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, NavigationBarSize.getNavigationBarHeight(view.context))
    }
}
