package app.injection.wrapper

import app.injection.session.showBanner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StartSurveyJob(
    private val controller: SurveyActionController,
) {
    /**
     * Marks the survey reduced before the banner is queued, so the flag is already set when the
     * banner shows.
     */
    fun run() {
        controller.interactor.cacheRepository.setReduced(true)
        val presenter = controller.interactor.presenter

        // The banner job runs on the Main dispatcher.
        CoroutineScope(Dispatchers.Main).launch {
            presenter.showBanner()
        }
    }
}
