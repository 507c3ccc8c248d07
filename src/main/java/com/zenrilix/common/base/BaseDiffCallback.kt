/*
 * Wraps two comparison lambdas as a DiffUtil item callback, so each list passes its own identity
 * and content checks without writing a subclass.
 */
package com.zenrilix.common.base

import androidx.recyclerview.widget.DiffUtil

/**
 * A DiffUtil callback built from two comparisons.
 */
class BaseDiffCallback<T>(
    private val areItemsTheSame: (T, T) -> Boolean,
    private val areContentsTheSame: (T, T) -> Boolean
) : DiffUtil.ItemCallback<T>() {

    /**
     * Items reach the lambdas only as non-null values (T & Any).
     */
    override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = areItemsTheSame.invoke(oldItem, newItem)

    override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = areContentsTheSame.invoke(oldItem, newItem)
}
