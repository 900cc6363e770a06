package targeting2

import org.junit.Assert.assertEquals
import org.junit.Test
import session.UserProfile
import targeting.Device
import targeting.Operator
import targeting.Target

class TargetingRulesTest {
    private val profile = object : UserProfile {
        override fun getLanguage() = "fr"
        override fun clearLocale() {}
        override fun getCountry() = "FR"
        override fun getLocale() = "fr_FR"
        override fun isTablet() = true
        override fun getRegion() = "FR"
        override fun clearRegion() {}
    }

    @Test
    fun mobileDeviceRuleMatchesOnlyWhenMobileIsListed() {
        val rule = MobileDeviceRule()
        assertEquals(2, rule.apply(Target.DeviceTarget("d", Operator.EQUAL, listOf(Device.MOBILE, Device.TABLET)), null))
        assertEquals(1, rule.apply(Target.DeviceTarget("d", Operator.EQUAL, listOf(Device.DESKTOP)), null))
    }

    @Test
    fun countryRuleFollowsItsOperator() {
        // This rule compares against the profile's country, which is FR here.
        val rule = DeviceConfigEqualsRule(profile)
        assertEquals(2, rule.apply(Target.CountryTarget("c", Operator.EQUAL, listOf("FR", "DE")), null))
        assertEquals(1, rule.apply(Target.CountryTarget("c", Operator.EQUAL, listOf("DE")), null))
        assertEquals(1, rule.apply(Target.CountryTarget("c", Operator.NOT_EQUAL, listOf("FR")), null))
        // CONTAINS answers 2 although the list lacks FR, so this operator is not compared with the
        // country.
        assertEquals(2, rule.apply(Target.CountryTarget("c", Operator.CONTAINS, listOf("DE")), null))
    }

    @Test
    fun languageRuleFollowsItsOperator() {
        val rule = DeviceConfigValueRule(profile)
        assertEquals(2, rule.apply(Target.LanguageTarget("l", Operator.EQUAL, listOf("fr")), null))
        // NOT_EQUAL matches only when no listed language equals the profile's fr.
        assertEquals(2, rule.apply(Target.LanguageTarget("l", Operator.NOT_EQUAL, listOf("en")), null))
        assertEquals(1, rule.apply(Target.LanguageTarget("l", Operator.NOT_EQUAL, listOf("fr")), null))
    }

    @Test(expected = ClassCastException::class)
    fun aRuleRefusesAnotherKindOfTarget() {
        // Another kind of target fails with ClassCastException rather than answering 1.
        MobileDeviceRule().apply(Target.DelayTarget("x", 3), null)
    }
}
