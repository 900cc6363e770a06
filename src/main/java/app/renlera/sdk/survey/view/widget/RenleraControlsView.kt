/*
 * Compound control bar that inflates expand, reduce and close buttons into this layout. Expanding
 * only changes visibility locally: it hides the expand button and shows the other two, and nothing
 * here reverses that. Reduce and close clicks go to the OnStateListener set through setListener.
 */
package app.renlera.sdk.survey.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.renlera.sdk.R
import event.callback.OnStateListener

class RenleraControlsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var expandButton: AppCompatImageView
    private var closeButton: AppCompatImageView
    private var reduceButton: AppCompatImageView
    private var listener: OnStateListener? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing attachToRoot as true adds the inflated views as children of this
        // ConstraintLayout, which lets the findViewById calls below find them.
        inflater.inflate(R.layout.view_renlera_controls, this, true)

        expandButton = findViewById(R.id.renlera_control_expand)
        closeButton = findViewById(R.id.renlera_control_close)
        reduceButton = findViewById(R.id.renlera_control_reduce)

        expandButton.setOnClickListener {
            expandButton.visibility = View.GONE
            closeButton.visibility = View.VISIBLE
            reduceButton.visibility = View.VISIBLE
        }

        // Until setListener is called, listener is null, so reduce and close clicks do nothing.
        reduceButton.setOnClickListener {
            listener?.onReduce()
        }

        closeButton.setOnClickListener {
            listener?.onQuit()
        }

    }

    fun setListener(listener: OnStateListener) {
        this.listener = listener
    }

}
