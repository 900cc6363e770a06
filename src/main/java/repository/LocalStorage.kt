package repository

import android.content.Context
import java.util.Locale
import javax.inject.Inject
import session.UserProfile
import ui.LargeScreenChecker

/**
 * The device facts sent with a response and read by targeting. The locale is read once and kept
 * until clearLocale(); the region until clearRegion().
 */
class LocalStorage @Inject constructor(
    private val context: Context,
) : UserProfile {
    private var locale: Locale? = null
    private var region: String? = null

    /**
     * Reads the first configured locale on first use and keeps it, so a later configuration change
     * shows only after clearLocale().
     */
    private fun locale(): Locale = locale ?: context.resources.configuration.locales[0].also { locale = it }

    /** The language, as language targeting compares it. */
    override fun getLanguage(): String = locale().language

    /** The country, as country targeting compares it. */
    override fun getCountry(): String = locale().country

    override fun getLocale(): String = locale().toLanguageTag()

    /** True on a tablet. */
    override fun isTablet(): Boolean = LargeScreenChecker.isLargeScreen(context.resources)

    /**
     * Defaults to the locale's country but is kept apart from it, so clearLocale() alone leaves an
     * earlier region in place until clearRegion().
     */
    override fun getRegion(): String = region ?: locale().country.also { region = it }

    override fun clearLocale() {
        locale = null
    }

    override fun clearRegion() {
        region = null
    }
}
