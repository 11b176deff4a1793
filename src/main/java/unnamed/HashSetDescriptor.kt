/*
 * Serial descriptor for HashSet collections: list-like over one element descriptor, with the fixed
 * serial name kotlin.collections.HashSet.
 */
package unnamed

import kotlinx.serialization.internal.ListLikeDescriptor as CollectionLikeDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor as DataDescriptor

internal class HashSetDescriptor(elementDesc: DataDescriptor) : CollectionLikeDescriptor(elementDesc) {
    override val serialName: String
        get() = "kotlin.collections.HashSet"
}
