package app.validation

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

class ValidatorsTest {
    @Test
    fun attributeMapsTakeOnlyPlainValues() {
        // Strings, Ints, Doubles, Booleans, Dates and null values are all accepted in one map.
        assertTrue(AttributeValidator.isValidMap(hashMapOf("s" to "a", "i" to 1, "d" to 2.5, "b" to true, "t" to Date(), "n" to null)))
        assertTrue(AttributeValidator.isValidMap(null))
        // A Long is refused even though an Int is accepted.
        assertFalse(AttributeValidator.isValidMap(hashMapOf("l" to 1L)))
        assertFalse(AttributeValidator.isValidMap(hashMapOf("m" to mapOf("a" to 1))))
        // A map of 1001 entries is refused even though every value is an Int.
        assertFalse(AttributeValidator.isValidMap(HashMap((0..1000).associate { "k$it" to it })))
    }

    @Test
    fun eventNamesDependOnTheirType() {
        assertTrue(EventNameValidator.isValidName("sign_up done-1", "track"))
        // A dot is refused in a track name but accepted in a screen name.
        assertFalse(EventNameValidator.isValidName("home.screen", "track"))
        assertTrue(EventNameValidator.isValidName("home.screen", "screen"))
        assertFalse(EventNameValidator.isValidName("fish & chips", "screen"))
        // Even a plain name is refused with the type "group".
        assertFalse(EventNameValidator.isValidName("home", "group"))
        assertFalse(EventNameValidator.isValidName("a".repeat(129), "track"))
    }
}
