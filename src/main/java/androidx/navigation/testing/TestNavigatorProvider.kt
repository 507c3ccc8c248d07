package androidx.navigation.testing

import androidx.navigation.NavDestination
import androidx.navigation.NavGraphNavigator
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider

/**
 * A [NavigatorProvider] for Navigation testing.
 *
 * This sets a [NavGraphNavigator] under its default name and a test navigator under "test";
 * the test navigator is also returned for every navigator name that is not registered.
 */
class TestNavigatorProvider : NavigatorProvider() {
    private val navigator = object : Navigator<NavDestination>() {
        override fun createDestination(): NavDestination = NavDestination(this)
    }

    init {
        // Graph destinations need a real graph navigator rather than the fallback.
        addNavigator(NavGraphNavigator(this))
        addNavigator("test", navigator)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Navigator<out NavDestination>> getNavigator(name: String): T =
        try {
            // Unregistered names make the base lookup throw IllegalStateException, so every
            // unknown name falls back to the test navigator.
            super.getNavigator<T>(name)
        } catch (e: IllegalStateException) {
            navigator
        } as T
}
