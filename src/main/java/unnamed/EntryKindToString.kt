/*
 * Exposes ActionBlock.Section.Entry.Kind.asString as a one-argument conversion function object.
 */
package unnamed

internal object EntryKindToString : Function1<ActionBlock.Section.Entry.Kind, String> {
    override fun invoke(value: ActionBlock.Section.Entry.Kind) = ActionBlock.Section.Entry.Kind.asString(value)
}
