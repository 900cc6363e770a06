/*
 * Describes one button by its action id, emoji and an optional text label.
 */
package app.survey.events

data class LiveButton (val actionId: String, val emoji: String, val text : String?)
