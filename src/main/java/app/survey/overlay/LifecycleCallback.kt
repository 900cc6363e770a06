/*
 * Keeps the survey overlay in step with the foreground activity. Each resume records the screen,
 * sends a start-survey command and, while a survey runs, re-attaches the reduced banner or the
 * full overlay. Each pause detaches both views and clears the screen. The set of visible
 * activities decides when the background runner stops, and surveyFormat picks which overlay type
 * is built and looked up.
 */
package app.survey.overlay

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.renlera.sdk.survey.model.SurveyFormat
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean
import app.executor.BackgroundTaskRunner
import app.interactor.ExecutorConfig
import session.UserSession
import survey.state.CacheRepository

@Singleton
class LifecycleCallback @Inject constructor(
    internal val cacheRepository: CacheRepository,
    internal val targetService: BackgroundTaskRunner,
    private val targetCacheRepository: UserSession,
    internal val renleraSurveyAttach: SurveyOverlayAttacher,
    internal val renleraSurveyReduceAttach: SurveyBannerView,
    private val targetingCommandInteractorProvider: Provider<ExecutorConfig>,
) : Application.ActivityLifecycleCallbacks {

    /**
     * Backed by a WeakHashMap, so entries for activities that are garbage-collected drop out
     * without an explicit remove.
     */
    internal val visibleActivities = Collections.newSetFromMap(WeakHashMap<Activity, Boolean>())
    internal var surveyFormat: SurveyFormat = SurveyFormat.UNKNOWN
    /**
     * Read on every resume; when true the runner is started again. Example: moving from A to B
     * pauses A first, the set empties and the runner stops, so B's resume restarts it only if this
     * flag is set.
     */
    internal var resumePending = AtomicBoolean(false)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        visibleActivities.add(activity)
        // Stores the resumed activity's class name through setCurrentScreen; onActivityPaused clears
        // it with null.
        targetCacheRepository.setCurrentScreen(activity.javaClass.name)
        // A new ExecutorConfig is taken from the provider on each resume instead of being held as
        // a field.
        targetingCommandInteractorProvider.get().sendStartSurveyCommand()

        if (resumePending.get()) {
            targetService.start()
        }

        // Views are reattached only when isSurveyRunning is true; otherwise resume ends after the
        // targeting command.
        if (!cacheRepository.isSurveyRunning) {
            return
        }

        // isReduced selects the collapsed banner; isFullMode becomes its standalone flag, which
        // adds a bottom margin for the navigation bar.
        if (cacheRepository.isReduced) {
            renleraSurveyReduceAttach.showReducedSurvey(
                activity,
                cacheRepository.response?.settings?.iconUrl,
                cacheRepository.isFullMode.get(),
            )
        } else {
            // restore is always true here, so a reused overlay replays its cached widgets.
            renleraSurveyAttach.attachSurvey(activity, surveyFormat, true)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        visibleActivities.remove(activity)

        renleraSurveyAttach.findSurveyView(
            activity.window.decorView.findViewById(android.R.id.content),
            surveyFormat,
        )?.remove()

        renleraSurveyReduceAttach.findReducedSurveyView(
            activity.window.decorView,
            activity,
        )?.remove()

        targetCacheRepository.setCurrentScreen(null)
        // No activity is left in the foreground
        if (visibleActivities.isEmpty()) {
            targetService.stop()
        }
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
