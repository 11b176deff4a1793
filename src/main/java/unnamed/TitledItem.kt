/*
 * Sealed base type; every subclass must supply a non-null title string.
 */
package unnamed

sealed class TitledItem {

    abstract val title: String

}
