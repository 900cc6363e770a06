package survey.state;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.ZonedDateTime;

public interface DataStoreRepository {

  void setFlag(boolean isInstalled);

  boolean getFlag();

  @NotNull String getStoredId();

  void setStoredId(@NotNull String id);

  @NotNull void clearStored();

  void setLastSeen(@NotNull ZonedDateTime now);

  /**
   * Both last-seen and first-seen are nullable, so callers must handle a missing timestamp.
   */
  @Nullable ZonedDateTime getLastSeen();

  void setStoredName(@NotNull String userName);

  @NotNull String getStoredName();

  void reset();

  @Nullable ZonedDateTime getFirstSeen();

  /**
   * The rpc endpoint that the last version config gave; empty until one is stored.
   */
  @NotNull String getApiVersion();

  void setApiVersion(@NotNull String rpcEndpoint);
}
