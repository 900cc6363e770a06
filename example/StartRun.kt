// Runs the example host app under Robolectric against the survey server stand-in (stubs/server):
// it carries out a steps file, one step a line, and after each step prints the SDK's log lines
// and what the server received and stored. It checks nothing itself.
package example

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.renlera.sdk.Renlera
import java.io.File
import java.util.Date
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLog
import server.SurveyServer

/**
 * PAUSED looper mode runs main-thread work only when settle idles the looper; NATIVE graphics lets
 * screenshot draw real pixels into the bitmap.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartRun {
    private val app get() = RuntimeEnvironment.getApplication() as ExampleApp
    /**
     * A stack of started activities; the last one is on top and receives every step.
     */
    private val activities = mutableListOf<ActivityController<ExampleActivity>>()
    private val logs = mutableListOf<String>()
    private val out = File(System.getProperty("start.out", "target/start"))
    private lateinit var server: SurveyServer
    /**
     * printed and logcatPrinted count the entries already shown, so each report prints only new
     * ones.
     */
    private var printed = 0
    private var logcatPrinted = 0
    private var lastStored = ""

    private val activity: Activity get() = activities.last().get()

    @Test
    fun run() {
        // The server starts and its addresses are set before any step runs, so they are in place
        // when a build step creates the SDK.
        server = SurveyServer(File(System.getProperty("start.data", "stubs/server/example-data.json"))).apply { start() }
        System.setProperty("renlera.api.url", server.apiUrl)
        System.setProperty("renlera.websocket.url", server.webSocketUrl)
        out.mkdirs()
        // The first screen is created and resumed before the steps, so a build step finds an
        // activity to pause and resume.
        activities += Robolectric.buildActivity(ExampleActivity::class.java).setup()
        try {
            File(System.getProperty("start.steps", "example/example-steps.txt")).readLines()
                .map(String::trim).filter { it.isNotEmpty() && !it.startsWith("#") }
                .forEach { step ->
                    println("\n> $step")
                    perform(step)
                    settle(0.5)
                    report()
                }
        } finally {
            // Shuts the server down even when a step throws.
            server.shutdown()
        }
    }

    private fun perform(step: String) {
        val name = step.substringBefore(' ')
        val rest = step.substringAfter(' ', "").trim()
        // For trackEvent buy {"n": 2}, name is trackEvent, the JSON starts at the first brace and
        // words is [buy]; a step with no words makes words[0] throw.
        val json = rest.indexOf('{').takeIf { it >= 0 }?.let { properties(rest.substring(it)) }
        val words = (if (json != null) rest.substringBefore('{') else rest).split(' ').filter { it.isNotEmpty() }
        // open pauses the current top before the new activity is set up, and only then pushes it;
        // close destroys the top and resumes the one below. startSurvey's second word defaults to
        // true.
        when (name) {
            "build" -> build(words, json, plugin = false)
            "plugin" -> build(words, json, plugin = true)
            "pluginInit" -> app.renlera.pluginInit(words[0], words.getOrNull(1), json)
            "startSurvey" -> app.renlera.startSurvey(words[0], words.getOrNull(1)?.toBoolean() ?: true, json)
            "setIdentity" -> app.renlera.setIdentity(words[0], json)
            "setVisitorProperties" -> app.renlera.setVisitorProperties(json ?: HashMap())
            "assignGroup" -> app.renlera.assignGroup(words[0], words.getOrNull(1), json)
            "unassignGroup" -> app.renlera.unassignGroup(words[0], words.getOrNull(1))
            "trackEvent" -> app.renlera.trackEvent(words[0], json)
            "trackScreen" -> app.renlera.trackScreen(words[0], json)
            "tap" -> tap(rest)
            "type" -> (activity.currentFocus as? EditText ?: views(activity.window.decorView).filterIsInstance<EditText>().last()).setText(rest)
            "back" -> activity.onBackPressed().also { if (activity.isFinishing && activities.size > 1) perform("close") }
            "leave" -> activities.last().pause().stop()
            "return" -> activities.last().restart().start().resume()
            "open" -> activities += Robolectric.buildActivity(ExampleActivity::class.java,
                Intent(app, ExampleActivity::class.java).putExtra("title", rest)).also { activities.last().pause() }.setup()
            "close" -> activities.removeAt(activities.size - 1).pause().stop().destroy().also { activities.last().restart().start().resume() }
            "wait" -> settle(rest.toDouble())
            "screenshot" -> screenshot(rest)
            else -> println("  unknown step")
        }
    }

    private fun build(words: List<String>, properties: HashMap<String, Any>?, plugin: Boolean) {
        val builder = Renlera.Builder().withContext(app).withPluginMode(plugin)
        words.forEach { word ->
            when {
                word.startsWith("visitor=") -> builder.withIdentity(word.substringAfter('='))
                word == "fullscreen" -> builder.withFullScreenMode(true)
                else -> builder.withChannelId(word)
            }
        }
        properties?.let(builder::withProperties)
        // When build throws, the message is printed and app.renlera keeps whatever it held before.
        app.renlera = try {
            builder.build()
        } catch (e: Exception) {
            println("  build threw ${e.javaClass.simpleName}: ${e.message}")
            return
        }
        // logs is guarded by its own lock, here and in report, so lines added while a report
        // drains are not lost.
        app.renlera.registerListener(object : Renlera.LoggerListener {
            override fun onLog(logText: String) {
                synchronized(logs) { logs += logText }
            }
        })
        // The activity on screen was resumed before the SDK existed: it leaves and comes back.
        activities.last().pause().resume()
    }

    /** JSON values; a string "date:<ISO instant>" stands for a date. */
    private fun properties(text: String): HashMap<String, Any> {
        // substring(5) drops the date: prefix; a malformed instant makes Instant.parse throw.
        // Nested objects stay JSONObject values.
        val obj = JSONObject(text)
        return HashMap(obj.keys().asSequence().associateWith { key ->
            val value = obj.get(key)
            if (value is String && value.startsWith("date:")) Date.from(java.time.Instant.parse(value.substring(5))) else value
        })
    }

    /**
     * Depth-first, parent before children, so later entries sit later in drawing order.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun tap(text: String) {
        // The last shown match wins, so a view added on top is preferred over host text with the
        // same words; text is compared trimmed, content descriptions exactly.
        val view = views(activity.window.decorView).lastOrNull {
            it.isShown && ((it as? TextView)?.text?.toString()?.trim() == text || it.contentDescription?.toString() == text)
        }
        var target = view
        // Climbs to the nearest clickable ancestor, so a label inside a clickable row taps the
        // row.
        while (target != null && !target.isClickable) target = target.parent as? View
        if (target == null) println("  nothing to tap shows \"$text\"") else target.performClick()
    }

    /** Lets the SDK's background work and the main thread run for the given seconds. */
    private fun settle(seconds: Double) {
        val end = System.currentTimeMillis() + (seconds * 1000).toLong()
        // The main thread's clock moves with the real one, so delayed posts run when they are due.
        do {
            // Always runs at least one round; settle(0.5) makes about ten 50 ms rounds.
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        } while (System.currentTimeMillis() < end)
    }

    private fun screenshot(name: String) {
        val root = activity.window.decorView
        // Exact 1080 by 1920 specs fix the size whatever the display configuration, so every
        // screenshot has the same frame.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(out, "$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot ${file.path}")
    }

    private fun report() {
        synchronized(logs) {
            logs.forEach { println("  log: $it") }
            logs.clear()
        }
        // What the SDK asks another app to show, such as the store page of the rating prompt.
        shadowOf(activity).nextStartedActivity?.let { println("  app started: ${it.action} ${it.data}") }
        // The SDK's warnings to the platform log, such as a refused name or property.
        ShadowLog.getLogsForTag("Renlera").drop(logcatPrinted).forEach { println("  logcat: ${it.msg}") }
        logcatPrinted = ShadowLog.getLogsForTag("Renlera").size
        synchronized(server) {
            server.received.drop(printed).forEach { println("  server received: $it") }
            printed = server.received.size
            val stored = server.stored()
            // The store is printed only when its snapshot differs from the last one printed.
            if (stored != lastStored) println("  server stored: $stored")
            lastStored = stored
        }
    }
}
