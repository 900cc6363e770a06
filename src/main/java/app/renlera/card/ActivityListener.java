package app.renlera.card;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

/**
 * Receives the current activity, and a separate no-argument close notification.
 */
public interface ActivityListener {

  void onActivity(@NotNull Activity currentActivity);

  void onClose();
}
