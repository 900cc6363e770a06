/*
 * Models each kind of live message as a closed set of subtypes, so a when over LiveMessage can
 * cover every case without an else branch.
 */
package app.survey.events

sealed class LiveMessage {

    data class LiveMessageText(
        val id: String,
        val type: String,
        val text: String,
        val questionId: String
    ) : LiveMessage()

    data class LiveButtons(
        val id: String,
        val type: String,
        val message: String?,
        var buttons: List<LiveButton>,
        var isAnswered: Boolean
    ) : LiveMessage()

    /**
     * LiveScore has the same fields as LiveButtons; only the subtype tells the two apart.
     */
    data class LiveScore(
        val id: String,
        val type: String,
        val message: String?,
        var buttons: List<LiveButton>,
        var isAnswered: Boolean
    ) : LiveMessage()

    data class LiveInput(
        val questionId: String,
        val actionId: String,
        val type: String,
        val inputType: String,
        val message: String?,
        var isAnswered: Boolean,
        var answeredText: String?
    ) : LiveMessage()

    /**
     * Typing, spacer and divider carry no data, so each is one shared object.
     */
    object LiveTyping : LiveMessage()

    object LiveSpacer : LiveMessage()

    object LiveDivider : LiveMessage()
}
