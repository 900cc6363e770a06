/*
 * Collects a free-text or email answer for a card question and passes it to a CardRatingCallback.
 * bind stores the parameters and listener and renders the HTML message. When the question type is
 * EMAIL it switches the input to an email variant, and it wires both the send button and the
 * keyboard's Done action to submitInput. submitInput rejects empty text, and for EMAIL questions
 * text that fails Patterns.EMAIL_ADDRESS, by showing an error on the field; otherwise it delivers
 * the text and hides the soft keyboard. The stored parameters decide validation, so bind must run
 * before input is submitted.
 */
package widget3

import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.Patterns
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import app.poweredby.PoweredByViewHelper
import app.renlera.sdk.R
import app.survey.events.QuestionType
import app.survey.events.WidgetViewParameters
import com.vanniktech.emoji.EmojiTextView
import event.callback.CardRatingCallback
import widget2.italicize

internal class SmileyTileView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var rootLayout: ConstraintLayout
    private lateinit var messageText: EmojiTextView

    private lateinit var inputEdit: EditText
    private lateinit var inputButton: AppCompatImageView

    // Null until bind; while it is null submitInput skips the callback.
    private var listener: CardRatingCallback? = null

    // Read by submitInput to pick the validation rule; while null only the empty check applies.
    private var parameters: WidgetViewParameters? = null

    init {
        val layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        layoutInflater.inflate(R.layout.view_renlera_card_widget_input, this, true)

        rootLayout = findViewById(R.id.renlera_card_input_layout_root)
        messageText = findViewById(R.id.renlera_message_text)
        inputEdit = findViewById(R.id.renlera_widget_input_edit)
        inputButton = findViewById(R.id.renlera_widget_input_button)
    }

    // The View argument is unused; the signature only matches View.OnClickListener for the method
    // reference in bind.
    private fun onSubmitClick(v: View) {
        submitInput()
    }

    // Only IME_ACTION_DONE submits; returning false in every case leaves the action to the
    // framework's default handling as well.
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitInput()
        }
        return false
    }

    fun bind(
        parameters: WidgetViewParameters,
        listener: CardRatingCallback,
        channelId: String,
        surveyId: String,
        light: Boolean,
        shouldPaddInset: Boolean
    ) {
        this.parameters = parameters
        this.listener = listener

        parameters.let { param ->
            val optMessage = param.message
            val optTextColor = param.textColor

            optMessage?.let { message ->
                messageText.text = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT)

                messageText.movementMethod = LinkMovementMethod.getInstance()

                // textColor is only used when there is a message; Color.parseColor throws
                // IllegalArgumentException on an unparseable string.
                optTextColor?.let { textColor ->
                    val parsedColor = Color.parseColor(textColor)
                    messageText.setTextColor(parsedColor)
                }
            }

            // Other question types keep the layout's icon, size, hint and input type.
            if (param.type == QuestionType.EMAIL) {
                inputButton.setImageResource(R.drawable.renlera_email)

                // 32dp square icon
                val width = (32 * resources.displayMetrics.density).toInt()

                // Assigning layoutParams back, rather than only mutating them, goes through
                // setLayoutParams, which requests a new layout with the new size.
                inputButton.layoutParams =
                        inputButton.layoutParams.apply {
                            this.width = width
                            this.height = width
                        }

                // The hint string is passed through italicize and then parsed as HTML, so the hint
                // shows as styled text rather than raw markup.
                inputEdit.hint =
                        HtmlCompat.fromHtml(
                                (resources.getString(R.string.renlera_input_email_hint)).italicize(),
                                HtmlCompat.FROM_HTML_MODE_COMPACT
                        )

                // The email variation lets the keyboard offer an email-oriented layout for this
                // field.
                inputEdit.inputType = (InputType.TYPE_CLASS_TEXT
                        or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            }
        }

        inputButton.setOnClickListener(this::onSubmitClick)
        inputEdit.setOnEditorActionListener(this::onEditorAction)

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

    // Returns whether the answer was sent; both callers ignore the result.
    private fun submitInput(): Boolean {
        // Empty input stops here for every question type, before any email check.
        if (inputEdit.text == null || inputEdit.text.isEmpty()) {
            inputEdit.error = resources.getString(R.string.renlera_input_empty_error)
            return false
        }

        parameters?.let { parameter ->
            val type = parameter.type

            if (type == QuestionType.EMAIL) {
                if (!Patterns.EMAIL_ADDRESS.matcher(inputEdit.text.toString()).matches()) {
                    inputEdit.error = resources.getString(R.string.renlera_input_email_error)
                    return false
                }
            }
        }

        // Reached only after validation passes; the keyboard is hidden after the callback, using
        // this view's window token.
        listener?.onTextAnswer(inputEdit.text.toString())
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
        return true
    }
}
