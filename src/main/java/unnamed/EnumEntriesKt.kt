@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlin.enums.EnumEntries
import kotlin.enums.EnumEntriesList

/**
 * Returns a new [EnumEntries] list backed by the specified array of enum entries.
 */
public fun <E : Enum<E>> enumEntries(entries: Array<out E>): EnumEntries<E> = EnumEntriesList(entries)
