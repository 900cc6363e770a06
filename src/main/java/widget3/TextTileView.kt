/*
 * Close panel for a card. It inflates its layout and forwards taps on the close area to a
 * CardActionCallback. When asked, it pads its bottom by the navigation bar height.
 */
package widget3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.renlera.sdk.R
import event.callback.CardActionCallback
import ui.NavigationBarSize

class TextTileView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    lateinit var closeRoot: ConstraintLayout

    var closeListener: CardActionCallback? = null

    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_renlera_card_widget_close, this, true)
        closeRoot = findViewById(R.id.renlera_card_close_layout_root)!!
        // findViewById may return null here; if the layout has no such view, no click handler is
        // set.
        val closeSurvey = findViewById<ConstraintLayout>(R.id.renleraCloseSurvey)
        closeSurvey?.setOnClickListener { onCloseClicked(it) }
    }

    private fun onCloseClicked(v: View) {
        // A close tap is reported through onCloseSurvey. It does nothing until bindListener has set
        // the listener.
        closeListener?.onCloseSurvey()
    }

    fun bindListener(
        listener: CardActionCallback,
        navBar: Boolean,
    ) {
        // Each call replaces the previous listener.
        closeListener = listener
        if (navBar) {
            closeRoot.apply {
                val height: Int = NavigationBarSize.getNavigationBarHeight(context)
                // Only the bottom padding changes. With navBar false, any earlier padding stays as
                // it is.
                setPadding(paddingLeft, paddingTop, paddingRight, height)
            }
        }
    }
}
