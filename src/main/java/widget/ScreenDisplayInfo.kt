/*
 * Holds a screen name together with the local date-time its display started.
 */
package widget

import org.threeten.bp.LocalDateTime

internal class ScreenDisplayInfo(val screenName: String, val displayStart: LocalDateTime)
