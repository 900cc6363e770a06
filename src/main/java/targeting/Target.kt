/*
 * Models each kind of targeting condition as its own subclass of one sealed type, and each
 * subclass carries a string id plus its own parameters. The country, language, screen and device
 * variants pair an Operator with the list of values to compare. The duration, delay and recurrence
 * variants each hold a single Int. Because the type is sealed, the when expression in
 * isSingleValueTarget can match each variant directly.
 */
package targeting

sealed class Target {
    abstract val id: String

    data class MultipleTarget(
        override val id: String,
        val isMultiple: Boolean
    ) : Target()

    data class CountryTarget(
        override val id: String,
        val operator: Operator,
        val countryList: List<String>
    ) : Target()

    data class SessionDurationTarget(
        override val id: String,
        val durationInSeconds: Int
    ) : Target()

    data class TimeBetweenSurveyTarget(
        override val id: String,
        val delayInSeconds: Int
    ) : Target()

    data class LanguageTarget(
        override val id: String,
        val operator: Operator,
        val languageList: List<String>
    ) : Target()

    data class RecurrenceTarget(
        override val id: String,
        val interval: Int
    ) : Target()

    data class VisitorPropertyTarget(
        override val id: String
    ) : Target()

    data class DelayTarget(
        override val id: String,
        val delay: Int
    ) : Target()

    data class ScreenTarget(
        override val id: String,
        val operator: Operator,
        val screenPatternList: List<String>
    ) : Target()

    data class DeviceTarget(
        override val id: String,
        val operator: Operator,
        val deviceList: List<Device>
    ) : Target()

    data class GenericServerSideTarget(
        override val id: String
    ) : Target()

    data class NotSupportedTarget(
        override val id: String
    ) : Target()
}

/**
 * Returns true for exactly four variants. Every other variant falls to the else branch and returns
 * false, including the Int-holding ones such as DelayTarget.
 */
internal fun Target.isSingleValueTarget(): Boolean {
    return when (this) {
        is Target.MultipleTarget -> true
        is Target.VisitorPropertyTarget -> true
        is Target.RecurrenceTarget -> true
        is Target.GenericServerSideTarget -> true
        else -> false
    }
}
