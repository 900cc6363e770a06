package targeting

/**
 * True only for the four subtypes listed; every other subtype returns false.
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
