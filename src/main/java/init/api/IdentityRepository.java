package init.api;

import app.renlera.sdk.init.model.Identity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IdentityRepository {

  /**
   * identity may be null, and the result may also be null and must be checked.
   */
  @Nullable Identity fetchIdentity(@NotNull String channelId, @Nullable String identity);
}
