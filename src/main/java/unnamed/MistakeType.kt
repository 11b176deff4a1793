/*
 * toString returns value, so turning a constant into a string gives typo or fact, not the
 * constant's name.
 */
package unnamed

/** The kind of mistake a reader reports: a typo, or a wrong fact (which needs a comment). */
enum class MistakeType(val value: String) {
    TYPO("typo"),
    FACT("fact");

    override fun toString(): String = value
}
