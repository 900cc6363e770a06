/*
 * Pairs a built view with whether it is already added to the flow.
 */
package widget

import android.view.View

internal data class GeneratedWidget(val view: View, val isAlreadyAddedToFlow: Boolean)
