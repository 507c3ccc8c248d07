package com.zenrilix.common.base

import androidx.viewbinding.ViewBinding

/**
 * A row holder that keeps the row's view binding, as [binding] or [binding_2] (Java:
 * `getBinding_2()`). The binding's own JVM getter has another name because the library holder
 * already has a `getBinding()` for data-binding rows.
 */
open class BaseViewHolder<VB : ViewBinding>(
    @get:JvmName("getViewBinding")
    val binding: VB
) : com.chad.library.adapter.base.viewholder.BaseViewHolder(binding.root) {

    /** The same binding as [binding]. */
    val binding_2: VB
        get() = binding
}
