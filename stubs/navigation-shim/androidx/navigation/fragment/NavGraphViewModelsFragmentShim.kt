// Stand-in for androidx.navigation.fragment.navGraphViewModels (not in any served navigation-fragment): only the members this app calls.
package androidx.navigation.fragment

import androidx.annotation.IdRes
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navGraphViewModels as servedNavGraphViewModels

/** The served androidx.navigation.navGraphViewModels, under the package these callers import it from. */
@MainThread
inline fun <reified VM : ViewModel> Fragment.navGraphViewModels(
    @IdRes navGraphId: Int,
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = servedNavGraphViewModels(navGraphId, factoryProducer = factoryProducer)
