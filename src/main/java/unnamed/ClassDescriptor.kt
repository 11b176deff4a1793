/*
 * A class found or not found, known here only by its name.
 */
package unnamed

/** What ClassResolver finds for a class name. */
interface ClassDescriptor {
    val className: String
}
