/*
 * Inflates a close control and forwards taps on it to the CardActionCallback given in setData.
 * Until setData runs, the listener is null and taps do nothing.
 */
package widget2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.renlera.sdk.R
import event.callback.CardActionCallback

internal class CloseSurveyWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var listener: CardActionCallback? = null

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.view_renlera_widget_close_survey, this, true)
        // The safe call means no click handler is attached if the inflated layout lacks this view.
        findViewById<ConstraintLayout>(R.id.renleraCloseSurvey)?.setOnClickListener(::onCloseClick)
    }

    fun setData(listener: CardActionCallback) {
        this.listener = listener
    }

    private fun onCloseClick(view: View) {
        listener?.onCloseSurvey()
    }
}
