/*
 * Pairs two nullable strings, id and identity, and either may be null.
 */
package app.renlera.sdk.init.model

data class Identity(
    val id: String?,
    val identity: String?
)
