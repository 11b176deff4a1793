/*
 * Exposes a name together with a map of string keys to string values.
 */
package unnamed

interface MapProvider {
    val name: String
    val values: Map<String, String>
}
