package repository

/**
 * A respondent id is unknown until the server has given one: the data store then holds a blank id.
 */
object SessionTokens {
    /**
     * Empty and whitespace-only ids both count as unknown.
     */
    fun isUnknownRespondentId(id: String): Boolean = id.isBlank()
}

fun String.isUnknownRespondentId(): Boolean = SessionTokens.isUnknownRespondentId(this)
