package app.tracking;

import app.survey.events.SurveyScreen;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TrackingListener {
    void startResponse(@NotNull String responseId, @NotNull String token, @NotNull SurveyScreen screen);

    void answer(@NotNull String questionId, @NotNull String actionId, @NotNull String text);

    /**
     * Only the question id is required; the action id and its label may be null.
     */
    void sendAnswer(@NotNull String questionId, @Nullable String actionId, @Nullable String valueLabel);

    void close(boolean sendQuit);

    void reconnect();
}
