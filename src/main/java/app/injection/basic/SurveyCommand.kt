/*
 * Command that requests surveys by id list, with a forced flag and optional properties.
 */
package app.injection.basic

sealed class SurveyCommand: Command() {
    class FetchSurveys(val surveyIdList: List<String>, val forced: Boolean, val properties: HashMap<String, Any>?): SurveyCommand()
}
