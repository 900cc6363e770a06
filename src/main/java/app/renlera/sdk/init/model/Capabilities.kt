/*
 * Wraps a single global kill-switch flag as an immutable value.
 */
package app.renlera.sdk.init.model

data class Capabilities(
    val globalKillSwitch: Boolean
)
