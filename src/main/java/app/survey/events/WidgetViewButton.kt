/*
 * Describes one widget button; select returns a copy marked selected and leaves the original
 * unchanged.
 */
package app.survey.events

data class WidgetViewButton (
    val id: String,
    val actionId: String,
    val emoji: String,
    val text: String?,
    val selected: Boolean
)  {
    fun select() = WidgetViewButton(id, actionId, emoji, text, true)
}
