/*
 * Builds the descriptor for a name that could not be resolved.
 */
package unnamed

/** Makes the descriptor ClassResolver gives for a name it cannot find. */
object ClassDescriptors {
    fun unresolved(className: String): ClassDescriptor = Unresolved(className)

    /**
     * As a data class, two such descriptors with the same name are equal.
     */
    private data class Unresolved(override val className: String) : ClassDescriptor
}
