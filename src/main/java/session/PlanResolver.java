package session;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import indexing.TargetingState;

/**
 * Resolves a targeting plan from a token, a user id and labels keyed by name; returns null when no
 * plan applies.
 */
public interface PlanResolver {

    @Nullable
    TargetingState resolve(@NotNull final String token, @NotNull final String userId, @NotNull Map<String, ? extends List<String>> labels);

}
