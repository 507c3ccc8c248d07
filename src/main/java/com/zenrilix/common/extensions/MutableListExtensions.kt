/*
 * Replaces a mutable list's contents with a new list and passes the DiffUtil result for old
 * against new contents to a callback, such as one that dispatches updates to an adapter.
 */
package com.zenrilix.common.extensions

import androidx.recyclerview.widget.DiffUtil

/**
 * 计算与新列表的差异，替换为新数据后回调差异结果
 */
fun <T : Any> MutableList<T>.autoNotify(
    newList: List<T>,
    areItemsTheSame: (T, T) -> Boolean,
    areContentsTheSame: (T, T) -> Boolean,
    updateCallback:(DiffUtil.DiffResult)->Unit
) {
    val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
        override fun getOldListSize(): Int =this@autoNotify.size
        override fun getNewListSize(): Int =newList.size
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            areItemsTheSame(this@autoNotify[oldItemPosition], newList[newItemPosition])
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            areContentsTheSame(this@autoNotify[oldItemPosition], newList[newItemPosition])
    })

    // 用新数据替换当前列表内容
    this.clear()
    // The diff must be computed before clear, because the callback reads old items from this list
    // by index. The new list's items are added into this list rather than the list being shared.
    this.addAll(newList)

    updateCallback(diffResult)
}
