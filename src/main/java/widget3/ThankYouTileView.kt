/*
 * Shows the closing thank-you card: an HTML message with clickable, bold links and a next button
 * whose tap is forwarded to a CardCloseListener's onNext. bind stores the listener and renders the
 * message. It then tints the text, button and arrow from the two optional colour strings, each
 * left at the layout's default when null. The click handler is wired once in init but does nothing
 * until bind supplies the listener.
 */
package widget3

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.text.HtmlCompat
import app.poweredby.PoweredByViewHelper
import app.renlera.sdk.R
import com.vanniktech.emoji.EmojiTextView
import event.callback.CardCloseListener

internal class ThankYouTileView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var rootLayout: ConstraintLayout
    private lateinit var messageText: EmojiTextView
    private lateinit var nextButton: TextView
    private lateinit var nextArrow: ImageView
    private var cardActionListener: CardCloseListener? = null

    init {
        val layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        layoutInflater.inflate(R.layout.view_renlera_card_widget_message, this, true)

        rootLayout = findViewById(R.id.renlera_card_message_layout_root)
        messageText = findViewById(R.id.renlera_message_text)
        nextArrow = findViewById(R.id.renlera_next_arrow)
        nextButton = findViewById(R.id.renlera_next_button)

        nextButton.setOnClickListener(this::onNextClick)
    }

    // The View argument only matches the View.OnClickListener shape for the method reference in
    // init.
    private fun onNextClick(v: View) {
        cardActionListener?.onNext()
    }

    fun bind(
        cardActionListener: CardCloseListener,
        text: String,
        thankYouBackgroundColor: String?,
        buttonColor: String?,
        channelId: String,
        surveyId: String,
        light: Boolean,
        shouldPaddInset: Boolean
    ) {
        this.cardActionListener = cardActionListener

        // Links are shown in bold
        val formattedMessage =
                text
                        .replace("</a>".toRegex(), "</a></b>")
                        .replace("<a ".toRegex(), "<b><a ")
        val spannedMessage =
                HtmlCompat.fromHtml(formattedMessage, HtmlCompat.FROM_HTML_MODE_COMPACT)
        messageText.text = spannedMessage
        messageText.movementMethod = LinkMovementMethod.getInstance()
        // The same thankYouBackgroundColor colours the message text, its links and, below, the
        // next button's background.
        thankYouBackgroundColor?.let { color ->
            val textColor = Color.parseColor(color)
            messageText.setTextColor(textColor)
            messageText.setLinkTextColor(textColor)
        }

        // parseColor throws IllegalArgumentException if buttonColor cannot be parsed; a null one
        // keeps the layout's colours.
        buttonColor?.let { nextButton.setTextColor(Color.parseColor(it)) }
        // SRC_ATOP draws the colour only over the background drawable's opaque pixels, so the
        // button keeps its shape.
        thankYouBackgroundColor?.let { color ->
            nextButton.background.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            Color.parseColor(color),
                            BlendModeCompat.SRC_ATOP
                    )
        }

        // The arrow icon follows buttonColor, matching the button text set above.
        buttonColor?.let { color ->
            nextArrow.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            Color.parseColor(color),
                            BlendModeCompat.SRC_ATOP
                    )
        }

        val poweredBy = findViewById<View>(R.id.renleraPoweredBy)
        // buttonColor, not a background colour, is the colour handed to the powered-by styling in
        // this tile.
        PoweredByViewHelper
                .applyPoweredByStyle(
                        light,
                        channelId,
                        surveyId,
                        context,
                        buttonColor,
                        poweredBy
                )

        applyInsetsIfNeeded(shouldPaddInset, rootLayout)
    }
}
