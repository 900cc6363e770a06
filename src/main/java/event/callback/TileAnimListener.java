package event.callback;

/**
 * A card tile's drag: its offset while it moves, and which end it snaps to when released.
 */
public interface TileAnimListener {

  void onDrag(float offset);

  void onSnap(boolean isExpanded);
}
