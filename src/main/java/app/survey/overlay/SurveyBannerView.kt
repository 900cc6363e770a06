/*
 * Shows a collapsed survey as a 140dp icon tile at the activity's bottom-start corner and turns a
 * tap on it back into the full survey. showReducedSurvey reuses a tile already in the content view
 * or inflates and adds one, then loads the icon URL with rounded corners. Every lookup through
 * findReducedSurveyView also installs the click handler, which clears the reduced flag, asks the
 * controller to show widgets and takes the tile off the window.
 */
package app.survey.overlay

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.glide.GlideRequestManager
import app.injection.wrapper.SurveyActionController
import app.renlera.sdk.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import ui.NavigationBarSize
import javax.inject.Inject
import javax.inject.Provider
import survey.state.CacheRepository

class SurveyBannerView @Inject constructor(
    private val liveSurveyControllerProvider: Provider<SurveyActionController>,
    private val cacheRepository: CacheRepository,
) {

    fun showReducedSurvey(
        activity: Activity,
        iconUrl: String?,
        standalone: Boolean,
    ) {
        var reduceSurveyView = findReducedSurveyView(activity.window.decorView.findViewById(android.R.id.content), activity)

        if (reduceSurveyView == null) {
            val view = activity.layoutInflater.inflate(R.layout.view_renlera_survey_reduced, null)
            // The tile is taken out of the inflated layout with remove(), and that result is what
            // gets added to the activity, not the layout root; at density 2.0 it becomes 280 by
            // 280 px.
            reduceSurveyView = findReducedSurveyView(view, activity)!!.remove().also { surveyView ->
                // 140dp square, converted to pixels
                val layoutParams = FrameLayout.LayoutParams(
                    (140f * activity.resources.displayMetrics.density).toInt(),
                    (140f * activity.resources.displayMetrics.density).toInt(),
                ).apply {
                    gravity = Gravity.BOTTOM or Gravity.START
                }
                activity.addContentView(
                    surveyView,
                    layoutParams,
                )
            }
        }

        reduceSurveyView?.apply {
            if (standalone) {
                // The bottom margin is raised to the navigation bar height only when standalone is
                // true. The cast holds because the tile's params are the FrameLayout.LayoutParams
                // set when it was added.
                val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = NavigationBarSize.getNavigationBarHeight(context)
                this.layoutParams = layoutParams
            }
        }

        // Glide is cast to the app's GlideRequestManager to reach loadStringAsDrawable, and a null
        // iconUrl is passed through as is.
        reduceSurveyView?.findViewById<ImageView>(R.id.renlera_reduced_icon)?.let { icon ->
            (Glide.with(icon.context) as GlideRequestManager)
                .loadStringAsDrawable(iconUrl)
                .transform(
                    CenterCrop(),
                    RoundedCorners(25),
                )
                .into(icon)
        }
    }

    fun findReducedSurveyView(overlay: View, activity: Activity): View? {
        return overlay.findViewById<ConstraintLayout>(R.id.renlera_overlay_survey_reduced)?.also {
            it.setOnClickListener { view ->
                onReducedSurveyClick(activity)
            }
        }
    }

    private fun onReducedSurveyClick(activity: Activity) {
        // The flag is cleared first so that a later resume in LifecycleCallback attaches the full
        // overlay instead of this tile.
        cacheRepository.isReduced = false
        liveSurveyControllerProvider.get().showWidgets()
        findReducedSurveyView(activity.window.decorView, activity)?.remove()
    }
}
