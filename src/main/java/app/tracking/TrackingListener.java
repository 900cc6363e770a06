package app.tracking;

import app.survey.events.SurveyScreen;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TrackingListener {
    void onTrackEvent(@NotNull String name, @NotNull String project, @NotNull SurveyScreen screen);

    void onTrackAction(@NotNull String cancel, @NotNull String zero, @NotNull String agree);

    /**
     * Only the email is required; contact and price may be null.
     */
    void onIdentify(@NotNull String email, @Nullable String contact, @Nullable String price);

    void onToggle(boolean active);

    void onReset();
}
