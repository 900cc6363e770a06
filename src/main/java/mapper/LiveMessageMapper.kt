/*
 * Builds live-survey models from one JsonLiveResponseMessage. toMessages turns the question's
 * messages into text items tagged with the question id. The three question builders reuse the last
 * of those texts as their prompt and map the call-to-action into buttons, scores or an input, each
 * starting unanswered.
 */
package mapper

import app.renlera.sdk.repository.model.JsonLiveResponseMessage
import app.survey.events.LiveButton
import app.survey.events.LiveMessage.LiveButtons
import app.survey.events.LiveMessage.LiveInput
import app.survey.events.LiveMessage.LiveMessageText
import app.survey.events.LiveMessage.LiveScore

/**
 * Keeps the order of payload.question.messages; an empty list gives an empty result.
 */
internal fun JsonLiveResponseMessage.toMessages() = this.payload.question.messages
    .map {
        LiveMessageText(
            id = it.id,
            type = it.type,
            text = it.text,
            questionId = this.payload.question.id
        )
    }

internal fun JsonLiveResponseMessage.toChoiceQuestion(): LiveButtons {
    val cta = this.payload.question.callToAction

    // last() throws NoSuchElementException when the question has no messages, and the !! after
    // choices throws when choices is null; an empty choices list yields no buttons.
    return LiveButtons(
        id = this.payload.question.id,
        type = cta.type,
        message = this.toMessages().last().text,
        buttons = cta.choices?.map {
            LiveButton(
                actionId = it.id,
                emoji = it.payload.emoji,
                text = it.payload.label
            )
        }!!,
        isAnswered = false
    )
}

internal fun JsonLiveResponseMessage.toInputQuestion(): LiveInput {
    val cta = this.payload.question.callToAction

    // The !! on input throws when the call-to-action has none; after that check, the following
    // reads of cta.input need no further null check.
    return LiveInput(
        actionId = cta.input?.id!!,
        inputType = cta.input.type,
        type = cta.input.payload.validation,
        questionId = payload.question.id,
        message = toMessages().last().text,
        isAnswered = false,
        answeredText = null
    )
}

internal fun JsonLiveResponseMessage.toScoreQuestion(): LiveScore {
    val cta = this.payload.question.callToAction

    // Same shape as toChoiceQuestion, but built from scores with each score's value as button
    // text; null scores throws.
    return LiveScore(
        id = this.payload.question.id,
        type = cta.type,
        message = this.toMessages().last().text,
        buttons = cta.scores?.map {
            LiveButton(
                actionId = it.id,
                emoji = it.payload.emoji,
                text = it.payload.value
            )
        }!!,
        isAnswered = false
    )
}
