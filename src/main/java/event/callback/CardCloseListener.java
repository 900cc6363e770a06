package event.callback;

public interface CardCloseListener {

  /**
   * Called when the next button is tapped; it takes no arguments.
   */
  void onNext();
}
