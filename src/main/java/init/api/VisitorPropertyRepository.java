package init.api;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public interface VisitorPropertyRepository {

  /**
   * Takes a url, a type and a property map, and reports the outcome as a boolean.
   */
  boolean validate(@NotNull String url, @NotNull String type, @NotNull HashMap<String, Object> map);
}
