/*
 * Builds a KSerializer for an enum by filling the library's internal enum descriptor, which is why
 * the visibility checks are suppressed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlinx.serialization.internal.EnumDescriptor as EnumDescriptorBuilder

import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.KSerializer

fun <T : Enum<T>> createEnumDescriptor(
    serialName: String,
    values: Array<T>,
    names: Array<String?>,
    entryAnnotations: Array<Array<Annotation>?>,
    classAnnotations: Array<Annotation>?
): KSerializer<T> {
    val serializer = EnumDescriptorBuilder(serialName, values.size).apply {
        classAnnotations?.forEach {
            pushClassAnnotation(it)
        }
        // Names and annotations line up with values by index. A null or missing name falls back to
        // the constant's own name. Annotations pushed after addElement attach to that element.
        values.forEachIndexed { index, enumValue ->
            this.addElement(names.getOrNull(index) ?: enumValue.name)
            val innerAnnotations = entryAnnotations.getOrNull(index)
            innerAnnotations?.forEach {
                pushAnnotation(it)
            }
        }
    }

    return EnumSerializer(serialName, values, serializer)
}
