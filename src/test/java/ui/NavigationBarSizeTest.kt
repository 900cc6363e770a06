package ui

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class NavigationBarSizeTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Reads the framework's own dimension by name, so the expectation follows the qualifiers
     * Robolectric applies.
     */
    private fun platformDimen(name: String) =
        context.resources.getDimensionPixelSize(context.resources.getIdentifier(name, "dimen", "android"))

    @Test
    fun portraitTakesTheBarHeight() {
        assertEquals(platformDimen("navigation_bar_height"), NavigationBarSize.getNavigationBarHeight(context))
    }

    @Test
    @Config(qualifiers = "land")
    fun landscapePhoneTakesTheBarWidth() {
        // In landscape getNavigationBarHeight must give the bar's width, not its height.
        assertEquals(platformDimen("navigation_bar_width"), NavigationBarSize.getNavigationBarHeight(context))
    }
}
