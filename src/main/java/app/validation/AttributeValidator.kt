package app.validation

import java.util.Date

object AttributeValidator {

    fun isValidMap(map: HashMap<String, out Any?>?): Boolean {
        // A null map counts as empty and passes; more than 1000 entries fails before any value is
        // checked.
        if ((map?.size ?: 0) > 1000) {
            return false
        }
        // Check every non-null value of the map
        map?.entries?.forEach { entry ->
            val value = entry.value
            if (value != null) {
                // If the value is not a supported type, return false
                if (!isSupportedValue(value)) {
                    return false
                }
            }
        }
        return true
    }

    // Helper method to check if the value is of a supported type
    fun isSupportedValue(value: Any): Boolean {
        // Long, nested maps and lists are rejected.
        return value is String ||
                value is Int || value is Float || value is Double ||
                value is Boolean ||
                value is Date
    }
}
