/*
 * Shows the reduced survey on the first visible activity, with the cached icon URL and full-mode
 * flag; returns null if no activity is visible.
 */
package app.injection.session

internal fun WidgetMapper.showBanner() = lifecycleCallback.visibleActivities.firstOrNull()?.let {
    lifecycleCallback.renleraSurveyReduceAttach.showReducedSurvey(it, lifecycleCallback.cacheRepository.response?.settings?.iconUrl, lifecycleCallback.cacheRepository.isFullMode.get())
}
