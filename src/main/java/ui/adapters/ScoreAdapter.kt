/*
 * Shows a row of emoji score options in a RecyclerView and reports taps by position. The inflated
 * layout depends on the survey format. Binding sets the emoji, the position and the answered flag
 * that the holder's click listener checks before reporting a tap. Outside card format, an answered
 * score gets a larger emoji, and its container highlight animates toward textColor.
 */
package ui.adapters

import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.renlera.sdk.R
import app.renlera.sdk.survey.model.SurveyFormat
import app.survey.events.WidgetViewButton
import event.callback.CardWidgetCallback
import event.callback.ItemClickListener
import com.vanniktech.emoji.EmojiTextView
import util.animation.ColorAnimator

class ScoreAdapter(
    internal val items: ArrayList<WidgetViewButton>,
    internal val listener: CardWidgetCallback,
    private val viewListener: ItemClickListener,
    private val textColor: String?,
    private val selected: Boolean,
    private val format: SurveyFormat
    ) : RecyclerView.Adapter<ScoreAdapter.ScoreViewHolder>() {
    override fun getItemCount(): Int = items.size

    /**
     * The id comes from the emoji alone, so two options with the same emoji share an id.
     */
    override fun getItemId(position: Int): Long {
        return items[position].emoji.hashCode().toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScoreViewHolder {
        // CARD format uses the card score layout, and every other format uses the plain score
        // layout.
        val responseLayer = if (format == SurveyFormat.CARD) {
            LayoutInflater.from(parent.context).inflate(R.layout.view_renlera_widget_card_score_item, parent, false)
        } else {
            LayoutInflater.from(parent.context).inflate(R.layout.view_renlera_widget_score_item, parent, false)
        }
        return ScoreViewHolder(responseLayer, viewListener, textColor)
    }

    override fun onBindViewHolder(holder: ScoreViewHolder, position: Int) {
        holder.iconView.text = items[position].emoji
        holder.boundPosition = position
        // The adapter-wide flag marks every score answered at once, which also blocks all of their
        // clicks.
        holder.clicked = selected || items[position].selected

        // Card format keeps the unanswered look even once a score is answered.
        if (holder.clicked && format != SurveyFormat.CARD) {
            // The answered emoji size is read from a dimension resource.
            holder.iconView.setEmojiSizeRes(R.dimen.renlera_widget_score_answered_text_size, true)
            holder.textColor?.also { color ->
                // The second layer of the container background carries the highlight colour
                val gradient = holder.container.background as LayerDrawable
                ColorAnimator.applyDrawableColor(
                    holder.container.context,
                    gradient.getDrawable(1),
                    color
                )
            }
        }
    }

    class ScoreViewHolder(
        view: View,
        viewListener: ItemClickListener,
        val textColor: String?
        ) : RecyclerView.ViewHolder(view) {
        val container: ConstraintLayout = view.findViewById(R.id.renlera_widget_score_container)
        val iconView: EmojiTextView = view.findViewById(R.id.renlera_widget_score_icon)
        /**
         * Set on every bind, so a tap reports the row this recycled holder currently shows.
         */
        var boundPosition = 0
        var clicked = false

        init {
            // Attached once per holder, the listener reads clicked and boundPosition only when
            // tapped.
            container.setOnClickListener { view ->
                handleClick(this, viewListener, view)
            }
        }

        companion object {
            // Clicks are ignored once the score is answered
            private fun handleClick(
                scoreViewHolder: ScoreViewHolder,
                viewListener: ItemClickListener,
                view: View
            ) {
                if (!scoreViewHolder.clicked) {
                    viewListener.onItemClick(scoreViewHolder.boundPosition)
                }
            }
        }
    }
}
