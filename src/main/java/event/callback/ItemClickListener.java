/*
 * One callback that receives the clicked item's position as an int.
 */
package event.callback;

public interface ItemClickListener {

  void onItemClick(int position);

}
