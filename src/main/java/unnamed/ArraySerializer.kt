/*
 * Builds a collection serializer over the given element descriptor whose serial name is always
 * kotlin.Array.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor as DataDescriptor

import kotlinx.serialization.internal.CollectionSerializer

class ArraySerializer(elementDesc: DataDescriptor) : CollectionSerializer(elementDesc, null) {
    override fun getSerialName(): String {
        return "kotlin.Array"
    }
}
