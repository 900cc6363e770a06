package targeting2

import org.junit.Assert.assertEquals
import org.junit.Test
import targeting.Operator
import targeting.Target

class ListMatchRuleTest {
    private val rule = ListMatchRule()

    private fun apply(operator: Operator, screen: String?, vararg patterns: String) =
        rule.apply(Target.ScreenTarget("t", operator, patterns.toList()), screen)

    @Test
    fun eachOperatorMatchesAndMisses() {
        // The rule answers 2 for a match and 1 for a miss; EQUAL matches when any one pattern
        // equals the screen.
        assertEquals(2, apply(Operator.EQUAL, "checkout", "cart", "checkout"))
        assertEquals(1, apply(Operator.EQUAL, "checkout", "cart"))
        assertEquals(2, apply(Operator.NOT_EQUAL, "checkout", "cart", "home"))
        // A single equal pattern is enough to make NOT_EQUAL miss.
        assertEquals(1, apply(Operator.NOT_EQUAL, "checkout", "cart", "checkout"))
        assertEquals(2, apply(Operator.CONTAINS, "checkout-step-2", "step"))
        assertEquals(1, apply(Operator.CONTAINS, "checkout", "step"))
        assertEquals(2, apply(Operator.NOT_CONTAINS, "checkout", "step"))
        assertEquals(1, apply(Operator.NOT_CONTAINS, "checkout-step-2", "step"))
        // UNKNOWN misses even on an exact match.
        assertEquals(1, apply(Operator.UNKNOWN, "checkout", "checkout"))
    }

    @Test
    fun noScreenNeverMatches() {
        assertEquals(1, apply(Operator.NOT_EQUAL, null, "cart"))
    }
}
