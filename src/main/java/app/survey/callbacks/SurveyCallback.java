package app.survey.callbacks;

import app.survey.events.WidgetViewParameters;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Answer and event callbacks shared by survey views and controllers.
 */
public interface SurveyCallback {

    void handleAnswer(@NotNull WidgetViewParameters data);

    void handleAnswers(@NotNull List<WidgetViewParameters> data);

    /**
     * isFirst and isLast flag the position of the event within a run.
     */
    void handleEvent(@NotNull String messageId, @NotNull String value, boolean isFirst, boolean isLast);

}
