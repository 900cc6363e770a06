/*
 * Renders a card question as a row of score buttons and reports the single answer the user picks.
 * bind takes the widget parameters and may reverse the button order for NPS on small screens. It
 * hands a copy of the buttons to a ScoreAdapter shown in the RecyclerView, then styles the message
 * and powered-by views. The adapter calls back into onItemClick, which maps the display position
 * to the answer value through the reversed flag, collapses the list to the chosen item and
 * notifies the adapter's listener. bind must run before any click, since the adapter only exists
 * after it.
 */
package widget3

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.poweredby.PoweredByViewHelper
import app.renlera.sdk.R
import app.renlera.sdk.survey.model.SurveyFormat
import app.survey.events.QuestionType
import app.survey.events.WidgetViewButton
import app.survey.events.WidgetViewParameters
import com.vanniktech.emoji.EmojiTextView
import event.callback.CardWidgetCallback
import event.callback.ItemClickListener
import java.util.concurrent.atomic.AtomicBoolean
import ui.adapters.ScoreAdapter

internal class RatingTileView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ItemClickListener {

    private lateinit var rootLayout: ConstraintLayout
    private lateinit var messageText: EmojiTextView
    private lateinit var scoreRecycler: RecyclerView

    private var adapter: ScoreAdapter? = null

    // Set on the first accepted click and not cleared anywhere here, so every later click on this
    // view is ignored.
    private val clickGuard = AtomicBoolean(false)
    // Set by bind when the order was flipped; onItemClick reads it to turn a display position back
    // into the answer value.
    private var reversed = false

    init {
        val layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        layoutInflater.inflate(R.layout.view_renlera_card_widget_score, this, true)

        rootLayout = findViewById(R.id.renlera_card_score_layout_root)
        messageText = findViewById(R.id.renlera_message_text)
        scoreRecycler = findViewById(R.id.renlera_widget_score_recycler_view)
    }

    fun bind(
        parameters: WidgetViewParameters,
        widgetActionListener: CardWidgetCallback,
        channelId: String,
        surveyId: String,
        light: Boolean,
        shouldPaddInset: Boolean
    ) {
        // Unchecked cast; from here on the list is treated as WidgetViewButton items.
        var buttons = parameters.buttonList as List<WidgetViewButton>

        // On small screens the NPS scale is shown in reverse order
        if (!resources.getBoolean(R.bool.renlera_large_screen) &&
                        parameters.type == QuestionType.NPS
        ) {
            // Display positions now run backwards; onItemClick maps them back using reversed.
            buttons = buttons.reversed()
            reversed = true
        }

        // The adapter gets its own ArrayList because onItemClick clears and refills its items.
        adapter =
                ScoreAdapter(
                        ArrayList(buttons),
                        widgetActionListener,
                        this,
                        parameters.backgroundColor,
                        parameters.isAnswered,
                        SurveyFormat.CARD
                )

        // Stable ids let the RecyclerView match item views by id rather than by position across
        // the full notify in onItemClick.
        adapter?.setHasStableIds(true)

        scoreRecycler.adapter = adapter

        val optMessage = parameters.message
        val optTextColor = parameters.textColor

        // Text colour is only applied when a message is present; an unparseable textColor makes
        // Color.parseColor throw IllegalArgumentException.
        optMessage?.let { msg ->
            messageText.text = HtmlCompat.fromHtml(msg, HtmlCompat.FROM_HTML_MODE_COMPACT)

            // LinkMovementMethod makes the anchors produced from the HTML clickable.
            messageText.movementMethod = LinkMovementMethod.getInstance()

            optTextColor?.let { textColor ->
                val parsedColor = Color.parseColor(textColor)
                messageText.setTextColor(parsedColor)
            }
        }

        val backgroundColor = parameters.backgroundColor
        val poweredBy = findViewById<View>(R.id.renleraPoweredBy)
        PoweredByViewHelper
                .applyPoweredByStyle(
                        light,
                        channelId,
                        surveyId,
                        context,
                        backgroundColor,
                        poweredBy
                )

        applyInsetsIfNeeded(shouldPaddInset, rootLayout)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(value: Int) {
        // Only the first click counts; the chosen item is then shown alone
        if (clickGuard.get().not()) {
            clickGuard.set(true)
            adapter?.run {
                // Example: with 11 NPS buttons reversed, tapping display position 0 gives 11 - 1 -
                // 0 = 10. The size is read here, before items is cleared below.
                val finalValue = if (reversed) items.size - 1 - value else value
                // items is already in display order, so the raw position indexes the tapped
                // button; the result of select() becomes the only item left.
                val selected = items[value].select()
                items.clear()
                items.add(selected)
                listener.onOptionSelected(finalValue)
            }
            // The list went from many items to one, so a full data-set notification is used
            // instead of per-item ones.
            adapter?.notifyDataSetChanged()
        }
    }
}
