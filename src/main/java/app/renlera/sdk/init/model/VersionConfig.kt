/*
 * Combines a version string with its Capabilities and Config, with all three required.
 */
package app.renlera.sdk.init.model

data class VersionConfig(
    val version: String,
    val capabilities: Capabilities,
    val config: Config
)
