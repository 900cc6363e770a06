package session;

import org.jetbrains.annotations.NotNull;

/**
 * Profile data for the current user; getters are declared to return non-null values.
 */
public interface UserProfile {

    @NotNull
    String getToken();

    @NotNull
    void reset();

    @NotNull
    String getUserId();

    @NotNull
    String getLocale();

    boolean isEnabled();

    @NotNull
    String getRegion();

    @NotNull
    void clearCache();
}
