package app.renlera.card;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

/**
 * Receives the current activity, and a separate no-argument call to restore the cached widgets.
 */
public interface ActivityListener {

  void onActivity(@NotNull Activity currentActivity);

  void onRestore();
}
