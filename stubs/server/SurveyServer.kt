// Stand-in for the Renlera survey server, which cannot be had here: a small working replacement
// that answers the REST calls of api/*.kt and the live WebSocket protocol of
// repository/LiveResponseHandlerImpl.kt, from a data file of channels and surveys. It keeps what
// it receives (respondents, their properties, groups and events, the client's app config, response
// sessions and answers) and answers from that state. okhttp's mockwebserver serves HTTP and the
// WebSocket on this machine's loopback address, and the image files that the surveys' settings name.
package server

import com.squareup.moshi.Moshi
import java.io.File
import java.time.Instant
import java.util.UUID
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

@Suppress("UNCHECKED_CAST")
class SurveyServer(dataFile: File) {
    private val json = Moshi.Builder().build().adapter<Any>(Any::class.java).serializeNulls()
    private val data = json.fromJson(dataFile.readText()) as Map<String, Any?>
    private val channels = (data["channels"] as List<Map<String, Any?>>).associateBy { it["id"] as String }
    private val surveys = (data["surveys"] as List<Map<String, Any?>>).associateBy { it["id"] as String }
    private val server = MockWebServer()
    private val folder = dataFile.absoluteFile.parentFile

    /** How many more calls whose path holds the data file's throttle.path answer 429 (Too Many Requests). */
    private var throttled = ((data["throttle"] as Map<String, Any?>?)?.get("times") as Number?)?.toInt() ?: 0

    /** Every call received, in order: "METHOD path body". */
    val received = mutableListOf<String>()

    /** respondent id -> its stored state: identity, properties, groups, events. */
    val respondents = linkedMapOf<String, MutableMap<String, Any?>>()

    /** channel id -> the client's app config. */
    val clients = linkedMapOf<String, Any?>()

    /** response id -> session: survey, respondent, token, status, answers, current question. */
    val sessions = linkedMapOf<String, MutableMap<String, Any?>>()

    val apiUrl: String get() = server.url("/rpc/1.0/").toString()
    val webSocketUrl: String get() = server.url("/ws").toString().replaceFirst("http", "ws")

    fun start() {
        java.util.logging.Logger.getLogger(MockWebServer::class.java.name).level = java.util.logging.Level.WARNING
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this@SurveyServer) { answer(request) }
        }
        server.start()
    }

    fun shutdown() = server.shutdown()

    /** What the server stores, as JSON. */
    fun stored(): String = synchronized(this) {
        json.toJson(mapOf("respondents" to respondents, "clients" to clients, "sessions" to sessions))
    }

    private fun ok(body: Any? = emptyMap<String, Any>()) = MockResponse().setBody(json.toJson(body))

    private fun answer(request: RecordedRequest): MockResponse {
        val path = request.path!!
        val body = request.body.readUtf8()
        received += "${request.method} $path $body".trim()
        if (path.startsWith("/ws")) return openLive(path)
        if (path.startsWith("/files/")) return image(File(folder, path.substringAfterLast('/')))
        val throttlePath = (data["throttle"] as Map<String, Any?>?)?.get("path") as String?
        if (throttled > 0 && throttlePath != null && path.contains(throttlePath)) {
            throttled--
            received[received.size - 1] = received.last() + " -> 429"
            return MockResponse().setResponseCode(429)
        }
        val route = path.substringAfter("/rpc/1.0/").substringBefore('?')
        val query = path.substringAfter('?', "").split('&').filter { it.contains('=') }
            .associate { it.substringBefore('=') to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val parts = route.split('/')
        val payload = if (body.isEmpty()) emptyMap<String, Any?>() else json.fromJson(body)
        val channel = if (parts[0] == "channel") channels[parts[1]] ?: return MockResponse().setResponseCode(404) else null
        return when {
            route == "config" -> ok(versionConfig())
            parts.size == 2 -> ok(channelJson(channel!!))
            parts[2] == "client" -> ok().also { clients[parts[1]] = payload }
            parts[2] == "respondent" && parts.size == 3 -> ok(identify(query["identity"]))
            parts[2] == "targeting" -> ok(targetingCheck(query["respondent_id"].orEmpty(), payload as Map<String, Any?>))
            parts[2] == "response" -> ok(createSession(parts[1], payload as Map<String, Any?>))
            else -> respondentCall(parts[3], parts[4], payload)
        }
    }

    private fun respondentCall(respondentId: String, what: String, payload: Any?): MockResponse {
        val respondent = respondents[respondentId] ?: return MockResponse().setResponseCode(404)
        when (what) {
            "property" -> (respondent["properties"] as MutableMap<String, Any?>).putAll((payload as Map<String, Any?>)["properties"] as Map<String, Any?>)
            "group" -> {
                val group = payload as Map<String, Any?>
                val groups = respondent["groups"] as MutableMap<String, Any?>
                val key = "${group["type"] ?: ""}:${group["name"]}"
                if (group["assign"] == true) groups[key] = group["properties"] else groups.remove(key)
            }
            "event" -> (respondent["events"] as MutableList<Any?>).addAll(payload as List<Any?>)
        }
        return ok()
    }

    /** The respondent of a visitor id, made on first sight; a null id makes an anonymous one. */
    private fun identify(identity: String?): Map<String, Any?> {
        val known = identity?.let { id -> respondents.entries.firstOrNull { it.value["identity"] == id } }
        val id = known?.key ?: UUID.randomUUID().toString().also {
            respondents[it] = mutableMapOf("identity" to identity, "properties" to mutableMapOf<String, Any?>(),
                "groups" to mutableMapOf<String, Any?>(), "events" to mutableListOf<Any?>())
        }
        return mapOf("id" to id, "identity" to identity)
    }

    /** The data file's version config, whose rpc endpoint is this server. */
    private fun versionConfig(): Map<String, Any?> {
        val config = data["config"] as Map<String, Any?>
        return config + ("config" to (config["config"] as Map<String, Any?>) + ("rpc_endpoint" to apiUrl))
    }

    private fun channelJson(channel: Map<String, Any?>): Map<String, Any?> {
        val quota = (channel["mtu_quota"] as Number?)?.toInt()
        return mapOf(
            "id" to channel["id"], "type" to channel["type"], "targeting" to channel["targeting"],
            "quota" to mapOf(
                "mtu_exceeded" to (quota != null && respondents.size > quota),
                "mtu_period_start" to channel["mtu_period_start"],
                "tracking_enabled" to (channel["tracking_enabled"] ?: true),
            ),
        )
    }

    /** Server-side targets, computed from what the respondent's calls stored. */
    private fun targetingCheck(respondentId: String, request: Map<String, Any?>): Map<String, Any?> {
        val respondent = respondents[respondentId]
        val targets = channels.values.flatMap { (it["targeting"] as Map<String, List<Map<String, Any?>>>).values.flatten() }
            .associateBy { it["id"] }
        val rules = (request["rules"] as Map<String, List<String>>).mapValues { (surveyId, ids) ->
            ids.associateWith { id -> targets[id]?.let { serverSideRule(it, respondentId, respondent, surveyId) } ?: false }
        }
        val lastResponses = sessions.values.filter { it["respondent_id"] == respondentId && it["status"] == "ended" }
            .associate { it["survey_id"] to it["ended_at"] }
        return mapOf("last_responses_at" to lastResponses, "rules" to rules)
    }

    private fun serverSideRule(target: Map<String, Any?>, respondentId: String, respondent: Map<String, Any?>?, surveyId: String): Boolean {
        val value = target["value"] as Map<String, Any?>
        val answered = sessions.values.count { it["respondent_id"] == respondentId && it["survey_id"] == surveyId && it["status"] == "ended" }
        return when (target["type"]) {
            "visitor_alias" -> respondent?.get("identity") != null
            "visitor_group" -> (respondent?.get("groups") as Map<String, Any?>?)?.keys?.any { it.endsWith(":${value["v_s"]}") } == true
            "visitor_event_count" -> ((respondent?.get("events") as List<Map<String, Any?>>?)?.count { it["name"] == value["v_s"] } ?: 0) >= ((value["v_n"] as Number?)?.toInt() ?: 1)
            "capping_respondent_response", "capping_survey_response" -> answered < ((value["v_n"] as Number?)?.toInt() ?: 1)
            else -> true
        }
    }

    private fun createSession(channelId: String, request: Map<String, Any?>): Map<String, Any?> {
        val survey = surveys[request["survey_id"]]
        val respondentId = request["respondent_id"] as String?
        val alreadyAnswered = sessions.values.any { it["survey_id"] == request["survey_id"] && it["respondent_id"] == respondentId && it["status"] == "ended" }
        val status = when {
            survey == null || survey["channel_id"] != channelId -> "disabled"
            alreadyAnswered && request["allow_multiple_responses"] != true -> "ended"
            else -> "created"
        }
        val responseId = UUID.randomUUID().toString()
        val token = UUID.randomUUID().toString()
        if (status == "created") {
            sessions[responseId] = mutableMapOf("survey_id" to request["survey_id"], "respondent_id" to respondentId, "token" to token,
                "status" to status, "device" to request["device"], "hidden_fields" to request["hidden_fields"], "answers" to mutableListOf<Any?>())
        }
        return mapOf(
            "channel_id" to channelId, "respondent_id" to respondentId, "survey_id" to request["survey_id"],
            "response_id" to responseId.takeIf { status == "created" }, "created_at" to Instant.now().toString(), "status" to status,
            "token" to token.takeIf { status == "created" }, "widget_settings" to (survey?.get("settings") as Map<String, Any?>?)?.let(::withIconUrl),
            "tag_settings" to mapOf("position" to survey?.get("position"), "format" to survey?.get("format")),
        )
    }

    /** A settings icon_url that names a file beside the data file is that file's address on this server. */
    private fun withIconUrl(settings: Map<String, Any?>): Map<String, Any?> {
        val icon = settings["icon_url"] as String? ?: return settings
        return if (icon.contains("://")) settings else settings + ("icon_url" to server.url("/files/$icon").toString())
    }

    private fun image(file: File): MockResponse =
        if (file.isFile) MockResponse().setHeader("Content-Type", "image/png").setBody(okio.Buffer().write(file.readBytes()))
        else MockResponse().setResponseCode(404)

    private fun openLive(path: String): MockResponse {
        val responseId = path.substringAfter("sid=").substringBefore('&')
        val session = sessions[responseId] ?: return MockResponse().setResponseCode(403)
        if (path.substringAfter("token=").substringBefore('&') != session["token"]) return MockResponse().setResponseCode(403)
        return MockResponse().withWebSocketUpgrade(LiveSession(responseId, session))
    }

    /** The live protocol of one response session: start, question, answer, quit and end. */
    private inner class LiveSession(private val responseId: String, private val session: MutableMap<String, Any?>) : WebSocketListener() {
        private val questions = surveys[session["survey_id"]]!!["questions"] as List<Map<String, Any?>>

        override fun onMessage(webSocket: WebSocket, text: String) = synchronized(this@SurveyServer) {
            val message = json.fromJson(text) as Map<String, Any?>
            received += "WS $responseId $text"
            when (message["type"]) {
                "response.start" -> {
                    webSocket.send(json.toJson(mapOf("sid" to responseId, "type" to "response.start")))
                    ask(webSocket, questions.firstOrNull())
                }
                "response.answer" -> {
                    val answer = (message["payload"] as Map<String, Any?>)["answer"] as Map<String, Any?>
                    (session["answers"] as MutableList<Any?>) += answer
                    ask(webSocket, next(answer))
                }
                "response.quit" -> session["status"] = "quit"
            }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {}

        /** The question an answer leads to: the choice's own next, else the question's, else the following one. */
        private fun next(answer: Map<String, Any?>): Map<String, Any?>? {
            val index = questions.indexOfFirst { it["id"] == answer["question_id"] }
            val question = questions.getOrNull(index) ?: return null
            val actionId = (answer["values"] as List<Map<String, Any?>>).firstOrNull()?.get("action_id")
            val nextId = (question["next"] as Map<String, Any?>?)?.let { it[actionId] ?: it["default"] }
            return if (nextId != null) questions.firstOrNull { it["id"] == nextId } else questions.getOrNull(index + 1)
        }

        private fun ask(webSocket: WebSocket, question: Map<String, Any?>?) {
            if (question == null) {
                session["status"] = "ended"
                session["ended_at"] = Instant.now().toString()
                webSocket.send(json.toJson(mapOf("sid" to responseId, "type" to "response.end")))
                return
            }
            session["question_id"] = question["id"]
            val live = question.filterKeys { it != "next" }
            webSocket.send(json.toJson(mapOf("sid" to responseId, "room_id" to session["survey_id"], "type" to "response.question",
                "payload" to mapOf("question" to live))))
            // The app store rating takes no answer: asked last, it ends the response.
            if ((question["call_to_action"] as Map<String, Any?>)["type"] == "appstore_rating" && question === questions.last()) {
                session["status"] = "ended"
                session["ended_at"] = Instant.now().toString()
            }
        }
    }
}
