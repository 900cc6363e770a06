package survey.state;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.ZonedDateTime;

public interface DataStoreRepository {

  void setAppConfigSent(boolean isAppConfigSent);

  boolean isAppConfigSent();

  @NotNull String getStoredAppVersion();

  void setStoredAppVersion(@NotNull String appVersion);

  @NotNull void clearStoredAppVersion();

  void setLastSurveyShownAt(@NotNull ZonedDateTime now);

  /**
   * Both the last survey shown and first-seen are nullable, so callers must handle a missing
   * timestamp.
   */
  @Nullable ZonedDateTime getLastSurveyShownAt();

  void setRespondentId(@NotNull String respondentId);

  @NotNull String getRespondentId();

  void reset();

  @Nullable ZonedDateTime getFirstSeen();

  /**
   * The rpc endpoint that the last version config gave; empty until one is stored.
   */
  @NotNull String getRpcEndpoint();

  void setRpcEndpoint(@NotNull String rpcEndpoint);
}
