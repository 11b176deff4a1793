package unnamed

/**
 * Looks up class descriptors by name.
 */
abstract class ClassResolver {

    abstract fun findClass(className: String): ClassDescriptor?

    fun resolveClass(className: String): ClassDescriptor {
        // Never returns null: an unknown name gives an unresolved descriptor.
        return findClass(className) ?: ClassDescriptors.unresolved(className)
    }
}
