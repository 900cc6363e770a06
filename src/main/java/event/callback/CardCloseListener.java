package event.callback;

public interface CardCloseListener {

  /**
   * Called on dismissal; it takes no arguments, so no reason is passed.
   */
  void onDismiss();
}
