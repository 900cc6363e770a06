/*
 * View side of SurveyCallback; adds no methods of its own.
 */
package app.survey.callbacks;

public interface SurveyView extends SurveyCallback {
}
