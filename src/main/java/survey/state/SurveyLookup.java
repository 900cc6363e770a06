/*
 * Looks up a Channel by id, which may return null, and offers refresh and clear operations.
 */
package survey.state;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import targeting.Channel;

public interface SurveyLookup {

  @Nullable Channel fetchChannel(@NotNull String channelId);

  void refresh();

  void clear();
}
