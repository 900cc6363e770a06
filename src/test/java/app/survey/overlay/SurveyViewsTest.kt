package app.survey.overlay

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.poweredby.PoweredByViewHelper
import app.renlera.card.SurveyCardView
import app.renlera.sdk.R
import app.renlera.sdk.Renlera
import app.renlera.sdk.survey.model.SurveyFormat
import app.survey.callbacks.SurveyCallback
import app.survey.events.QuestionType
import app.survey.events.WidgetViewButton
import app.survey.events.WidgetViewParameters
import di.AppComponent
import event.callback.TileAnimListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import widget2.ButtonsWidget
import widget2.InputWidget
import widget2.MessageWidget
import widget3.CardTileView
import widget3.ChoiceTileView
import widget3.RatingTileView
import widget3.SmileyTileView
import widget3.TextTileView
import widget3.ThankYouTileView
import org.junit.Assert.assertTrue

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SurveyViewsTest {
    private lateinit var activity: Activity

    private val message = WidgetViewParameters(cta = false, text = "How was it?", isFirst = true, type = QuestionType.MESSAGE, isAnswered = true,
        textColor = "#111827", backgroundColor = "#FFFFFF")
    private val buttons = WidgetViewParameters(
        cta = true, text = "", isFirst = false, type = QuestionType.BUTTONS, isAnswered = false, message = "Pick one",
        textColor = "#111827", backgroundColor = "#FFFFFF",
        buttonList = arrayListOf(WidgetViewButton("q1", "a1", "👍", "Good", false), WidgetViewButton("q1", "a2", "👎", "Bad", false)),
    )

    @Before
    fun setUp() {
        // Plugin mode builds the graph without a channel, which is enough for these views.
        Renlera.Builder().withContext(RuntimeEnvironment.getApplication()).withPluginMode(true).build()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private fun attach(format: SurveyFormat): View {
        val attacher = SurveyOverlayAttacher()
        attacher.attachSurvey(activity, format, false)
        return attacher.findSurveyView(activity.findViewById(android.R.id.content), format)!!
    }

    @Test
    fun theChatViewShowsAMessageAndButtons() {
        val view = attach(SurveyFormat.CHAT)
        (view as SurveyCallback).addWidget(message)
        view.addWidget(buttons)
        // An answered question of a survey that gives no text colour.
        view.addWidget(buttons.copy(isAnswered = true, textColor = null, buttonList = ArrayList(buttons.buttonList!!)))
        ShadowLooper.idleMainLooper()

        val root = view.findViewById<ViewGroup>(R.id.renlera_layout_root)
        val widgets = (0 until root.childCount).map { root.getChildAt(it) }
        assertEquals(1, widgets.count { it is MessageWidget })
        // Both button questions, answered or not, give a ButtonsWidget; the message gives one
        // MessageWidget.
        assertEquals(2, widgets.count { it is ButtonsWidget })
    }

    @Test
    fun aChoiceCardTakesOneTapAndACardSnapsByItsPosition() {
        val progress = mutableListOf<Int>()
        val choice = ChoiceTileView(activity).apply {
            bindData(buttons.copy(buttonList = ArrayList(buttons.buttonList!!)), { progress += it }, "c", "s", false, false)
        }
        choice.onItemClick(1)
        choice.onItemClick(0)
        // Only the first tap counts; the second adds nothing to progress.
        assertEquals(listOf(1), progress)

        val tile = CardTileView(activity)
        val expanded = mutableListOf<Boolean>()
        tile.dragListener = object : TileAnimListener {
            override fun onDrag(offset: Float) {}
            override fun onSnap(isExpanded: Boolean) { expanded += isExpanded }
        }
        val max = tile.maxHeight
        fun touch(action: Int, y: Float) = tile.rootLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, y, 0))
        // Touched well inside the card, then dragged past half of its travel.
        touch(MotionEvent.ACTION_DOWN, max * 0.4f)
        touch(MotionEvent.ACTION_MOVE, max)
        touch(MotionEvent.ACTION_UP, max)
        // A drag past half the travel, from 40% of maxHeight down to maxHeight, snaps the card to
        // maxHeight and reports it as collapsed.
        assertEquals(max, tile.rootLayout.y)
        assertEquals(listOf(false), expanded)
    }

    @Test
    fun theThankYouCardBoldsOnlyItsLinkAndBindsWithoutColours() {
        val tile = ThankYouTileView(activity).apply {
            bind({}, "Visit <a href=\"https://example.com\">our site</a> now", null, null, "c", "s", false, false)
        }
        val text = tile.findViewById<TextView>(R.id.renlera_message_text).text as Spanned
        fun bold(at: Int) = text.getSpans(at, at + 1, StyleSpan::class.java).any { it.style == Typeface.BOLD }
        // Only the link's text is bold; the text after it is not.
        assertTrue(bold(text.indexOf("our")))
        assertFalse(bold(text.indexOf("now")))
    }

    private fun draw(view: View): Bitmap {
        // UNSPECIFIED lets the view take its natural size, since it has no parent to size it.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }

    @Test
    fun thePoweredByBadgeStaysReadableOnDarkAndLightSurveyColours() {
        // Perceived brightness on a 0–255 scale; a gap above 100 between text and background
        // counts as readable.
        fun luma(colour: Int) = Color.red(colour) * 0.299 + Color.green(colour) * 0.587 + Color.blue(colour) * 0.114
        // One dark and one light survey colour, so both contrast cases are checked.
        for (colour in listOf("#2563EB", "#FDE68A")) {
            val card = FrameLayout(activity).apply { setBackgroundColor(Color.parseColor(colour)) }
            val badge = activity.layoutInflater.inflate(R.layout.view_renlera_card_widget_message, card).findViewById<View>(R.id.renleraPoweredBy)
            PoweredByViewHelper.applyPoweredByStyle(false, "demo-channel", "survey-cards", activity, colour, badge)
            // The pixel just inside the badge's top-left corner, which shows what lies behind its
            // text.
            val behindText = draw(card).getPixel(badge.left + 1, badge.top + 1)
            val text = badge.findViewById<TextView>(R.id.renleraPoweredByText).currentTextColor
            assertTrue(colour, Math.abs(luma(behindText) - luma(text)) > 100)
        }
    }

    @Test
    fun theChatInputBordersItsBoxInTheSurveyColourThenRedOnAnEmptyAnswer() {
        val sent = mutableListOf<String>()
        val input = InputWidget(activity).apply { bind(buttons.copy(type = QuestionType.INPUT, backgroundColor = "#2563EB")) { sent += it } }
        // Samples the middle of the top edge, where the border is, and a point 4 px in at
        // mid-height, inside the box.
        fun pixels() = draw(input).let { it.getPixel(input.width / 2, 0) to it.getPixel(4, input.height / 2) }

        // At first the border takes the survey colour and the inside stays white.
        assertEquals(Color.parseColor("#2563EB") to Color.WHITE, pixels())
        input.button.performClick()
        ShadowLooper.idleMainLooper()
        // Sending an empty answer turns the border red and sends nothing.
        assertEquals(Color.parseColor("#FF0000") to Color.WHITE, pixels())
        assertTrue(sent.isEmpty())
    }

    @Test
    fun eachCardQuestionTypeGetsItsTileAndTheStackKeepsTwoCards() {
        val view = attach(SurveyFormat.CARD) as SurveyCardView
        val stack = view.findViewById<ViewGroup>(R.id.renlera_card_root)
        val scores = arrayListOf(WidgetViewButton("q2", "s1", "1", "1", false), WidgetViewButton("q2", "s2", "2", "2", false))
        fun tileFor(type: QuestionType): Class<*> {
            // BUTTONS gets the choice buttons; every other type gets the two score buttons.
            val list = if (type == QuestionType.BUTTONS) ArrayList(buttons.buttonList!!) else scores
            view.addWidget(buttons.copy(type = type, buttonList = list))
            ShadowLooper.idleMainLooper()
            // After each added question the stack holds at most two cards.
            assertTrue(stack.childCount <= 2)
            // The newest card is the last child; its tile is the first child of its cardContainer.
            return (stack.getChildAt(stack.childCount - 1) as CardTileView).cardContainer.getChildAt(0).javaClass
        }

        assertEquals(ThankYouTileView::class.java, tileFor(QuestionType.MESSAGE))
        assertEquals(ChoiceTileView::class.java, tileFor(QuestionType.BUTTONS))
        // SCORE and NPS share the rating tile, and INPUT and EMAIL share the smiley tile.
        assertEquals(RatingTileView::class.java, tileFor(QuestionType.SCORE))
        assertEquals(RatingTileView::class.java, tileFor(QuestionType.NPS))
        assertEquals(SmileyTileView::class.java, tileFor(QuestionType.INPUT))
        assertEquals(SmileyTileView::class.java, tileFor(QuestionType.EMAIL))
        assertEquals(TextTileView::class.java, tileFor(QuestionType.END))
        assertEquals(2, stack.childCount)
    }

    @Test
    fun theBannerShowsAndIsRemovedWhenTapped() {
        val banner = AppComponent.ComponentHolder.component.lifecycleCallbackDelegate.get().renleraSurveyReduceAttach
        banner.showReducedSurvey(activity, null, false)
        val content = activity.findViewById<View>(android.R.id.content)
        val shown = banner.findReducedSurveyView(content, activity)
        assertNotNull(shown)

        shown!!.performClick()
        // Tapping the banner removes it from the content view.
        assertNull(banner.findReducedSurveyView(content, activity))
    }
}
