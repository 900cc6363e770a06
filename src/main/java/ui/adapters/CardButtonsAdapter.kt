/*
 * Binds a list of emoji-and-text answer buttons into RecyclerView rows and reports taps back by
 * position. onCreateViewHolder inflates the card button layout for every row and passes the
 * colours and click listener to the holder. onBindViewHolder writes the item's content and records
 * its position and answered state, and in chat format it restyles answered rows with an animated
 * tint and the text beside the icon. The holder's single click listener reads the fields set
 * during binding, so a tap only reports something meaningful after the row has been bound.
 */
package ui.adapters

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.renlera.sdk.R
import app.renlera.sdk.survey.model.SurveyFormat
import app.survey.events.WidgetViewButton
import event.callback.CardWidgetCallback
import event.callback.ItemClickListener
import com.vanniktech.emoji.EmojiTextView
import util.animation.ColorAnimator

/**
 * selected marks every row as answered, which also disables clicks on all of them, while format
 * only changes how binding styles a row. textColor and backgroundColor are colour strings for
 * Color.parseColor, and null skips that part of the styling.
 */
class CardButtonsAdapter(internal val items: ArrayList<WidgetViewButton>,
                                  internal val listener: CardWidgetCallback,
                                  private val viewListener: ItemClickListener,
                                  private val textColor: String?,
                                  private val backgroundColor: String?,
                                  private val selected: Boolean,
                                  private val format: SurveyFormat) : RecyclerView.Adapter<CardButtonsAdapter.CardButtonsViewHolder>() {

    override fun getItemCount(): Int = items.size

    /**
     * The id comes from the emoji and text joined by a space, so two buttons with identical emoji
     * and text share an id; RecyclerView consults it only when stable ids are enabled.
     */
    override fun getItemId(position: Int): Long = "${items[position].emoji} ${items[position].text}".hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardButtonsViewHolder {
        val viewFormat = SurveyFormat.CARD
        val responseLayer = LayoutInflater.from(parent.context).inflate(R.layout.view_renlera_widget_card_buttons_item, parent, false)
        return CardButtonsViewHolder(responseLayer, viewListener, textColor, backgroundColor)
    }


    override fun onBindViewHolder(holder: CardButtonsViewHolder, position: Int) {
        holder.iconView.text = items[position].emoji
        holder.textView.text = items[position].text
        holder.boundPosition = position
        // Either the adapter-wide flag or the item's own flag marks the row answered, and
        // handleClick reads this value to drop further taps.
        holder.clicked = selected || items[position].selected

        // In chat format an answered button is restyled as a bubble with the text beside the icon
        if (holder.clicked && format == SurveyFormat.CHAT) {
            holder.container.setBackgroundResource(R.drawable.renlera_widget_background)
            // The dimension resource is resolved to pixels and applied equally on all four sides
            // of the bubble.
            val padding = holder.view.resources.getDimensionPixelSize(R.dimen.renlera_widget_padding)
            holder.container.setPadding(padding, padding, padding, padding)
            // The bubble drawable's tint animates from the default background colour to this
            // colour, and a null colour leaves the drawable untinted.
            holder.backgroundColor?.also { backgroundColor ->
                ColorAnimator.animateViewColor(holder.container, backgroundColor)
            }
            // Color.parseColor throws IllegalArgumentException if the string is not a recognised
            // colour.
            holder.textColor?.also { textColor ->
                holder.textView.setTextColor(Color.parseColor(textColor))
            }
            holder.textView.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                19f
            )

            // Cloning copies the current constraints of centerLayer, so applying the set later
            // changes only the icon and text links edited below.
            val constraintSet = ConstraintSet().apply { clone(holder.centerLayer) }
            // Removing the icon's end link frees that side, so the text can be chained to the
            // icon's end instead.
            constraintSet.clear(R.id.renlera_widget_buttons_icon, ConstraintSet.END)
            // The 10 dp gap is converted to pixels and truncated; for example, density 2.75 gives
            // 27.5 and so a 27 px margin.
            constraintSet.connect(
                R.id.renlera_widget_buttons_text,
                ConstraintSet.START,
                R.id.renlera_widget_buttons_icon,
                ConstraintSet.END,
                (10 * holder.view.resources.displayMetrics.density).toInt()
            )
            // Aligns the text's top with the icon's top with no margin, so both start on the same
            // line.
            constraintSet.connect(
                R.id.renlera_widget_buttons_text,
                ConstraintSet.TOP,
                R.id.renlera_widget_buttons_icon,
                ConstraintSet.TOP,
                0
            )
            constraintSet.applyTo(holder.centerLayer)
        }
    }


    class CardButtonsViewHolder(val view: View,
                                viewListener: ItemClickListener,
                                val textColor: String?,
                                val backgroundColor: String?) : RecyclerView.ViewHolder(view) {
        val container: ConstraintLayout = view.findViewById(R.id.renlera_widget_buttons_container)
        val centerLayer: ConstraintLayout = view.findViewById(R.id.renlera_widget_buttons_center_layer)
        val textView: TextView = view.findViewById(R.id.renlera_widget_buttons_text)
        val iconView: EmojiTextView = view.findViewById(R.id.renlera_widget_buttons_icon)
        /**
         * Set on every bind, so a tap reports the row the holder currently shows even after
         * recycling.
         */
        var boundPosition = 0
        var clicked = false

        init {
            // The listener is attached once per holder and reads boundPosition and clicked at tap
            // time, not when the holder is created.
            container.setOnClickListener { view ->
                handleClick(this, viewListener, view)
            }
        }

        companion object {
            // Clicks are ignored once the item is answered
            private fun handleClick(
                buttonsHolder: CardButtonsViewHolder,
                viewListener: ItemClickListener,
                view: View
            ) {
                if (!buttonsHolder.clicked) {
                    viewListener.onItemClick(buttonsHolder.boundPosition)
                }
            }
        }
    }
}
