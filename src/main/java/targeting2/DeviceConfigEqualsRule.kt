/*
 * Compares the country from UserProfile with a CountryTarget's country list and returns 1 or 2
 * depending on the operator.
 */
package targeting2

import javax.inject.Inject
import session.UserProfile
import targeting.Operator
import targeting.Target

class DeviceConfigEqualsRule @Inject constructor(
        private val deviceConfigurationRepository: UserProfile
) {

    fun apply(target: Target, value: Any?): Int {
        val countryTarget = target as Target.CountryTarget
        val countryToTest = deviceConfigurationRepository.getCountry()
        return when (countryTarget.operator) {
            // Example: with the list [FR, DE] and country FR, EQUAL gives 2 and NOT_EQUAL gives 1;
            // any other operator gives 2, and value is never read.
            Operator.EQUAL -> (if (countryToTest !in countryTarget.countryList) 1 else 2)
            Operator.NOT_EQUAL -> (if (countryToTest in countryTarget.countryList) 1 else 2)
            else -> 2
        }
    }
}
