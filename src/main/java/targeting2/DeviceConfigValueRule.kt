/*
 * Runs the same check as the country rule, but compares the language from UserProfile with a
 * LanguageTarget's list; any other target throws ClassCastException.
 */
package targeting2

import javax.inject.Inject
import session.UserProfile
import targeting.Operator
import targeting.Target

class DeviceConfigValueRule @Inject constructor(
        private val deviceConfigurationRepository: UserProfile
) {

    fun apply(target: Target, value: Any?): Int {
        val languageTarget = target as Target.LanguageTarget
        val languageToTest = deviceConfigurationRepository.getLanguage()
        return when (languageTarget.operator) {
            // EQUAL gives 2 only when the language is listed, NOT_EQUAL only when it is not, and
            // every other operator gives 2.
            Operator.EQUAL -> (if (languageToTest !in languageTarget.languageList) 1 else 2)
            Operator.NOT_EQUAL -> (if (languageToTest in languageTarget.languageList) 1 else 2)
            else -> 2
        }
    }

}
