/*
 * Wraps the template definition of a card or a group item; the definition is untyped.
 */
package unnamed

/** The template of an ItemValue (a card or a group), each holding its own template (definition). */
sealed class ItemTemplate {
    class Card(@JvmField val definition: Any) : ItemTemplate()

    class Group(@JvmField val definition: Any) : ItemTemplate()
}
