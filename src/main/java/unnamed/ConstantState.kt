/*
 * Always resolves to the one size it was given, and treats two resolvers as equal, with equal hash
 * codes, when their sizes are equal.
 */
package unnamed

import coil.size.Size as ResolvedValue
import coil.size.SizeResolver as ValueResolver

class ConstantState(private val value: ResolvedValue) : ValueResolver {
    override suspend fun size(): ResolvedValue = value

    override fun equals(other: Any?): Boolean =
        if (this === other) true
        else other is ConstantState && value == other.value

    override fun hashCode(): Int = value.hashCode()
}
