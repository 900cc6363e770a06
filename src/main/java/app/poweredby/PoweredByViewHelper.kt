/*
 * Shows or hides a branded attribution view and, when a survey background color is given, tints
 * its logo, text and background to contrast with that color. applyPoweredByStyle reads the color
 * as 3- or 6-digit hex, computes a weighted brightness and picks one of two tint schemes. It then
 * makes the view visible and clickable. A click opens a URL built from a string resource formatted
 * with the channel and survey ids.
 */
package app.poweredby

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ColorFilter
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import app.renlera.sdk.R

/**
 * Helper to manage visibility, text color adaptation and click action
 * behavior of the "Powered by Renlera" view.
 */
object PoweredByViewHelper {

    fun applyPoweredByStyle(
        hidden: Boolean,
        channelId: String,
        surveyId: String,
        context: Context,
        clearSurveyBackgroundColor: String?,
        poweredByRenlera: View
    ) {
        // When hidden, the view is only set to GONE, and its listener and tint are left as they
        // were.
        if (hidden) {
            poweredByRenlera.visibility = View.GONE
        } else {
            if (clearSurveyBackgroundColor != null) {
                // Example: "#abc" becomes "abc", and each digit is doubled to "aabbcc"; any length
                // other than 3 or 6 after stripping falls back to white, "FFFFFF".
                val colorToCheck = stripHash(clearSurveyBackgroundColor).let { hex ->
                    if (hex.length == 3) {
                        hex.map { "$it$it" }.joinToString("")
                    } else {
                        hex
                    }
                }.takeIf { hex ->
                    hex.length == 6
                } ?: stripHash("#FFFFFF") // default white


                // A six-character value holding non-hex characters makes toInt(16) throw
                // NumberFormatException.
                val r = colorToCheck.substring(0, 2).toInt(16)
                val g = colorToCheck.substring(2, 4).toInt(16)
                val b = colorToCheck.substring(4, 6).toInt(16)
                // Weighted brightness from 0 to 255; "aabbcc" gives 170*0.299 + 187*0.587 +
                // 204*0.114 ≈ 183.9, which is not above 186, so it takes the darker-background
                // branch.
                val brightness = (r * 0.299 + g * 0.587 + b * 0.114)
                val textColorHex = if (brightness > 186) "#FFFFFF" else "#303140"
                // textColorHex only selects the branch here: "#303140" means a darker background,
                // where logo, text and background are all tinted white.
                if (textColorHex == "#303140") {
                    val color = Color.parseColor("#FFFFFF")
                    val colorFilter = BlendModeColorFilterCompat
                        .createBlendModeColorFilterCompat(
                            color,
                            BlendModeCompat.SRC_ATOP
                        )
                    poweredByRenlera.run {
                        findViewById<ImageView>(R.id.renleraPoweredByLogo)
                            .colorFilter = colorFilter
                        findViewById<TextView>(R.id.renleraPoweredByText)
                            .setTextColor(Color.parseColor("#FFFFFF"))
                        // The existing background drawable is tinted in place rather than
                        // replaced.
                        background.colorFilter = colorFilter
                    }
                } else {
                    poweredByRenlera.run {
                        // Lighter backgrounds get a dedicated background drawable, and logo and
                        // text take the resource content color.
                        setBackgroundResource(R.drawable.renlera_widget_powered_by_clear_background)
                        val color: Int = ContextCompat.getColor(
                            context,
                            R.color.renlera_powered_by_clear_content
                        )
                        val colorFilter = BlendModeColorFilterCompat
                            .createBlendModeColorFilterCompat(
                                color,
                                BlendModeCompat.SRC_ATOP
                            )
                        findViewById<ImageView>(R.id.renleraPoweredByLogo)
                            .colorFilter = colorFilter
                        findViewById<TextView>(R.id.renleraPoweredByText).setTextColor(color)
                    }
                }

            }
            // Runs for every non-hidden call, including a null background color; focus is turned
            // off, so the view reacts to touch only.
            poweredByRenlera.run {
                visibility = View.VISIBLE
                isClickable = true
                isFocusable = false
                isFocusableInTouchMode = false
                setOnClickListener {
                    openPoweredByLink(context, channelId, surveyId, it)
                }
            }
        }
    }

    /**
     * Removes only a leading '#': "#FFFFFF" yields "FFFFFF", and a value without one is returned
     * unchanged.
     */
    fun stripHash(value: String) =
        if (value.indexOf("#") == 0) value.substring(1) else value

    @Suppress("UNUSED_PARAMETER")
    private fun openPoweredByLink(
        context: Context,
        channelId: String,
        surveyId: String,
        view: View
    ) {
        // The string resource is formatted with channelId and then surveyId as its arguments, and
        // the result is opened with an ACTION_VIEW intent.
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
