/*
 * Declares an internal, open subclass of LegacyParent with no members.
 */
package unnamed

internal open class LegacyBase : LegacyParent() {
}
