/*
 * Value holder with the same fields as GroupCommand.Assign, plus data-class equality and copy.
 */
package app.renlera.sdk.tracking.model

data class GroupAssignation(
    val assign: Boolean,
    val name: String,
    val type: String?,
    val groupProperties: HashMap<String, Any>?
)
