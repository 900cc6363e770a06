package event.callback;

/**
 * Paired start and stop notifications, each taking no arguments.
 */
public interface OnStateListener {

  void onStart();

  void onStop();
}
