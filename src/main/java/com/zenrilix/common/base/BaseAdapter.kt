package com.zenrilix.common.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * A list adapter whose rows are one view-binding layout: [inflate] is the binding's
 * `inflate(LayoutInflater, ViewGroup, Boolean)`, and subclasses fill a row in `convert`.
 * A mutable [data] list is used as the adapter's list itself, so later changes to it show after a
 * notify; a read-only one is copied.
 */
abstract class BaseAdapter<T, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
    data: List<T>? = null
) : BaseQuickAdapter<T, BaseViewHolder<VB>>(0, data.asMutableData()) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<VB> {
        return BaseViewHolder(inflate(LayoutInflater.from(parent.context), parent, false))
    }
}

/** The list itself when it is mutable, otherwise a mutable copy. */
@Suppress("UNCHECKED_CAST")
internal fun <T> List<T>?.asMutableData(): MutableList<T>? =
    if (this == null) null else (this as? MutableList<T>) ?: toMutableList()
