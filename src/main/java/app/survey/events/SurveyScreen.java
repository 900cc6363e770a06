package app.survey.events;

import org.jetbrains.annotations.NotNull;

/**
 * Screen actions driven by a survey flow; each show method takes the message for that step.
 */
public interface SurveyScreen {
    void showLoading();

    void showMessage(@NotNull LiveMessage.LiveMessageText newMessage);

    void showTyping(@NotNull LiveMessage.LiveButtons newMessage);

    void showButtons(@NotNull LiveMessage.LiveScore newMessage);

    void showInput(@NotNull LiveMessage.LiveInput newMessage);

    void hideKeyboard();

    void scrollToEnd();

    void showRating();

    void finish();

    void showError();
}
