package event.callback;

/**
 * Both callbacks name their parameter scale, whether it is a float or a boolean.
 */
public interface TileAnimListener {

  void onFloatValue(float scale);

  void onBoolValue(boolean scale);
}
