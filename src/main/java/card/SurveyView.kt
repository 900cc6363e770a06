/*
 * A chat-style survey card built on ConstraintLayout that inflates its own layout, receives
 * injected controllers and starts a session as soon as it is constructed. The controller pushes
 * question parameters in through addWidgets/addWidget. Each one becomes a widget view that is
 * appended to both rootLayout and the Flow, constrained, and then scrolled into view. Widget
 * callbacks send answers and close actions back to liveSurveyController, and close actions
 * schedule a dismiss that unregisters the layout listener and detaches the view. onActivity must
 * supply the activity before display.show and the keyboard check can use it, while isHidden and
 * isShown together gate the "powered by" banner.
 */
package card

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import app.renlera.sdk.R
import app.renlera.sdk.survey.model.SurveyFormat
import app.survey.events.WidgetViewButton
import app.renlera.sdk.survey.view.scrollview.RenleraScrollView
import app.renlera.sdk.survey.view.widget.RenleraControlsView
import ui.adapters.ScoreAdapter
import event.callback.CardActionCallback
import event.callback.CardRatingCallback
import event.callback.CardWidgetCallback
import event.callback.OnStateListener
import app.injection.wrapper.SurveyActionController
import di.AppComponent
import di.AppComponentImpl
import app.survey.callbacks.SurveyController
import app.renlera.card.ActivityListener
import app.survey.callbacks.SurveyView as SurveyContract
import app.survey.events.QuestionType
import app.survey.events.WidgetViewParameters
import rating.AppRatingPrompt
import ui.isKeyboardVisible
import ui.LargeScreenChecker
import widget2.ButtonsWidget
import widget2.CloseSurveyWidget
import widget2.InputWidget
import widget2.MessageWidget
import widget2.ScoreWidget
import widget.GeneratedWidget
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class SurveyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyleAttr), ActivityListener, SurveyContract, CardWidgetCallback,
    CardRatingCallback, CardActionCallback, OnStateListener {

    /**
     * Filled by the inject call in init; the lateinit fields throw if they are read before that
     * call runs.
     */
    @Inject
    lateinit var liveSurveyController: SurveyActionController

    @Inject
    lateinit var display: SurveyController

    @Inject
    lateinit var appRating: AppRatingPrompt

    private lateinit var rootLayout: ConstraintLayout
    private lateinit var overlayLayout: ConstraintLayout
    private lateinit var surveyFlow: Flow
    private lateinit var guideline: Guideline
    private lateinit var scrollView: RenleraScrollView
    private lateinit var poweredByLayout: ConstraintLayout
    private lateinit var poweredByMask: View
    /**
     * Null until setSurveyInfo runs; both values are formatted into the powered-by link when the
     * mask is tapped.
     */
    private var channelId: String? = null
    private var surveyId: String? = null
    /**
     * Set from setSurveyInfo; when true, showPoweredBy returns early and setPoweredByVisibility
     * does nothing.
     */
    private var isHidden: Boolean = false
    /**
     * Held weakly so this view does not keep the activity alive; the keyboard check and the rating
     * prompt are skipped once it is cleared.
     */
    private var activityRef: WeakReference<Activity>? = null
    /**
     * Becomes true on the first showPoweredBy; until then, keyboard-driven visibility changes are
     * ignored.
     */
    private var isShown: Boolean = false

    /**
     * Returns the last widget in the Flow only if it is a MessageWidget still in typing mode. An
     * empty Flow, a different widget type, or a widget whose typing flag is off all give null.
     */
    private fun lastWidgetIfTyping(): MessageWidget? {
        val flow = surveyFlow
        return flow.referencedIds.lastOrNull()?.let { id ->
            findViewById<View>(id)
        }.takeIf { it is MessageWidget }
            ?.let { it as MessageWidget }
            ?.takeIf { (it.typingMode).get() }
    }

    // Hides the "powered by" banner while the keyboard is open
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // Without a live activity the keyboard cannot be checked, so the banner is treated as
        // visible.
        val view = activityRef?.get()
        if (view != null) {
            val visible = isKeyboardVisible(view)
            postVisibility(!visible)
        } else {
            postVisibility(true)
        }
    }

    /**
     * Order matters: inflation must come before the findViewById calls, adjustSurveyLimit needs
     * the guideline, and inject must run before liveSurveyController is used.
     */
    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_renlera, this, true)
        rootLayout = findViewById(R.id.renlera_layout_root)
        overlayLayout = findViewById(R.id.renlera_overlay_survey)
        surveyFlow = findViewById(R.id.renlera_survey_flow)
        guideline = findViewById(R.id.renlera_guideline)
        scrollView = findViewById(R.id.renlera_scroll_view)
        poweredByLayout = findViewById(R.id.renleraPoweredBy)
        poweredByMask = findViewById(R.id.renleraPoweredByMask)
        (findViewById<RenleraControlsView>(R.id.renlera_control_view)).setListener(this)
        adjustSurveyLimit()
        (AppComponent.ComponentHolder.component as AppComponentImpl).inject(this)
        liveSurveyController.submitSession()
        overlayLayout.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Both gates must pass. Before the first showPoweredBy, or for a hidden survey, keyboard
     * events leave the banner untouched.
     */
    private fun setPoweredByVisibility(visibility: Boolean) {
        if (!isHidden && isShown) {
            poweredByLayout.visibility = if (visibility) VISIBLE else GONE
            poweredByMask.visibility = if (visibility) VISIBLE else GONE
        }
    }

    /**
     * The listener is removed first so that no further layout callbacks post visibility changes
     * for a detached view.
     */
    private fun dismiss() {
        overlayLayout.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        display.dismiss()
        this.parent?.let {
            (it as ViewGroup).removeView(this)
        }
    }

    private fun scrollToBottom() {
        scrollView.fullScroll(FOCUS_DOWN)
    }

    override fun onActivity(activity: Activity) {
        this.activityRef = WeakReference(activity)
        display.show(this)
    }

    override fun onRestore() {
        liveSurveyController.showWidgets()
    }

    override fun addWidgets(widgetParametersList: List<WidgetViewParameters>) {
        showBackgroundShadow()
        widgetParametersList.forEach(this::addWidget)
        showPoweredBy()
    }

    /**
     * Maps one question to a view. Types not listed in the when, such as APPSTORE_RATING, fall to
     * null and add nothing.
     */
    override fun addWidget(widgetParameters: WidgetViewParameters) {
        // A store rating closes the survey and hands over to the rating prompt
        if (widgetParameters.type == QuestionType.APPSTORE_RATING) {
            // Closing schedules the dismiss 100 ms later, while the rating prompt is shown right
            // away if the activity is still alive.
            onCloseSurvey()
            activityRef?.get()?.let { appRating.show(it) }
        }

        val generatedWidget = when (widgetParameters.type) {
            QuestionType.MESSAGE -> {
                // When the previous bubble is a typing placeholder, it is filled in place and
                // marked as already added, so no second bubble is created.
                val lastWidget = lastWidgetIfTyping()
                val messageWidget = lastWidget ?: MessageWidget(context)
                messageWidget.showState(widgetParameters.isFirst, widgetParameters.iconUrl, false)
                widgetParameters.title?.let(messageWidget::setTitle)
                widgetParameters.subtitle?.let(messageWidget::setSubtitle)
                messageWidget.setText(widgetParameters.text)
                GeneratedWidget(messageWidget, lastWidget != null)
            }

            // A placeholder bubble with typing mode on; a following MESSAGE reuses it through
            // lastWidgetIfTyping.
            QuestionType.TYPING -> MessageWidget(context).let { messageWidget ->
                messageWidget.showState(widgetParameters.isFirst, widgetParameters.iconUrl, true)
                GeneratedWidget(messageWidget, false)
            }

            QuestionType.BUTTONS -> ButtonsWidget(context).let { buttonsWidget ->
                buttonsWidget.setData(widgetParameters, rootLayout, this)
                GeneratedWidget(buttonsWidget, false)
            }

            QuestionType.NPS, QuestionType.SCORE -> ScoreWidget(context).let { scoreWidget ->
                scoreWidget.setParameters(widgetParameters, rootLayout)

                // Unchecked cast; the list is reassigned below when it is reversed.
                var buttonList = widgetParameters.buttonList as List<WidgetViewButton>
                // On small screens the NPS scale is shown in reverse order
                if (!LargeScreenChecker.isLargeScreen(scoreWidget.resources) &&
                    widgetParameters.type == QuestionType.NPS
                ) {
                    // For example, a 0..10 NPS scale on a phone becomes 10..0, and the reversed
                    // flag tells the widget about the flipped order.
                    buttonList = buttonList.reversed()
                    scoreWidget.reversed = true
                }

                // The adapter receives its own ArrayList copy of the possibly reversed buttons.
                val scoreAdapter = ScoreAdapter(
                    ArrayList(buttonList),
                    this,
                    scoreWidget,
                    widgetParameters.backgroundColor,
                    widgetParameters.isAnswered,
                    SurveyFormat.CHAT
                ).apply {
                    setHasStableIds(true)
                }
                scoreWidget.adapter = scoreAdapter

                GeneratedWidget(scoreWidget, false)
            }

            QuestionType.INPUT, QuestionType.EMAIL -> InputWidget(context).let { inputWidget ->
                inputWidget.bind(widgetParameters, this)
                GeneratedWidget(inputWidget, false)
            }

            QuestionType.END -> CloseSurveyWidget(context).let { closeSurveyWidget ->
                closeSurveyWidget.setData(this)
                GeneratedWidget(closeSurveyWidget, false)
            }

            else -> null
        }

        // Nothing is added when the type produced no widget, or when a reused typing bubble is
        // already in the Flow.
        generatedWidget?.takeUnless { it.isAlreadyAddedToFlow }?.let { generatedWidget ->
            addWidgetView(
                widgetParameters.cta,
                generatedWidget.view,
                widgetParameters.hasMargin,
                widgetParameters.isCentered,
                widgetParameters.shouldForceLeft
            )
        }
    }

    /**
     * Bottom padding is replaced by the navigation bar height only when requested; otherwise the
     * overlay padding is left as it is.
     */
    override fun setSurveyInfo(
        channelId: String,
        surveyId: String,
        hidden: Boolean,
        withNavigationBarPadding: Boolean
    ) {
        this.channelId = channelId
        this.surveyId = surveyId
        this.isHidden = hidden
        val overlay = overlayLayout
        if (withNavigationBarPadding) {
            val context = overlay.context
            val height = context.navigationBarHeight()
            overlay.setPadding(overlay.paddingLeft, overlay.paddingTop, overlay.paddingRight, height)
        }
    }

    /**
     * Chooses an Android system dimen name from the device size class and orientation. A phone in
     * landscape reads navigation_bar_width, a large-screen device in landscape reads
     * navigation_bar_height_landscape, and every portrait case reads navigation_bar_height.
     */
    private fun Context.navigationBarHeight(): Int {
        val orientation = resources.configuration.orientation
        // Because the infix and binds tighter than the comparison, the masked size class is
        // compared with LARGE, so LARGE and XLARGE count as tablets.
        val isTablet =
            resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >=
                    Configuration.SCREENLAYOUT_SIZE_LARGE

        val identifier = resources.getIdentifier(
            when {
                isTablet && orientation != Configuration.ORIENTATION_PORTRAIT -> "navigation_bar_height_landscape"
                !isTablet && orientation == Configuration.ORIENTATION_PORTRAIT -> "navigation_bar_height"
                !isTablet && orientation != Configuration.ORIENTATION_PORTRAIT -> "navigation_bar_width"
                else -> "navigation_bar_height"
            }, "dimen", "android"
        )
        // getIdentifier returns 0 when the name does not exist, which leaves no padding.
        return if (identifier > 0) {
            resources.getDimensionPixelSize(identifier)
        } else {
            0
        }
    }


    /**
     * Every answer first makes sure the banner and shadow are shown, then forwards the answer to
     * the controller.
     */
    override fun onOptionSelected(position: Int) {
        showPoweredBy()
        showBackgroundShadow()
        liveSurveyController.selectOption(position)
    }

    override fun onTextAnswer(userText: String) {
        showPoweredBy()
        showBackgroundShadow()
        liveSurveyController.saveTextAnswer(userText)
    }

    /**
     * Quit and close both call closeSurvey and differ only in the flag they pass; all three exit
     * paths end in scheduleDismiss.
     */
    override fun onQuit() {
        liveSurveyController.closeSurvey(true)
        scheduleDismiss()
    }

    override fun onReduce() {
        // A new IO-dispatcher scope is created for each reduce call and handed to the controller.
        liveSurveyController.reduceSurvey(CoroutineScope(Dispatchers.IO))
        scheduleDismiss()
    }

    override fun onCloseSurvey() {
        liveSurveyController.closeSurvey(false)
        scheduleDismiss()
    }

    /**
     * Posting defers the change to the view's message queue instead of changing visibility inside
     * the layout callback; callers ignore the returned result.
     */
    private fun postVisibility(visibility: Boolean): Boolean =
        post { setPoweredByVisibility(visibility) }

    private fun scheduleDismiss() {
        // Runs dismiss 100 ms later on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({ dismiss() }, 100)
    }

    /**
     * Each view gets a freshly generated id because ConstraintSet and the Flow refer to views by
     * id.
     */
    private fun addWidgetView(
        cta: Boolean,
        view: View,
        hasMargin: Boolean,
        isCentered: Boolean,
        shouldForceLeft: Boolean
    ) {
        view.id = View.generateViewId()
        rootLayout.addView(view)
        surveyFlow.addView(view)

        val viewId = view.id
        val rightAligned = cta && !shouldForceLeft
        ConstraintSet().apply {
            // Cloning keeps the constraints of the widgets already placed, and applyTo writes back
            // the new view's constraints together with them.
            clone(rootLayout)

            // A centered widget spans the area from the parent's left edge to the guideline.
            if (isCentered) {
                connect(viewId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
                connect(viewId, ConstraintSet.RIGHT, guideline.id, ConstraintSet.RIGHT, 0)
            } else {
                val horizontalSideAttribute = if (rightAligned) ConstraintSet.RIGHT else ConstraintSet.LEFT
                val horizontalAnchorId = if (rightAligned) guideline.id else ConstraintSet.PARENT_ID
                val verticalSideAttribute = if (rightAligned) ConstraintSet.RIGHT else ConstraintSet.LEFT
                // For example, cta=true and shouldForceLeft=false pin the right edge to the
                // guideline with renlera_widget_margin_right. Any other case pins the left edge to
                // the parent with renlera_widget_margin, or 0 when hasMargin is false.
                val margin = if (hasMargin) {
                    context.resources.getDimensionPixelSize(
                        if (rightAligned) {
                            R.dimen.renlera_widget_margin_right
                        } else {
                            R.dimen.renlera_widget_margin
                        }
                    )
                } else {
                    0
                }
                connect(
                    viewId,
                    horizontalSideAttribute,
                    horizontalAnchorId,
                    verticalSideAttribute,
                    margin
                )
            }
            constrainWidth(viewId, ConstraintSet.WRAP_CONTENT)
            constrainHeight(viewId, ConstraintSet.WRAP_CONTENT)
        }.also { it.applyTo(rootLayout) }

        // The scroll is delayed by 300 ms instead of running at once, giving the new view time to
        // be laid out before scrolling to it.
        scrollView.postDelayed({ scrollToBottom() }, 300)
    }

    /**
     * Marks the banner as shown, even when it is already visible. The padding and click setup run
     * only while the banner is not VISIBLE, for example on first use or after the keyboard hid it.
     */
    private fun showPoweredBy() {
        if (isHidden) return
        isShown = true
        if (poweredByLayout.visibility != VISIBLE) {
            scrollView.apply {
                // The extra bottom padding keeps the last widget from sitting under the banner.
                setPadding(
                    paddingStart,
                    paddingTop,
                    paddingEnd,
                    resources.getDimensionPixelSize(R.dimen.renlera_with_powered_by_margin_bottom)
                )
            }
            poweredByLayout.visibility = VISIBLE
            poweredByMask.apply {
                visibility = VISIBLE
                isClickable = true
                isFocusable = true
                // The mask opens a VIEW intent for the powered-by URL formatted with channelId and
                // surveyId, which are null if setSurveyInfo has not run.
                setOnClickListener {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                context.getString(
                                    R.string.renlera_powered_by_url,
                                    channelId,
                                    surveyId
                                )
                            )
                        )
                    )
                }
            }

        }
    }

    /**
     * Only on large screens, the guideline is pinned at a fixed distance from the start edge,
     * which caps the width of the survey column.
     */
    private fun adjustSurveyLimit() {
        if (!LargeScreenChecker.isLargeScreen(resources)) return
        val limit = resources.getDimensionPixelSize(R.dimen.renlera_survey_limit)
        val layoutParams: ConstraintLayout.LayoutParams = guideline.layoutParams
                as ConstraintLayout.LayoutParams
        layoutParams.guideBegin = limit
        // Setting guideEnd to -1 clears any end offset so that guideBegin is the one in effect;
        // reassigning layoutParams applies the change.
        layoutParams.guideEnd = -1
        guideline.layoutParams = layoutParams
    }

    /**
     * Called on the first widgets and on every answer; it sets the same drawable each time.
     */
    private fun showBackgroundShadow() {
        overlayLayout.setBackgroundResource(R.drawable.renlera_shadow)
    }
}
