/*
 * Checked exception carrying only an optional message, with no cause.
 */
package app.survey.error;

import org.jetbrains.annotations.Nullable;

public final class SurveyException extends Exception {
    public SurveyException(@Nullable String message) {
        super(message);
    }
}
