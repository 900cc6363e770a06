/*
 * Adds showing on a given SurveyView and dismissing to SurveyCallback.
 */
package app.survey.callbacks;

import org.jetbrains.annotations.NotNull;

public interface SurveyController extends SurveyCallback {
    void show(@NotNull SurveyView surveyView);

    void dismiss();
}
