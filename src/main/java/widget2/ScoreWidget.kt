/*
 * Shows a score list inflated from a layout and reacts when one entry is tapped. setParameters
 * supplies the options and the outer layout that a tap may change. A tap can first re-anchor this
 * view inside that layout. It then shrinks the adapter's items to the selected entry and hands the
 * chosen index to the adapter's listener, mirrored when reversed is true.
 */
package widget2

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.renlera.sdk.R
import app.survey.events.WidgetViewButton
import app.survey.events.WidgetViewParameters
import event.callback.ItemClickListener
import ui.adapters.ScoreAdapter

/**
 * Implements ItemClickListener so a tapped score reaches onItemClick; it collapses the list to the
 * single selected button.
 */
class ScoreWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ItemClickListener {

    lateinit var recyclerView: RecyclerView

    private var parameters: WidgetViewParameters? = null

    /**
     * Setting this also attaches the value to recyclerView, so the field and the list's adapter
     * stay the same.
     */
    var adapter: ScoreAdapter? = null
        set(value) {
            field = value
            recyclerView.adapter = value
        }

    private var rootLayout: ConstraintLayout? = null
    /**
     * When true, onItemClick reports indices counted from the end of the list.
     */
    internal var reversed: Boolean = false

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_renlera_widget_score, this, true)
        recyclerView = findViewById(R.id.renlera_widget_score_recycler_view)!!
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(position: Int) {

        // This runs only after setParameters with shouldForceLeft true. It drops this view's left
        // constraint and pins its right edge to the right edge of renlera_guideline.
        if (parameters?.shouldForceLeft == true) {
            // The id is read here because inside apply, this refers to rootLayout.
            val id = this.id
            rootLayout?.apply {
                val constraintSet = ConstraintSet()
                constraintSet.clone(this)
                constraintSet.clear(id, ConstraintSet.LEFT)
                constraintSet.connect(id, ConstraintSet.RIGHT, R.id.renlera_guideline, ConstraintSet.RIGHT, 0)
                constraintSet.applyTo(this)
            }
        }
        adapter?.let {
            // Read the tapped item before the clear below; position must be a valid index into
            // items.
            val selection = it.items[position].select()
            // For example, with 5 items, a tap at position 1 with reversed true gives 5 - 1 - 1 =
            // 3.
            val finalValue = if(reversed) it.items.size - 1 - position else position
            it.items.clear()
            it.items.add(selection)
            it.listener.onOptionSelected(finalValue)
        }
        // The whole list is redrawn because the items were replaced, not moved.
        adapter?.notifyDataSetChanged()
    }

    fun setParameters(parameters: WidgetViewParameters, rootLayout: ConstraintLayout) {
        this.parameters = parameters
        this.rootLayout = rootLayout
    }
}
