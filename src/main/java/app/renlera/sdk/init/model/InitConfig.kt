/*
 * Mutable init settings where channelId is required and every other field has a default.
 */
package app.renlera.sdk.init.model

data class InitConfig(
    var channelId: String,
    var visitorId: String?  = null,
    var visitorProperties: HashMap<String, Any>?  = null,
    var channelSettings: ChannelSettings?  = null,
    var isFullMode: Boolean = false
)
