/*
 * One callback that receives the selected option's position as an int.
 */
package event.callback;

public interface CardWidgetCallback {

  void onOptionSelected(int position);
}
