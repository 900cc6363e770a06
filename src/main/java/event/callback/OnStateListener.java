package event.callback;

/**
 * The survey controls' two buttons: quit the survey, or reduce it to its banner.
 */
public interface OnStateListener {

  void onQuit();

  void onReduce();
}
