/*
 * Adapter base that turns an id selector and a content comparison into the diff callback of
 * BaseDifferAdapter, inflates one binding per holder through the supplied lambda, and hands each
 * non-null item to the subclass's convert.
 */
package com.zenrilix.common.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter4.BaseDifferAdapter

/**
 * desc : 封装使用DiffUtil之后的Adapter类（简化DiffUtil使用）
 */
abstract class BaseNewDiffAdapter<T : Any, VB : ViewBinding> constructor(
    idProvider: (T) -> Any?,
    areContentsTheSame: (T, T) -> Boolean = { old, new -> old ==new },
    private val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB
) : BaseDifferAdapter<T, BaseViewHolder<VB>>(
    BaseDiffCallback<T>(
        areItemsTheSame = { old, new -> idProvider(old) == idProvider(new) },
        areContentsTheSame = areContentsTheSame
    )
) {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BaseViewHolder<VB>  {
        val inflater = LayoutInflater.from(context)
        // Passing false leaves attaching the item view to the RecyclerView, which attaches it
        // itself.
        val binding = bindingInflater(inflater, parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<VB>,
        position: Int,
        item: T?
    ) {
        // Null items are skipped, so convert never receives null.
        item?.let { convert(holder, it) }
    }

    abstract fun convert(holder: BaseViewHolder<VB>, item: T)
}
