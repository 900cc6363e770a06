package app.renlera.sdk

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.SurveyServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SurveyJobsTest {
    private val server = SurveyServer(File("stubs/server/example-data.json"))
    private lateinit var content: View

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty("renlera.api.url")
        System.clearProperty("renlera.websocket.url")
    }

    private fun <T : Any> eventually(read: () -> T?): T {
        repeat(150) {
            // Each try also moves the main looper's clock on by 100 ms, so delayed posts run; up
            // to 150 tries.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            read()?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("never happened; the server received ${server.received}")
    }

    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The colour drawn at the middle of a view's top edge, inside its background. */
    private fun colourOf(view: View): Int =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }.getPixel(view.width / 2, 3)

    /** Starts a survey on an activity, taps a choice and waits for the question that follows. */
    private fun answerFirstQuestion(surveyId: String, choice: String, next: String): List<Any?> {
        server.start()
        System.setProperty("renlera.api.url", server.apiUrl)
        System.setProperty("renlera.websocket.url", server.webSocketUrl)
        val renlera = Renlera.Builder().withContext(RuntimeEnvironment.getApplication()).withChannelId("demo-channel").build()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Waits until a respondent exists on the server before the survey starts.
        eventually { synchronized(server) { server.respondents.keys.firstOrNull() } }

        renlera.startSurvey(surveyId)
        content = activity.findViewById(android.R.id.content)
        var clickable: View = eventually { texts(content).firstOrNull { it.text.toString() == choice && it.isShown } }
        // The choice's text can sit inside a clickable container, so this climbs to the first
        // clickable ancestor.
        while (!clickable.isClickable) clickable = clickable.parent as View
        clickable.performClick()

        eventually { texts(content).firstOrNull { it.text.toString() == next && it.isShown } }
        @Suppress("UNCHECKED_CAST")
        val answers = synchronized(server) { server.sessions.values.single()["answers"] as List<Map<String, Any?>> }
        // The ids of the answered questions, in the order the server holds them.
        return answers.map { it["question_id"] }
    }

    @Test
    fun aChatSurveyIsShownAndAnAnswerBringsTheNextQuestion() {
        assertEquals(listOf("c1"), answerFirstQuestion("survey-chat", "Yes", "How likely are you to recommend us?"))
        // The answer alone takes the survey colour, and the survey's icon is loaded from its address.
        var answer: View = texts(content).first { it.text.toString() == "Yes" }
        // Climbs to the buttons container, whose background carries the survey colour.
        while (answer.id != R.id.renlera_widget_buttons_container) answer = answer.parent as View
        assertEquals(Color.parseColor("#2563EB"), colourOf(answer))
        // The question message keeps its own background, not the survey colour.
        assertNotEquals(Color.parseColor("#2563EB"), colourOf(texts(content).first { it.text.toString() == "Hi! Do you like the app?" }))
        // The icon loads in the background, so this waits for a drawable.
        eventually { content.findViewById<ImageView>(R.id.renlera_message_icon).drawable }
    }

    @Test
    fun aCardSurveyShowsItsFirstCardAndAnAnswerBringsTheNextCard() {
        assertEquals(listOf("k1"), answerFirstQuestion("survey-cards", "Pro", "How easy was checkout?"))
    }
}
