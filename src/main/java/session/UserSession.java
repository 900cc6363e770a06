package session;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.LocalDateTime;

import indexing.TargetingState;
import targeting.Target;

/**
 * Mutable per-session state: targeting segments keyed by name, contact email, plan and timing
 * counters; segments are never null, the other objects may be.
 */
public interface UserSession {

    void setSegments(@NotNull final Map<String, ? extends List<? extends Target>> segments);

    @NotNull
    Map<String, List<Target>> getSegments();

    void setEmail(@Nullable final String email);

    @Nullable
    String getEmail();

    @Nullable
    LocalDateTime getStartedAt();

    @Nullable
    LocalDateTime getExpiresAt();

    void setPlan(@Nullable final TargetingState plan);

    @Nullable
    TargetingState getPlan();

    /**
     * The counters are plain longs; their units are not fixed here.
     */
    void setRetryCount(final long retryCount);

    long getRetryCount();

    void setTimestamp(final long timestamp);

    long getTimestamp();

    void setDuration(final long duration);

    long getDuration();

}
