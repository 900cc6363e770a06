package event.callback;

public interface CardActionCallback {

  /**
   * Error signal only; no cause or message is passed.
   */
  void onError();
}
