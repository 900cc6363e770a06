/*
 * Commands with no arguments, each a single object compared by identity.
 */
package app.injection.basic

sealed class SimpleCommand: Command() {
    object Flush: SimpleCommand()
    object Reset: SimpleCommand()
    object Close: SimpleCommand()
}
