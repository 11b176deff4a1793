/*
 * Exposes ActionBlock.Section.Mode.asString as a one-argument conversion function object.
 */
package unnamed

internal object SectionModeToString : Function1<ActionBlock.Section.Mode, String> {
    override fun invoke(value: ActionBlock.Section.Mode) = ActionBlock.Section.Mode.asString(value)
}
