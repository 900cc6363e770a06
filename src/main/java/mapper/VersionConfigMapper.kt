/*
 * Maps JsonVersionConfig to VersionConfig field by field; only globalKillSwitch gets a default,
 * false when absent, and every config value is copied unchanged.
 */
package mapper

import app.renlera.sdk.init.model.Capabilities
import app.renlera.sdk.init.model.Config
import app.renlera.sdk.init.model.VersionConfig
import app.renlera.sdk.repository.model.JsonVersionConfig

internal fun JsonVersionConfig.toVersionConfig() = VersionConfig(
    version = this.version,
    capabilities = Capabilities(
        globalKillSwitch = this.capabilities.globalKillSwitch ?: false
    ),
    config = Config(
        rpcEndpoint = this.config.rpcEndpoint,
        localTargetingRefreshTime = this.config.localTargetingRefreshTime,
        remoteTargetingRefreshTime = this.config.remoteTargetingRefreshTime,
        eventSubmissionTime = this.config.eventSubmissionTime
    )
)
