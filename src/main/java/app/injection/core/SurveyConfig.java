/*
 * Carries no state; Dagger can build it through its empty @Inject constructor.
 */
package app.injection.core;

import javax.inject.Inject;

public final class SurveyConfig {
    @Inject
    public SurveyConfig() {

    }
}
