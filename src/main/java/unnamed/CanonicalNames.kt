/*
 * Holds the canonical Java names of two classes, computed once.
 */
package unnamed

object CanonicalNames {
    val firstName =
        iq5::class.java.canonicalName as String
    val secondName =
        rq5::class.java.canonicalName as String
}
