/*
 * Groups mention names by the name itself, so Grouping operations such as eachCount() give how
 * many times each name occurs.
 */
package com.zenrilix.doctorapp.ui.chat

import kotlin.collections.Grouping

class MentionNameGrouping(
    private val source: Iterable<String>
) : Grouping<String, String> {
    override fun sourceIterator(): Iterator<String> = source.iterator()
    override fun keyOf(element: String): String = element
}
