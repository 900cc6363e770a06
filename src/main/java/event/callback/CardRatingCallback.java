package event.callback;

import org.jetbrains.annotations.NotNull;

public interface CardRatingCallback {

  /**
   * Receives a message string that is declared non-null.
   */
  void onMessage(@NotNull String msg);
}
