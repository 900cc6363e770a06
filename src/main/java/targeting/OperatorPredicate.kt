package targeting

internal class OperatorPredicate(val operator: Operator) : (String, String) -> Boolean {
    override fun invoke(value1: String, value2: String): Boolean {
        // Any operator other than these four returns false, so it never matches.
        return when (operator) {
            Operator.EQUALS -> value1 == value2
            Operator.NOT_EQUALS -> value1 != value2
            // Order matters: this tests whether value1 contains value2, not the reverse.
            Operator.CONTAINS -> value1.contains(value2)
            Operator.DOES_NOT_CONTAIN -> !value1.contains(value2)
            else -> false
        }
    }
}
