/*
 * Builds or reuses the full-screen survey overlay for an activity and finds it again by format.
 * CHAT and UNKNOWN map to SurveyView, and CARD maps to SurveyCardView. The view is added as a
 * match-parent content view, is handed the activity on every attach, and is told to restore its
 * widgets when asked.
 */
package app.survey.overlay

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.renlera.card.ActivityListener
import app.renlera.card.SurveyCardView
import card.SurveyView
import app.renlera.sdk.R
import app.renlera.sdk.survey.model.SurveyFormat
import javax.inject.Inject

class SurveyOverlayAttacher @Inject constructor() {

    @SuppressLint("InflateParams")
    fun attachSurvey(activity: Activity, format: SurveyFormat, restore: Boolean) {
        val decorView = activity.window.decorView
        var view = findSurveyView(decorView.findViewById(android.R.id.content), format)

        // A view already in the content view is reused, so a repeat resume does not add a second
        // overlay; in both cases it receives the activity below.
        if (view == null) {
            view = when (format) {
                SurveyFormat.CHAT, SurveyFormat.UNKNOWN -> SurveyView(activity, null, 0)
                SurveyFormat.CARD -> SurveyCardView(activity, null, 0)
            }.also { surveyView ->
                val layoutParams = FrameLayout.LayoutParams(
                    MATCH_PARENT,
                    MATCH_PARENT,
                ).apply {
                    gravity = Gravity.BOTTOM or Gravity.START
                }
                activity.addContentView(
                    surveyView,
                    layoutParams,
                )
            }
        }
        (view as? ActivityListener)?.onActivity(activity)

        // With restore set, the view shows its cached widgets right after it receives the
        // activity; the second lookup finds the same view.
        if (restore) {
            val overlay = activity.window.decorView.findViewById<View>(android.R.id.content)
            (findSurveyView(overlay, format) as? ActivityListener)?.onRestore()
        }
    }

    fun findSurveyView(overlay: View, format: SurveyFormat): View? {
        return when (format) {
            SurveyFormat.CHAT, SurveyFormat.UNKNOWN -> {
                // The lookup finds an inner layout by id and returns its direct parent as the
                // format's view class, so that layout must sit directly under the custom view; a
                // missing id gives null.
                overlay.findViewById<ConstraintLayout?>(R.id.renlera_overlay_survey)?.parent as SurveyView?
            }
            SurveyFormat.CARD -> {
                overlay.findViewById<FrameLayout>(R.id.renlera_card_overlay_survey)?.parent as SurveyCardView?
            }
        }
    }
}
