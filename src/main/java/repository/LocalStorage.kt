package repository

import android.content.Context
import java.util.Locale
import javax.inject.Inject
import session.UserProfile
import ui.LargeScreenChecker

/**
 * The device facts sent with a response and read by targeting. The locale is read once and kept
 * until reset(); the region until clearCache().
 */
class LocalStorage @Inject constructor(
    private val context: Context,
) : UserProfile {
    private var locale: Locale? = null
    private var region: String? = null

    private fun locale(): Locale = locale ?: context.resources.configuration.locales[0].also { locale = it }

    /** The language, as language targeting compares it. */
    override fun getToken(): String = locale().language

    /** The country, as country targeting compares it. */
    override fun getUserId(): String = locale().country

    override fun getLocale(): String = locale().toLanguageTag()

    /** True on a tablet. */
    override fun isEnabled(): Boolean = LargeScreenChecker.isLargeScreen(context.resources)

    override fun getRegion(): String = region ?: locale().country.also { region = it }

    override fun reset() {
        locale = null
    }

    override fun clearCache() {
        region = null
    }
}
