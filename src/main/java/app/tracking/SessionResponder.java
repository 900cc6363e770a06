/*
 * Creates a ResponseSession for a survey id, optionally allowing repeat responses and attaching
 * metadata; the result may be null.
 */
package app.tracking;

import app.renlera.sdk.survey.model.ResponseSession;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SessionResponder {
    @Nullable ResponseSession createSession(@NotNull String surveyId, boolean allowMultipleResponses,
        @Nullable HashMap<String, Object> metadata);
}
