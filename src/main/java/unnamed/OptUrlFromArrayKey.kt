/*
 * A singleton lookup key whose name is always the fixed string getOptUrlFromArray.
 */
package unnamed

object OptUrlFromArrayKey : LookupKey() {
    private const val LOOKUP_NAME = "getOptUrlFromArray"

    override fun getName(): String {
        return LOOKUP_NAME
    }
}
