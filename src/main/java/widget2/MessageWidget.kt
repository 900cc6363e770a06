/*
 * A chat message bubble that shows either a typing indicator or a message with an icon, title,
 * subtitle and HTML text. setText, setTitle and setSubtitle fill the text views, while showState
 * loads the icon and picks the state. typingMode is shared with TypingAnimationCallback, which
 * restarts the typing animation only while it is true. Calling showState with isTyping false
 * therefore ends the loop after the current run. The expanded state enlarges the icon, caps the
 * text width and moves the text below the icon; the collapsed state hides the title group.
 */
package widget2

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.text.HtmlCompat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import app.renlera.sdk.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.vanniktech.emoji.EmojiTextView
import app.glide.GlideRequestManager
import java.util.concurrent.atomic.AtomicBoolean

internal class MessageWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    lateinit var text: EmojiTextView
    lateinit var title: AppCompatTextView
    lateinit var subtitle: AppCompatTextView
    lateinit var titleGroup: Group
    lateinit var defaultGroup: Group
    lateinit var icon: ImageView
    lateinit var typingIndicator: ImageView
    /**
     * Read by TypingAnimationCallback each time the typing animation ends, to decide whether to
     * start it again.
     */
    var typingMode = AtomicBoolean(false)

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.view_renlera_widget_message, this, true)
        text = findViewById(R.id.renlera_message_text)
        title = findViewById(R.id.renlera_message_title)
        subtitle = findViewById(R.id.renlera_message_subtitle)
        titleGroup = findViewById(R.id.renlera_message_title_group)
        defaultGroup = findViewById(R.id.renlera_message_default_group)
        icon = findViewById(R.id.renlera_message_icon)
        typingIndicator = findViewById(R.id.renlera_message_typing)
    }

    fun setText(text: String) {
        // HTML is parsed in compact mode, and LinkMovementMethod makes links in it tappable.
        this.text.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
        this.text.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setTitle(title: String) {
        this.title.text = title
    }

    fun setSubtitle(subtitle: String) {
        this.subtitle.text = subtitle
    }

    /**
     * The icon is loaded in every state, center-cropped and then rounded with a 25 px corner
     * radius.
     */
    fun showState(expanded: Boolean, iconUrl: String?, isTyping: Boolean) {
        (Glide
            .with(this) as GlideRequestManager)
            .loadStringAsDrawable(iconUrl)
            .transforms(CenterCrop(), RoundedCorners(25))
            .into(icon)

        // Set before the animation starts, so its end callback sees the current mode.
        typingMode.set(isTyping)
        if (isTyping) {
            defaultGroup.visibility = GONE
            titleGroup.visibility = GONE
            typingIndicator.visibility = VISIBLE

            // If the drawable cannot be created, the chain stops and nothing is shown or started.
            // Otherwise the callback registered after start replays the animation on each end.
            AnimatedVectorDrawableCompat.create(context, R.drawable.renlera_typing_anim)?.also {
                typingIndicator.setImageDrawable(it)
            }?.also { anim ->
                anim.start()
                anim.registerAnimationCallback(TypingAnimationCallback(this, anim))
            }
        } else {
            typingIndicator.visibility = GONE
            defaultGroup.visibility = VISIBLE
            titleGroup.visibility = VISIBLE

            // The expanded state sizes the icon from the expanded-width dimension for both width
            // and height.
            if (expanded) {
                val layoutParams = icon.layoutParams
                val iconSize = resources.getDimensionPixelSize(R.dimen.renlera_icon_width_expanded)
                layoutParams.width = iconSize
                layoutParams.height = iconSize
                icon.layoutParams = layoutParams

                // Caps the text at 240 dp, e.g. 720 px at a density of 3.0.
                text.maxWidth = (240 * resources.displayMetrics.density).toInt()

                // Pins the text's start to the root's start and its top 10 dp below the icon, so
                // the text moves under the enlarged icon.
                val root = findViewById<ConstraintLayout>(R.id.renlera_message_layout_root)
                val set = ConstraintSet().apply {
                    clone(root)
                    connect(
                        R.id.renlera_message_text,
                        ConstraintSet.START,
                        R.id.renlera_message_layout_root,
                        ConstraintSet.START,
                        0,
                    )
                    connect(
                        R.id.renlera_message_text,
                        ConstraintSet.TOP,
                        R.id.renlera_message_icon,
                        ConstraintSet.BOTTOM,
                        (10 * resources.displayMetrics.density).toInt(),
                    )
                }

                set.applyTo(root)
            } else {
                // The title group was made visible just above, so only the default group stays
                // shown when collapsed.
                titleGroup.visibility = GONE
            }
        }
    }
}
