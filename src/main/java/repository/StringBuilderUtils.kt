/*
 * Appends two strings and a character to the builder and returns its whole contents, earlier text
 * included; a null string appends as "null".
 */
package repository

object StringBuilderUtils {
    @JvmStatic
    fun append(
        builder: StringBuilder,
        first: String?,
        second: String?,
        last: Char,
        nullMessage: String,
    ): String {
        val result: String? = builder.append(first).append(second).append(last).toString()
        return result ?: throw NullPointerException(nullMessage)
    }
}
