/*
 * Sends an empty answer for the last cached message when it is a plain text message, which needs
 * at least one cached message.
 */
package app.injection.wrapper

import app.survey.events.LiveMessage

class SendLastWidgetJob(
    private val controller: SurveyActionController,
) {
    fun run() {
        val cache = controller.interactor.cacheRepository
        val liveSurveyRepository = controller.interactor.liveSurveyRepository
        val cachedWidgets = cache.getMessages()

        val last = cachedWidgets.last()
        if (last is LiveMessage.LiveMessageText) {
            liveSurveyRepository.sendAnswer(last.questionId, null, null)
        }
    }
}
