package event.callback;

public interface CardActionCallback {

  /**
   * The survey is closed without a quit message; no cause or message is passed.
   */
  void onCloseSurvey();
}
