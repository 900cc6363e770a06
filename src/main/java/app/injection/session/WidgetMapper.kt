/*
 * Turns LiveMessage events into WidgetViewParameters for the SurveyController, and holds the
 * context, controller, profile and lifecycle state that the extension jobs in this package read.
 * launchShowWidget builds one state and posts it to the controller on the main dispatcher.
 * buildWidgetState is a pure mapping: it copies icon, title, subtitle and colours from Settings
 * and uses the profile's tablet flag to choose the button layout.
 */
package app.injection.session

import android.content.Context
import app.renlera.sdk.survey.model.Settings
import app.survey.callbacks.SurveyController
import app.survey.events.LiveMessage
import app.survey.events.QuestionType
import app.survey.events.WidgetViewButton
import app.survey.events.WidgetViewParameters
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.survey.overlay.LifecycleCallback
import session.UserProfile

/**
 * The dependencies are public so that the extension functions in this package can reach them.
 */
class WidgetMapper @Inject constructor(
    val context: Context,
    val display: SurveyController,
    val deviceConfigurationRepository: UserProfile,
    val lifecycleCallback: LifecycleCallback
) {
    /**
     * Returns as soon as the coroutine is launched, so the widget is added some time after this
     * call, not during it.
     */
    fun launchShowWidget(
        widget: LiveMessage,
        animate: Boolean,
        settings: Settings,
        position: String
    ) {
        // Dispatchers.Main runs both the state building and addWidget on the UI thread, where view
        // changes must happen.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            display.addWidget(buildWidgetState(widget, animate, settings, position))
        }
    }

    fun buildWidgetState(
        widget: LiveMessage,
        animate: Boolean,
        settings: Settings,
        position: String
    ): WidgetViewParameters {
        // The when is used as a returned value and has no else branch, so it must cover every
        // LiveMessage case; adding a new subtype will not compile until it gets a branch here. The
        // last three cases are matched as objects, not by type.
        return when (widget) {
            is LiveMessage.LiveMessageText -> WidgetViewParameters(
                cta = false,
                text = widget.text,
                isFirst = animate,
                type = QuestionType.MESSAGE,
                iconUrl = settings.iconUrl,
                title = settings.title,
                subtitle = settings.subtitle,
                textColor = settings.params?.responseTextColor,
                backgroundColor = settings.params?.responseBackgroundColor,
                isAnswered = true,
                hasMargin = true,
                position = position,
            )

            is LiveMessage.LiveInput -> WidgetViewParameters(
                cta = true,
                text = "",
                isFirst = animate,
                type = if (widget.inputType == "email") QuestionType.EMAIL else QuestionType.INPUT,
                iconUrl = settings.iconUrl,
                title = settings.title,
                subtitle = settings.subtitle,
                textColor = settings.params?.responseTextColor,
                backgroundColor = settings.params?.responseBackgroundColor,
                isAnswered = widget.isAnswered,
                answeredText = widget.answeredText,
                hasMargin = true,
                message = widget.message,
                position = position
            )

            is LiveMessage.LiveScore -> {
                // Each button's emoji goes on its own line; for example, three buttons give their
                // emojis separated by two newlines, and an empty list gives an empty string.
                val message = widget.buttons.joinToString(separator = "\n") { it.emoji }
                // The type is NPS only for an exact, case-sensitive "nps" and SCORE otherwise. On
                // a tablet, shouldForceLeft becomes true from six buttons upwards: six gives true
                // and five gives false.
                WidgetViewParameters(
                    cta = true,
                    text = message,
                    isFirst = animate,
                    type = if (widget.type == "nps") QuestionType.NPS else QuestionType.SCORE,
                    iconUrl = settings.iconUrl,
                    title = settings.title,
                    subtitle = settings.subtitle,
                    textColor = settings.params?.responseTextColor,
                    backgroundColor = settings.params?.responseBackgroundColor,
                    buttonList = widget.buttons.map {
                        // Every button carries the parent widget's id, not an id of its own, so a
                        // tap is tied to the question through actionId. Every button also starts
                        // unselected.
                        WidgetViewButton(
                            id = widget.id,
                            actionId = it.actionId,
                            emoji = it.emoji,
                            text = it.text,
                            selected = false
                        )
                    },
                    isAnswered = widget.isAnswered,
                    shouldForceLeft = deviceConfigurationRepository.isTablet && widget.buttons.size > 5,
                    message = widget.message,
                    position = position
                )
            }

            is LiveMessage.LiveButtons -> WidgetViewParameters(
                cta = true,
                text = widget.buttons
                    .joinToString(separator = "\n") { "${it.emoji} ${it.text}" },
                isFirst = animate,
                type = QuestionType.BUTTONS,
                iconUrl = settings.iconUrl,
                title = settings.title,
                subtitle = settings.subtitle,
                textColor = settings.params?.responseTextColor,
                backgroundColor = settings.params?.responseBackgroundColor,
                buttonList = widget.buttons.map {
                    // This uses the same button mapping as the score case, but on a tablet the
                    // left layout starts at four buttons: four gives true and three gives false.
                    WidgetViewButton(
                        id = widget.id,
                        actionId = it.actionId,
                        emoji = it.emoji,
                        text = it.text,
                        selected = false
                    )
                },
                isAnswered = widget.isAnswered,
                shouldForceLeft = deviceConfigurationRepository.isTablet && widget.buttons.size > 3,
                message = widget.message,
                position = position
            )

            // Only iconUrl is taken from Settings here; title, subtitle, colours and position are
            // left out.
            LiveMessage.LiveDivider -> WidgetViewParameters(
                cta = false,
                text = "",
                isFirst = animate,
                type = QuestionType.TYPING,
                iconUrl = settings.iconUrl,
                isAnswered = false,
                hasMargin = true,
            )

            // No value from Settings is used in this case, not even the icon.
            LiveMessage.LiveTyping -> {
                WidgetViewParameters(
                    cta = false,
                    text = "",
                    isFirst = animate,
                    type = QuestionType.APPSTORE_RATING,
                    isAnswered = false,
                    hasMargin = true,
                )
            }

            LiveMessage.LiveSpacer -> {
                // This is the only branch that sets isCentered, and it does not set hasMargin; it
                // still takes the full set of Settings values and the position.
                WidgetViewParameters(
                    cta = false,
                    text = "",
                    isFirst = animate,
                    type = QuestionType.END,
                    iconUrl = settings.iconUrl,
                    title = settings.title,
                    subtitle = settings.subtitle,
                    textColor = settings.params?.responseTextColor,
                    backgroundColor = settings.params?.responseBackgroundColor,
                    isAnswered = false,
                    isCentered = true,
                    position = position,
                )
            }
        }
    }

}
