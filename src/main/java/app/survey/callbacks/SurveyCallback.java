package app.survey.callbacks;

import app.survey.events.WidgetViewParameters;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * What survey views and controllers share: adding widgets and setting the survey's details.
 */
public interface SurveyCallback {

    void addWidget(@NotNull WidgetViewParameters data);

    void addWidgets(@NotNull List<WidgetViewParameters> data);

    void setSurveyInfo(@NotNull String channelId, @NotNull String surveyId, boolean isPreview, boolean isFullScreen);

}
