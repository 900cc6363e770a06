package init.api;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public interface VisitorPropertyRepository {

  /**
   * Takes a channel id, a respondent id and a property map, and reports the outcome as a boolean.
   */
  boolean putProperties(@NotNull String channelId, @NotNull String respondentId,
      @NotNull HashMap<String, Object> properties);
}
