package repository

import app.renlera.sdk.survey.model.ResponseSession
import app.survey.events.LiveMessage
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import survey.state.CacheRepository
import targeting.Channel

/**
 * The in-memory state of the running SDK: the channel, the survey on screen and its messages.
 */
class DefaultRepositoryImpl @Inject constructor() : CacheRepository {
    private var surveyId: String? = null
    private var answers = HashMap<String, Any>()
    private val tags = mutableListOf<String>()
    private var response: ResponseSession? = null
    private var survey: Channel? = null
    private val questions = mutableListOf<LiveMessage>()
    private var completed = false
    private var dismissed = false
    private var userId: String? = null
    private var language = ""
    private var sessionToken = ""
    private val answerPending = AtomicBoolean(false)
    private val sending = AtomicBoolean(false)
    private val started = AtomicBoolean(false)
    private var questionList = ArrayList<LiveMessage>()

    override fun setSurveyId(id: String) { surveyId = id }
    override fun getSurveyId(): String? = surveyId
    override fun setAnswers(answers: HashMap<String, Any>) { this.answers = answers }
    override fun addTag(tagId: String) { tags.add(tagId) }
    override fun getTags(): List<String> = tags.toList()
    override fun setResponse(response: ResponseSession?) { this.response = response }
    override fun getResponse(): ResponseSession? = response
    override fun setSurvey(surveyInit: Channel) { survey = surveyInit }
    override fun getSurvey(): Channel? = survey
    override fun getQuestions(): List<LiveMessage> = synchronized(questions) { questions.toList() }
    override fun addQuestion(question: LiveMessage) { synchronized(questions) { questions.add(question) } }
    override fun hasQuestions(): Boolean = synchronized(questions) { questions.isNotEmpty() }
    override fun setCompleted(isCompleted: Boolean) { completed = isCompleted }
    override fun isCompleted(): Boolean = completed
    override fun setDismissed(isDismissed: Boolean) { dismissed = isDismissed }
    override fun isDismissed(): Boolean = dismissed
    override fun setUserId(id: String?) { userId = id }
    override fun getUserId(): String? = userId
    override fun setLanguage(language: String) { this.language = language }
    override fun setSessionToken(sessionId: String) { sessionToken = sessionId }
    override fun getSessionToken(): String = sessionToken
    override fun isAnswerPending(): AtomicBoolean = answerPending
    override fun isSending(): AtomicBoolean = sending
    override fun isStarted(): AtomicBoolean = started
    override fun getQuestionList(): ArrayList<LiveMessage> = questionList
    override fun setQuestionList(arrayList: ArrayList<LiveMessage>) { questionList = arrayList }

    /**
     * Ends the survey on screen: its session, messages and answers; the channel stays.
     */
    override fun reset() {
        response = null
        synchronized(questions) { questions.clear() }
        questionList = ArrayList()
        answers = HashMap()
        completed = false
        dismissed = false
    }
}
