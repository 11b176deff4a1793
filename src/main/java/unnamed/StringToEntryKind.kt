/*
 * Exposes ActionBlock.Section.Entry.Kind.fromString as a one-argument conversion function object.
 */
package unnamed

internal object StringToEntryKind : Function1<String, ActionBlock.Section.Entry.Kind> {
    override fun invoke(value: String) = ActionBlock.Section.Entry.Kind.fromString(value)
}
