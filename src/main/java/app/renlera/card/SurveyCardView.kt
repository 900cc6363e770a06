/*
 * Shows survey questions as cards stacked inside a FrameLayout and passes the user's answers to
 * the injected SurveyActionController. Construction inflates the layout, injects dependencies and
 * submits the session. setSurveyInfo stores the ids and flags that addWidget later hands to each
 * tile, so until it runs the tiles get the null-backed defaults and false flags. addWidget picks a
 * tile view by question type, and addWidgetTile wraps it in a CardTileView, keeps the previous
 * tile at index 0 and slides the new one in. Drag, snap and stacking move the back tile, and every
 * close path ends in removeDelayed, which dismisses the display and detaches the view.
 */
package app.renlera.card

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.get
import app.glide.GlideRequestManager
import app.injection.wrapper.SurveyActionController
import app.renlera.sdk.R
import app.survey.callbacks.SurveyController
import app.survey.callbacks.SurveyView
import app.survey.events.QuestionType
import app.survey.events.WidgetViewParameters
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import javax.inject.Inject
import di.AppComponent
import di.AppComponentImpl
import rating.AppRatingPrompt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import event.callback.CardActionCallback
import event.callback.CardCloseListener
import event.callback.CardMoveListener
import event.callback.CardRatingCallback
import event.callback.CardWidgetCallback
import event.callback.TileAnimListener
import widget3.CardTileView
import widget3.ChoiceTileView
import widget3.RatingTileView
import widget3.SmileyTileView
import widget3.TextTileView
import widget3.TileAnimatorListener
import widget3.ThankYouTileView
import java.lang.ref.WeakReference
import kotlin.math.abs
import util.animation.ColorAnimator

@SuppressLint("ViewConstructor")
class SurveyCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleArr: Int = 0
) : FrameLayout(context, attrs, defStyleArr), SurveyView, ActivityListener, CardCloseListener,
    CardMoveListener, CardWidgetCallback, CardRatingCallback, CardActionCallback,
    CardTileView.TileStateListener, TileAnimListener {

    /** Variable initialisation */
    @Inject
    lateinit var liveSurveyController: SurveyActionController

    /**
     * Shown by onActivity and dismissed by removeSelf when the card goes away.
     */
    @Inject
    lateinit var display: SurveyController

    /**
     * Used only for APPSTORE_RATING questions, and only while the activity reference is still
     * alive.
     */
    @Inject
    lateinit var appRating: AppRatingPrompt

    /**
     * Null until setSurveyInfo runs, so addWidget passes these through orEmpty() rather than as
     * nullable values.
     */
    private var channelId: String? = null
    private var surveyId: String? = null
    /**
     * Passed to the rating and smiley tiles as their light argument.
     */
    private var isPreview: Boolean = false
    /**
     * Read on every addWidget call and passed to each tile, and also copied into each
     * CardTileView's navBarEnabled.
     */
    private var isFullScreen: Boolean = false
    /**
     * Holds the tiles. The newest tile is always the last child, and any previous tile sits at
     * index 0 as the back tile.
     */
    private val cardContainer: FrameLayout
    /**
     * Held weakly so the card does not keep the activity alive. It is set in onActivity and read
     * when the rating prompt is shown.
     */
    private var activityRef: WeakReference<Activity>? = null
    /** End of variable initialisation */

    // region View customisation

    init {
        // The layout must be inflated before findViewById below can find the container root.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(app.renlera.sdk.R.layout.view_renlera_cards, this, true)

        cardContainer = findViewById(app.renlera.sdk.R.id.renlera_card_root)

        //Inject the dependencies
        (AppComponent.ComponentHolder.component as AppComponentImpl).inject(this)

        // Runs after injection because calling a lateinit property before inject would throw
        // UninitializedPropertyAccessException. The cast on the line above also needs
        // ComponentHolder.component to hold an AppComponentImpl.
        liveSurveyController.submitSession()
    }

    /** Card located on bottom-left position on large screen */
    private fun setPositionLeft(params: LayoutParams) {
        params.gravity = Gravity.BOTTOM or Gravity.START
    }

    /** Card located on bottom-center position on large screen */
    private fun setPositionCenter(params: LayoutParams) {
        params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    }

    // endregion

    /** Survey lifecycle */
    override fun setSurveyInfo(
        channelId: String,
        surveyId: String,
        isPreview: Boolean,
        isFullScreen: Boolean
    ) {
        // The stored values are read again on each later addWidget call, so tiles added before a
        // new call keep the values they were bound with.
        this.channelId = channelId
        this.surveyId = surveyId
        this.isPreview = isPreview
        this.isFullScreen = isFullScreen;
    }

    override fun addWidget(widgetParameters: WidgetViewParameters) {
        // Question types not listed here add nothing and leave the card unchanged.
        when (widgetParameters.type) {
            QuestionType.MESSAGE -> {
                ThankYouTileView(context).apply {
                    bind(
                        this@SurveyCardView,
                        widgetParameters.text,
                        widgetParameters.textColor,
                        widgetParameters.backgroundColor,
                        channelId.orEmpty(),
                        surveyId.orEmpty(),
                        isPreview,
                        isFullScreen
                    )
                }.run {
                    addWidgetTile(this, widgetParameters)
                }
            }
            QuestionType.APPSTORE_RATING -> {
                // No tile is added here. The survey is closed first, and the prompt is shown only
                // if the weakly held activity has not been collected.
                onCloseSurvey()
                activityRef?.get()?.let { appRating.show(it) }
            }
            QuestionType.BUTTONS -> {
                ChoiceTileView(context).apply {
                    bindData(
                        widgetParameters,
                        this@SurveyCardView,
                        channelId.orEmpty(),
                        surveyId.orEmpty(),
                        isPreview,
                        isFullScreen
                    )
                }.let {
                    addWidgetTile(it, widgetParameters)
                }
            }
            // Both score and NPS questions use the same rating tile.
            QuestionType.SCORE, QuestionType.NPS -> {
                RatingTileView(context).apply {
                    bind(widgetParameters, this@SurveyCardView, channelId.orEmpty(), surveyId.orEmpty(), light = isPreview,
                        isFullScreen)
                }.let {
                    addWidgetTile(it, widgetParameters)
                }
            }
            // Both free-text and email questions use the smiley tile.
            QuestionType.INPUT, QuestionType.EMAIL -> {
                SmileyTileView(context).apply {
                    bind(widgetParameters, this@SurveyCardView, channelId.orEmpty(), surveyId.orEmpty(), light = isPreview,
                        isFullScreen)
                }.let {
                    addWidgetTile(it, widgetParameters)
                }
            }
            QuestionType.END -> {
                TextTileView(context).apply {
                    // The listener is bound before the tile is added, and the tile is added from
                    // inside apply rather than from a following let.
                    bindListener(this@SurveyCardView, isFullScreen)
                    addWidgetTile(this, widgetParameters)
                }
            }
            else -> {
                /* No default */
            }
        }
    }

    override fun addWidgets(widgetParametersList: List<WidgetViewParameters>) {
        // Only the last element is rendered. An empty list makes last() throw
        // NoSuchElementException, so callers must pass at least one element.
        addWidget(widgetParametersList.last())
    }

    // keeps the activity and shows the card through the display
    override fun onActivity(activity: Activity) {
        // Stored before display.show so the activity is available when an APPSTORE_RATING question
        // arrives later.
        activityRef = WeakReference(activity)
        display.show(this)
    }

    override fun onRestore() {
        liveSurveyController.showWidgets()
    }

    override fun onCloseSurvey() {
        // Tells the controller to close with false, then detaches the card after the delay in
        // removeDelayed. onWidgetDismissed follows the same path.
        liveSurveyController.closeSurvey(false)
        removeDelayed()
    }

    override fun onNext() {
        // Each call builds a new IO-dispatcher scope for sending the last widget.
        liveSurveyController.sendLastWidget(CoroutineScope(Dispatchers.IO))
    }
    // end of Survey Lifecycle

    /** User actions */
    override fun onOptionSelected(rating: Int) {
        liveSurveyController.selectOption(rating)
    }

    override fun onTextAnswer(userText: String) {
        liveSurveyController.saveTextAnswer(userText)
    }

    override fun onDrag(offset: Float) {
        // Needs a back tile. A single tile means there is nothing to follow the drag.
        if (cardContainer.childCount > 1) {
            val backTileView = cardContainer[0] as CardTileView
            // The back tile follows the drag at a reduced rate. For example, an offset of 100 with
            // a collapseRatio of 0.5 moves it 50 pixels.
            backTileView.rootLayout.y = offset * backTileView.collapseRatio
        }
    }

    override fun onSnap(isExpanded: Boolean) {
        if (cardContainer.childCount > 1) {
            val backTileView = cardContainer[0] as CardTileView
            if (isExpanded) {
                // Move the tile to origin
                backTileView.rootLayout.y = 0F
            } else {
                // Shift the tile
                backTileView.rootLayout.y =
                    (backTileView.maxHeight + backTileView.dragThreshold +
                            abs(backTileView.startOffset!!))
            }
        }
    }

    override fun onWidgetDismissed() {
        liveSurveyController.closeSurvey(false)
        removeDelayed()
    }
    /** End of user actions */

    // region UI Animations

    /** Add new Widget tile on card and styles the newly added tile */
    private fun addWidgetTile(view: View, widgetParameters: WidgetViewParameters) {
        // Index of the back tile in cardContainer.
        val backView = 0
        var topMargin = 0

        // Before the new tile is added, the oldest child is dropped, so the previous front tile
        // becomes the back tile.
        if (cardContainer.childCount > 1) {
            cardContainer.removeViewAt(backView)
        }

        val widgetView = CardTileView(context).apply {
            closeListener = this@SurveyCardView
            dragListener = this@SurveyCardView
            callback = this@SurveyCardView
            navBarEnabled = this@SurveyCardView.isFullScreen;
            // Loads the icon through the cast request manager, with center crop and 16-pixel
            // rounded corners.
            widgetParameters.iconUrl?.let {
                (Glide.with(this) as GlideRequestManager).loadStringAsDrawable(it)
                    .transform(CenterCrop(), RoundedCorners(16))
                    .into(messageIcon)
            }

            widgetParameters.title?.let { titleView.text = it }
            widgetParameters.subtitle?.let { subtitleView.text = it }
            widgetParameters.backgroundColor?.let {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                cardContainer.setBackgroundColor(Color.parseColor(it))

                // uppercase() makes the white check case-insensitive. For a white background,
                // layer 1 of the tile's LayerDrawable is tinted with a fixed color using SRC_ATOP.
                if (it.uppercase() == "#FFFFFF") {
                    val tileBg = rootLayout.background as LayerDrawable
                    val avatar = tileBg.getDrawable(1)
                    avatar.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        Color.parseColor("#F3F4F9"),
                        BlendModeCompat.SRC_ATOP
                    )
                }
            }
        }

        // The question view reuses the inner container's own layout params, which the next lines
        // then adjust.
        widgetView.cardContainer.addView(view, widgetView.cardContainer.layoutParams)
        val layoutParams = widgetView.cardContainer.layoutParams as MarginLayoutParams
        // The top margin is the top bar height minus the top gap. For example, 56 px minus 8 px
        // gives a top margin of 48 px.
        topMargin += widgetView.resources.getDimensionPixelSize(R.dimen.renlera_card_top_bar_height)
        topMargin -= widgetView.resources.getDimensionPixelSize(R.dimen.renlera_card_top_gap)
        layoutParams.topMargin = topMargin

        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )

        when {
            // Large screens
            resources.getBoolean(R.bool.renlera_large_screen) -> {
                params.apply {
                    // Restrict card width
                    width = resources.getDimensionPixelSize(R.dimen.renlera_survey_limit)
                    marginStart = resources.getDimensionPixelSize(R.dimen.renlera_card_left_pos)
                    marginEnd = resources.getDimensionPixelSize(R.dimen.renlera_card_right_pos)

                    // Position card to the left, center or right
                    if ((Resources.getSystem().displayMetrics.widthPixels) >= (width * 2)) {
                        // A null or unknown position falls through to the bottom-left placement.
                        when (widgetParameters.position) {
                            "center-center", "bottom-center" -> setPositionCenter(this)
                            "center-left", "bottom-left" -> setPositionLeft(this)
                            "center-right", "bottom-right" -> {
                                gravity = Gravity.BOTTOM or Gravity.END
                            }
                            else -> {
                                setPositionLeft(this)
                            }
                        }
                    } else {
                        setPositionCenter(this)
                    }
                }
            }
            else -> {
                // On other screens, the card keeps full width and sits at the bottom.
                params.gravity = Gravity.BOTTOM
            }
        }
        cardContainer.addView(widgetView, params)

        // Slides the tile up from maxHeight to 0 over 300 ms, starting after a 100 ms delay, with
        // TileAnimatorListener attached to the new tile.
        ObjectAnimator.ofFloat(widgetView, "translationY", widgetView.maxHeight, 0F)
            .apply {
                duration = 300
                addListener(TileAnimatorListener(widgetView))
            }.run {
                AnimatorSet().apply {
                    play(this@run)
                    startDelay = 100
                }.start()
            }
    }

    /** Animates the back tile into the stack behind the front tile */
    override fun onShown() {
        // Waits 50 ms on the main looper before stacking, so the new front tile can finish
        // measuring.
        Handler(Looper.getMainLooper()).postDelayed({
            // Animate tile stacking
            animateTileStack(this)
        }, 50)
    }

    // Removes the card after a short delay
    private fun removeDelayed() {
        // Removes the card 100 ms later on the main looper instead of at once.
        Handler(Looper.getMainLooper()).postDelayed({
            removeSelf(this)
        }, 100)
    }

    /**
     * The helpers take the card as an argument, so the posted lambdas pass the card in explicitly.
     */
    private companion object {

        // Dismisses the display and removes the SurveyCardView from its parent
        private fun removeSelf(card: SurveyCardView) {
            card.display.dismiss()

            // A card with no parent is only dismissed and is not removed.
            val parent = card.parent ?: return
            (parent as ViewGroup).removeView(card)
        }

        private fun animateTileStack(card: SurveyCardView) {
            val animatorList = mutableListOf<Animator>()

            if (card.cardContainer.childCount > 1) {
                // Calculate shift
                val frontTileView = card.cardContainer[1] as CardTileView
                val backTileView = card.cardContainer[0] as CardTileView

                // shiftY is the front tile's height minus the back tile's height. For example, 300
                // minus 250 gives 50. It is stored as startOffset for onSnap, and the back tile
                // rises to -dragThreshold - 50.
                val shiftY = frontTileView.getDynamicHeight() - backTileView.getDynamicHeight()
                backTileView.startOffset = shiftY

                animatorList += ObjectAnimator.ofFloat(backTileView, "translationY",
                    0F, -backTileView.dragThreshold - shiftY
                ).apply {
                    duration = 300
                }
                // Fades the back tile's root layout toward a fixed color, together with the
                // translation and scale.
                animatorList += ColorAnimator
                    .createColorAnimator(backTileView.rootLayout, "#D6D6D6")
                // With a single target value, the scale runs from the tile's current scaleX down
                // to 0.95.
                animatorList += ObjectAnimator.ofFloat(backTileView, "scaleX", 0.95F).apply {
                    duration = 300
                }
            }

            // With only one tile, the list is empty and the set starts with no animations.
            AnimatorSet().apply {
                playTogether(animatorList)
                start()
            }
        }
    }

    // endregion
}
