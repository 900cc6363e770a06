/*
 * Shows a card message with a list of answer buttons and reports the first button tapped. bindData
 * builds a CardButtonsAdapter over a copy of the parameters' buttons, with this view as its click
 * listener. It also renders the HTML message, applies the powered-by styling and adds
 * navigation-bar padding when asked. A tap reaches onItemClick, which shrinks the adapter's items
 * to the selected button and passes its position to the adapter's listener. A tap before bindData
 * finds no adapter.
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
import app.survey.events.WidgetViewButton
import app.survey.events.WidgetViewParameters
import com.vanniktech.emoji.EmojiTextView
import event.callback.CardWidgetCallback
import event.callback.ItemClickListener
import java.util.concurrent.atomic.AtomicBoolean
import ui.adapters.CardButtonsAdapter
import ui.NavigationBarSize

class ChoiceTileView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ItemClickListener {

    lateinit var buttonsRecycler: RecyclerView
    lateinit var messageText: EmojiTextView
    lateinit var buttonsRoot: ConstraintLayout
    var adapter: CardButtonsAdapter? = null
    /**
     * The first tap sets it, and nothing in this class clears it, so a later bindData does not
     * re-enable taps.
     */
    private var selectionLocked = AtomicBoolean(false)

    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_renlera_card_widget_buttons, this, true)
        buttonsRoot = findViewById(R.id.renlera_card_buttons_layout_root)!!
        messageText = findViewById(R.id.renlera_message_text)!!
        buttonsRecycler = findViewById(R.id.renlera_widget_buttons_recycler_view)!!
    }

    fun bindData(
        parameters: WidgetViewParameters,
        listener: CardWidgetCallback,
        channelId: String,
        surveyId: String,
        hasPoweredBy: Boolean,
        navBar: Boolean,
    ) {

        // The list stays hidden while it jumps to its last item and back. Both actions wait 300 ms
        // and run in the order posted, so the scroll back to 0 happens before the list shows.
        buttonsRecycler.visibility = View.INVISIBLE
        val initialButtons: List<WidgetViewButton> = parameters.buttonList as List<WidgetViewButton>
        // ArrayList copies the list, so the adapter's clear and add in onItemClick never touch
        // parameters.buttonList.
        adapter = CardButtonsAdapter(
            ArrayList(initialButtons),
            listener,
            this,
            parameters.textColor,
            parameters.backgroundColor,
            parameters.isAnswered,
            SurveyFormat.CARD
        )
        adapter?.apply {
            // This must happen before the adapter is attached, because setHasStableIds throws once
            // the adapter has observers.
            setHasStableIds(true)
        }
        buttonsRecycler.adapter = adapter
        // With 4 buttons, this scrolls to index 3 first; the posted action then returns to 0.
        buttonsRecycler.scrollToPosition(initialButtons.size - 1)
        buttonsRecycler.postDelayed({ buttonsRecycler.scrollToPosition(0) }, 300)
        buttonsRecycler.postDelayed({ buttonsRecycler.visibility = View.VISIBLE }, 300)
        parameters.message?.let {
            // The message is parsed as compact HTML, and LinkMovementMethod makes any links in it
            // tappable.
            messageText.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT)
            messageText.movementMethod = LinkMovementMethod.getInstance()
            // Color.parseColor throws on a string it cannot parse.
            parameters.textColor?.let { color ->
                messageText.setTextColor(Color.parseColor(color))
            }
        }
        PoweredByViewHelper.applyPoweredByStyle(
            hasPoweredBy,
            channelId,
            surveyId,
            context,
            parameters.backgroundColor,
            this.findViewById(R.id.renleraPoweredBy)
        )

        if (navBar) {
            buttonsRoot.apply {
                // The bottom padding becomes the navigation bar height, and the other three sides
                // keep their current padding.
                val height = NavigationBarSize.getNavigationBarHeight(context)
                setPadding(paddingLeft, paddingTop, paddingRight, height)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(position: Int) {
        // Only the first tap counts; it sets selectionLocked, so later taps are ignored.
        if (!selectionLocked.get()) {
            selectionLocked.set(true)
            adapter?.let {
                // position indexes the adapter's items and is passed on unchanged, with no
                // mirroring as in ScoreWidget. The item is read before the clear below.
                val selection = it.items[position].select()
                it.items.clear()
                it.items.add(selection)
                it.listener.onOptionSelected(position)
            }
            adapter?.notifyDataSetChanged()
        }
    }
}
