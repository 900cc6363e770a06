/*
 * One no-argument callback, invoked when a widget is dismissed.
 */
package event.callback;

public interface CardMoveListener {

  void onWidgetDismissed();
}
