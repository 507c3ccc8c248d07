package com.zenrilix.common.base

import androidx.viewbinding.ViewBinding

/**
 * A row holder that keeps the row's view binding. Java reads it as `getBinding_2()`, because the
 * library holder already has a `getBinding()` for data-binding rows.
 */
open class BaseViewHolder<VB : ViewBinding>(
    @get:JvmName("getBinding_2")
    val binding: VB
) : com.chad.library.adapter.base.viewholder.BaseViewHolder(binding.root)
