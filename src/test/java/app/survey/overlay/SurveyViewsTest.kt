package app.survey.overlay

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.renlera.card.SurveyCardView
import app.renlera.sdk.R
import app.renlera.sdk.Renlera
import app.renlera.sdk.survey.model.SurveyFormat
import app.survey.callbacks.SurveyCallback
import app.survey.events.QuestionType
import app.survey.events.WidgetViewButton
import app.survey.events.WidgetViewParameters
import di.AppComponent
import org.junit.Assert.assertEquals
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
import widget2.MessageWidget
import widget3.CardTileView
import widget3.ChoiceTileView
import widget3.ThankYouTileView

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
        (view as SurveyCallback).handleAnswer(message)
        view.handleAnswer(buttons)
        ShadowLooper.idleMainLooper()

        val root = view.findViewById<ViewGroup>(R.id.renlera_layout_root)
        val widgets = (0 until root.childCount).map { root.getChildAt(it) }
        assertEquals(1, widgets.count { it is MessageWidget })
        assertEquals(1, widgets.count { it is ButtonsWidget })
    }

    @Test
    fun theCardViewShowsATileForEachQuestion() {
        val view = attach(SurveyFormat.CARD) as SurveyCardView
        view.handleAnswer(message)
        view.handleAnswer(buttons)
        ShadowLooper.idleMainLooper()

        val stack = view.findViewById<ViewGroup>(R.id.renlera_card_root)
        val tiles = (0 until stack.childCount).map { (stack.getChildAt(it) as CardTileView).cardContainer.getChildAt(0) }
        assertEquals(listOf(ThankYouTileView::class.java, ChoiceTileView::class.java), tiles.map { it.javaClass })
    }

    @Test
    fun theBannerShowsAndIsRemovedWhenTapped() {
        val banner = AppComponent.ComponentHolder.component.routerDelegate.get().renleraSurveyReduceAttach
        banner.showReducedSurvey(activity, null, false)
        val content = activity.findViewById<View>(android.R.id.content)
        val shown = banner.findReducedSurveyView(content, activity)
        assertNotNull(shown)

        shown!!.performClick()
        assertNull(banner.findReducedSurveyView(content, activity))
    }
}
