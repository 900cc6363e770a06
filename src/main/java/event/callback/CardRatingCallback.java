package event.callback;

import org.jetbrains.annotations.NotNull;

public interface CardRatingCallback {

  /**
   * Receives the typed answer, declared non-null.
   */
  void onTextAnswer(@NotNull String text);
}
