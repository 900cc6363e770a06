package session;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.LocalDateTime;

import indexing.TargetingState;
import targeting.Target;

/**
 * Mutable per-session state: targeting segments keyed by name, the current screen, the targeting
 * state and timing counters; segments are never null, the other objects may be.
 */
public interface UserSession {

    void setSegments(@NotNull final Map<String, ? extends List<? extends Target>> segments);

    @NotNull
    Map<String, List<Target>> getSegments();

    void setCurrentScreen(@Nullable final String screenName);

    @Nullable
    String getCurrentScreen();

    @Nullable
    LocalDateTime getStartedAt();

    @Nullable
    LocalDateTime getScreenDisplayStart();

    void setTargetingState(@Nullable final TargetingState targetingState);

    @Nullable
    TargetingState getTargetingState();

    /**
     * The counters are plain longs; their units are not fixed here.
     */
    void setLocalTargetingRefreshTime(final long localTargetingRefreshTime);

    long getLocalTargetingRefreshTime();

    void setRemoteTargetingRefreshTime(final long remoteTargetingRefreshTime);

    long getRemoteTargetingRefreshTime();

    void setEventSubmissionTime(final long eventSubmissionTime);

    long getEventSubmissionTime();

}
