/*
 * A free-text or email answer field for a survey card. bind stores the parameters and callback and
 * styles the button and hint for email questions. It then either shows the stored answer or wires
 * the button and the keyboard's Done action to submit. submit rejects empty text and, for email
 * questions, text that fails the address pattern, tinting the border red. On success it replaces
 * the field with the sent text, reports it through onTextAnswer and hides the keyboard. Any later
 * edit restores the accent colour from the parameters, which clears the red tint.
 */
package widget2

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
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
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.text.HtmlCompat
import util.animation.ColorAnimator
import app.renlera.sdk.R
import event.callback.CardRatingCallback
import app.survey.events.QuestionType
import app.survey.events.WidgetViewParameters

internal class InputWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var container: ConstraintLayout
    lateinit var editText: EditText
    lateinit var button: AppCompatImageView
    private lateinit var textView: TextView
    private var parameters: WidgetViewParameters? = null
    /**
     * In bind, the button is tinted only when the background colour string differs from this exact
     * value.
     */
    private val defaultColor = "#FFFFFF"
    /**
     * Passed to setAccentColor whenever validation fails.
     */
    private val errorColor = "#FF0000"

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.view_renlera_widget_input, this, true)
        container = findViewById(R.id.renlera_widget_input_container)
        editText = findViewById(R.id.renlera_widget_input_edit)
        button = findViewById(R.id.renlera_widget_input_button)
        textView = findViewById(R.id.renlera_widget_input_textview)

        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Re-applies the accent colour on every change; before bind the parameters are null
            // and nothing happens.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                parameters?.backgroundColor?.let { setAccentColor(it) }
            }
        })
    }

    private var listener: CardRatingCallback? = null

    /**
     * Replaces the input and button with a plain text view showing the given answer, in the
     * parameters' text colour.
     */
    private fun setTextSentStyle(text: String) {
        textView.text = text
        editText.visibility = GONE
        button.visibility = GONE
        parameters?.textColor?.let { textView.setTextColor(Color.parseColor(it)) }
        parameters?.backgroundColor?.let {
            // Layer 0 gets the fill here and setAccentColor tints layer 1, so the container
            // background must be a LayerDrawable with at least two layers.
            val filledBackground = container.background as LayerDrawable
            ColorAnimator.applyDrawableColor(context, filledBackground.getDrawable(0), it)
        }
    }

    private fun onButtonClick(view: View) {
        submit()
    }

    /**
     * Always returns false, so the action is not consumed and the editor's default handling still
     * runs after submit.
     */
    fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submit()
        }

        return false
    }

    /**
     * Checks run in order: empty first, then the email pattern. Either failure returns false
     * before any styling, callback or keyboard change.
     */
    private fun submit(): Boolean {
        if (editText.text.isNullOrEmpty()) {
            setAccentColor(errorColor)
            return false
        }

        // Only email questions get the pattern check; other types accept any non-empty text.
        if (parameters?.type == QuestionType.EMAIL) {
            if (!Patterns.EMAIL_ADDRESS.matcher(editText.text.toString()).matches()) {
                setAccentColor(errorColor)
                return false
            }
        }

        // The text is shown as sent before the listener is told, and the keyboard is hidden last.
        setTextSentStyle(editText.text.toString())
        listener?.onTextAnswer(editText.text.toString())
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(this.windowToken, 0)
        return true
    }

    fun bind(parameters: WidgetViewParameters, listener: CardRatingCallback) {
        this.parameters = parameters
        this.listener = listener

        if (parameters.type == QuestionType.EMAIL) {
            button.setImageResource(R.drawable.renlera_email)
            // Converts 32 dp to pixels, e.g. 64 px at a density of 2.0.
            val dp: Int = (32 * resources.displayMetrics.density).toInt()
            button.layoutParams = button.layoutParams.apply {
                width = dp
                height = dp
            }

            val hint = resources.getString(R.string.renlera_input_email_hint)
            editText.hint = HtmlCompat.fromHtml(hint.italicize(), HtmlCompat.FROM_HTML_MODE_COMPACT)
            editText.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or
                    InputType.TYPE_CLASS_TEXT
        } else {
            parameters.backgroundColor?.let {
                // A plain string comparison, so only the exact "#FFFFFF" skips the tint.
                if (it != defaultColor) button.setColorFilter(Color.parseColor(it), PorterDuff.Mode.SRC_IN)
            }
        }

        // An answered question shows its stored text and gets no click or editor listeners, so it
        // cannot be submitted again. A null answeredText leaves the empty field in place, still
        // without listeners.
        if (parameters.isAnswered) {
            parameters.answeredText?.let(::setTextSentStyle)
        } else {
            button.setOnClickListener(::onButtonClick)
            editText.setOnEditorActionListener(::onEditorAction)
        }

        // Applied last, so the border starts in the parameters' background colour.
        parameters.backgroundColor?.let {
            setAccentColor(it)
        }
    }

    /**
     * Tints layer 1 with SRC_ATOP, so only that shape's drawn pixels take the colour. The string
     * must be one Color.parseColor accepts, such as "#FF0000".
     */
    fun setAccentColor(it: String?) {
        val filledBackground = container.background as LayerDrawable
        val shapeBackground = filledBackground.getDrawable(1)
        shapeBackground.colorFilter = BlendModeColorFilterCompat
            .createBlendModeColorFilterCompat(Color.parseColor(it), BlendModeCompat.SRC_ATOP)
    }
}
