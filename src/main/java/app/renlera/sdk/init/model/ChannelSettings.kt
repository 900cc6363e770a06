package app.renlera.sdk.init.model

/**
 * The channel's own settings, carried by InitConfig; nothing reads them yet.
 */
class ChannelSettings
