/*
 * Holds last response times by key and nested Boolean rule flags, compared by value as a data
 * class.
 */
package indexing

import org.threeten.bp.LocalDateTime

data class TargetingState(
        val lastResponseAt: Map<String, LocalDateTime>,
        val rules: Map<String, Map<String, Boolean>>,
)
