package listener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The host app's config on the server: whether a channel is known to send it to, the app version,
 * and sending the config with new screens or as it is.
 */
public interface SessionListener {
    boolean isActive();

    @NotNull
    String getAppVersion();

    boolean sendScreens(@NotNull List<String> screens);

    void sendAppConfig();
}
