/*
 * Wraps an Operator as a function that takes two strings and returns a Boolean, so comparison
 * rules can be passed around as plain functions.
 */
package targeting

internal class OperatorPredicate(val operator: Operator) : (String, String) -> Boolean {
    override fun invoke(value1: String, value2: String): Boolean {
        return when (operator) {
            Operator.EQUAL -> value1 == value2
            Operator.NOT_EQUAL -> value1 != value2
            // Checks whether value2 occurs inside value1, so the order of the arguments matters;
            // any operator not listed here falls through to false.
            Operator.CONTAINS -> value1.contains(value2)
            Operator.NOT_CONTAINS -> !value1.contains(value2)
            else -> false
        }
    }
}
