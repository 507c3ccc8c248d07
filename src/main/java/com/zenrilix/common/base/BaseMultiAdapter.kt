package com.zenrilix.common.base

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A list adapter with several row layouts: each item's `itemType` picks the binding registered for
 * it with [addViewBinding]. Subclasses tell the rows apart by the binding's class in `convert`.
 */
abstract class BaseMultiAdapter<T : MultiItemEntity>(
    data: List<T>? = null
) : BaseQuickAdapter<T, BaseViewHolder<ViewBinding>>(0, data.asMutableData()) {

    private val inflaters = SparseArray<(LayoutInflater, ViewGroup, Boolean) -> ViewBinding>()

    /**
     * Registers the binding for rows whose item type is [type].
     */
    fun addViewBinding(type: Int, inflate: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding) {
        inflaters.put(type, inflate)
    }

    override fun getDefItemViewType(position: Int): Int = data[position].itemType

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewBinding> {
        val inflate = inflaters.get(viewType)
            ?: throw IllegalStateException("No view binding added for item type $viewType")
        return BaseViewHolder(inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
