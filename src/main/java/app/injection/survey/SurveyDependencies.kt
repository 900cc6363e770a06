/*
 * Bundles the tracking listener, the cache repository and a widget mapper for injection; the
 * mapper is taken from its provider once, at construction.
 */
package app.injection.survey

import app.injection.session.WidgetMapper
import app.tracking.TrackingListener
import survey.state.CacheRepository
import javax.inject.Inject
import javax.inject.Provider

class SurveyDependencies @Inject constructor(
    val liveSurveyRepository: TrackingListener,
    val cacheRepository: CacheRepository,
    presenterProvider: Provider<WidgetMapper>
) {
    val presenter: WidgetMapper = presenterProvider.get()
}
