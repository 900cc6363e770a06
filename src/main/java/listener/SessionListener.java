package listener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Contract for a live session consumer; callers see only activity state, a token, message delivery
 * and close notification.
 */
public interface SessionListener {
    boolean isActive();

    @NotNull
    String getToken();

    boolean handleMessages(@NotNull List<String> messages);

    void onClosed();
}
