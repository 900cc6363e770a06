package init.api;

import app.renlera.sdk.init.model.Identity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IdentityRepository {

  /**
   * uid may be null, and the result may also be null and must be checked.
   */
  @Nullable Identity resolve(@NotNull String key, @Nullable String uid);
}
