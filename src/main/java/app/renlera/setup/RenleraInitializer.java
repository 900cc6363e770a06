package app.renlera.setup;

import android.content.Context;

import app.renlera.sdk.Renlera;

import org.jetbrains.annotations.NotNull;

/**
 * Callback handed the application context and the Renlera instance.
 */
public interface RenleraInitializer {

  void onInitialized(@NotNull Context applicationContext, @NotNull Renlera renlera);

}
