package session;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import indexing.TargetingState;

/**
 * Resolves the targeting state from a channel id, a respondent id and target ids keyed by survey;
 * returns null when none applies.
 */
public interface PlanResolver {

    @Nullable
    TargetingState checkTargeting(@NotNull final String channelId, @NotNull final String respondentId, @NotNull Map<String, ? extends List<String>> targetingMap);

}
