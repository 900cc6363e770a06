/*
 * Group commands that assign or unassign a named group, track a group, or clear.
 */
package app.injection.basic

sealed class GroupCommand: Command() {
    class Assign(val assign: Boolean, val name: String, val type: String?, val groupProperties: HashMap<String, Any>?): GroupCommand()
    class Track(val name: String, val type: String, val groupProperties: HashMap<String, Any>?): GroupCommand()
    object Clear: GroupCommand()
}
