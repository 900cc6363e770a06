package app.survey.overlay

import android.view.View
import android.view.ViewGroup

/**
 * Takes the view out of its parent, if it has one, and returns it.
 */
internal fun View.remove(): View {
    (parent as? ViewGroup)?.removeView(this)
    // Returning the view allows chaining; a view without a parent comes back unchanged.
    return this
}
