/*
 * Shows a survey question's answer buttons as a list in a chat card, and shrinks the list to the
 * chosen button when one is tapped. setData stores the parameters and root layout and builds a
 * CardButtonsAdapter. That adapter reports taps back to this widget through ItemClickListener.
 * onItemClick reads the stored parameters, root layout and adapter, so setData must run before any
 * tap.
 */
package widget2

import ui.adapters.CardButtonsAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.renlera.sdk.R
import app.renlera.sdk.survey.model.SurveyFormat
import event.callback.CardWidgetCallback
import event.callback.ItemClickListener
import app.survey.events.WidgetViewButton
import app.survey.events.WidgetViewParameters

internal class ButtonsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), ItemClickListener {
    lateinit var recyclerView: RecyclerView
    /**
     * Assigned in setData and null until then, so a tap before setData only swaps the layout
     * manager.
     */
    var adapter: CardButtonsAdapter? = null
    private var rootLayout: ConstraintLayout? = null
    private var parameters: WidgetViewParameters? = null

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.view_renlera_widget_buttons, this, true)
        this.recyclerView = findViewById(R.id.renlera_widget_buttons_recycler_view)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(position: Int) {
        // When the parameters ask for it, the widget is re-anchored inside rootLayout: its left
        // constraint is dropped and its right edge is tied to the guideline's right edge. This
        // view's own id selects the constraints to change.
        parameters?.let {
            if (it.shouldForceLeft) {
                val view = this.rootLayout
                val id = this.id
                if (view != null) {
                    ConstraintSet().apply {
                        clone(view)
                        clear(id, ConstraintSet.LEFT)
                        connect(id, ConstraintSet.RIGHT, R.id.renlera_guideline, ConstraintSet.RIGHT, 0)
                        applyTo(view)
                    }
                }
            }
        }

        // A single-column grid lets the one remaining button take the whole row.
        recyclerView.layoutManager = GridLayoutManager(context, 1)

        adapter?.apply {
            // The tapped item is selected and kept as the only item. The listener still gets the
            // original position, e.g. 2 for the third of four buttons, even though the list now
            // holds one entry.
            val activeButton = items[position].select()
            items.clear()
            items.add(activeButton)
            listener.onOptionSelected(position)
        }

        // A full refresh is needed because the item count changed, e.g. from four to one.
        adapter?.notifyDataSetChanged()
    }

    fun setData(parameters: WidgetViewParameters, rootLayout: ConstraintLayout, listener: CardWidgetCallback) {
        this.parameters = parameters

        with(recyclerView) {
            visibility = View.INVISIBLE

            // The adapter's items are cleared and refilled on a tap, so the button list is handed
            // over as an ArrayList.
            adapter = CardButtonsAdapter(
                parameters.buttonList as ArrayList<WidgetViewButton>,
                listener,
                this@ButtonsWidget,
                parameters.textColor,
                parameters.backgroundColor,
                parameters.isAnswered,
                SurveyFormat.CHAT,
            ).apply {
                setHasStableIds(true)
            }.also { this@ButtonsWidget.adapter = it }

            // The list stays invisible until the posted step has scrolled back to index 0. For
            // four buttons, it first jumps to index 3.
            scrollToPosition(parameters.buttonList.size - 1)
            // We scroll to the bottom and then we scroll back to the top
            post {
                scrollToPosition(0)
                visibility = View.VISIBLE
            }
        }
        // onItemClick reads this root layout when it re-anchors the widget.
        this.rootLayout = rootLayout
    }
}
