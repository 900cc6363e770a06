/*
 * Commands that identify a visitor by id or set visitor properties.
 */
package app.injection.basic

sealed class TrackingCommand: Command() {
    class Identify(val uniqueVisitorId: String, val properties: HashMap<String, Any>?): TrackingCommand()
    class SetVisitorProperties(val visitorProperties: HashMap<String, Any>): TrackingCommand()
}
