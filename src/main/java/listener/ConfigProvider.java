/*
 * Supplies a VersionConfig that may be null, plus an onConfigUpdated notification hook.
 */
package listener;

import app.renlera.sdk.init.model.VersionConfig;

import org.jetbrains.annotations.Nullable;

public interface ConfigProvider {
    @Nullable
    VersionConfig getVersionConfig();

    void onConfigUpdated();
}
