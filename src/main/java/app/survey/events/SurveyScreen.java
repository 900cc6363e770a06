/*
 * Screen callbacks for a live survey: one show method per LiveMessage payload kind, argument-free
 * ones for rating, end and typing, plus connection-loss and message-received hooks.
 */
package app.survey.events;

import org.jetbrains.annotations.NotNull;

public interface SurveyScreen {
    void openSurvey();

    void showMessage(@NotNull LiveMessage.LiveMessageText newMessage);

    void showButtons(@NotNull LiveMessage.LiveButtons newMessage);

    void showScore(@NotNull LiveMessage.LiveScore newMessage);

    void showInput(@NotNull LiveMessage.LiveInput newMessage);

    void showRating();

    void showEnd();

    void showTyping();

    void onConnectionLost();

    void onMessageReceived();
}
