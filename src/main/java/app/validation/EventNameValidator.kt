/*
 * Accepts a name of at most 128 characters that matches its type's pattern. Only screen names may
 * contain dots, and any other type fails.
 */
package app.validation

object EventNameValidator {
    @JvmField
    val TRACK_NAME_REGEX = "^[0-9a-zA-Z_ -]+\$".toRegex()
    @JvmField
    val SCREEN_NAME_REGEX = "^[0-9a-zA-Z_ .-]+\$".toRegex()

    fun isValidName(name: String, type: String): Boolean {
        if (name.length <= 128) {
            return when (type) {
                "track" -> TRACK_NAME_REGEX.matches(name)
                "screen" -> SCREEN_NAME_REGEX.matches(name)
                else -> false
            }
        }
        return false
    }
}
