/*
 * Builds a one-slot serial descriptor that reports itself as inline and is equal to another one
 * when their serial names, type parameters and per-element serial names and kinds all match.
 */
package unnamed

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder as SerialDescriptorBuilder

import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Descriptor of an inline class; equality compares the serial name, type parameters
 * and the names and kinds of all elements.
 */
class InlineClassDescriptor(
    name: String,
    generatedSerializer: GeneratedSerializer<*>
) : SerialDescriptorBuilder(name, generatedSerializer, 1) {
    override val isInline: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InlineClassDescriptor) return false
        if (serialName != other.serialName) return false
        if (!other.isInline || !typeParameters.contentEquals(other.typeParameters)) return false
        // Elements are compared index by index, so the same elements in a different order make the
        // descriptors unequal.
        return elementsCount == other.elementsCount &&
                (0 until elementsCount).all {
                    this.elementDescriptor(it).serialName == other.elementDescriptor(it).serialName &&
                            this.elementDescriptor(it).kind == other.elementDescriptor(it).kind
                }
    }

    /**
     * Scales the builder's hash by 31, and the element checks in equals do not feed into it.
     */
    override fun hashCode(): Int = 31 * super.hashCode()
}
