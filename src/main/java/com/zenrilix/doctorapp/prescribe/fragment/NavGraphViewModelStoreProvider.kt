package com.zenrilix.doctorapp.prescribe.fragment

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

/**
 * Provides the view model store of the navigation graph's back stack entry.
 */
class NavGraphViewModelStoreProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : Function0<ViewModelStore> {
    /**
     * View models stored here live as long as the graph entry, so screens in the graph share them.
     */
    override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
