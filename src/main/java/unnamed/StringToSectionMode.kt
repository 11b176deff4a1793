/*
 * Exposes ActionBlock.Section.Mode.fromString as a one-argument conversion function object.
 */
package unnamed

internal object StringToSectionMode : Function1<String, ActionBlock.Section.Mode> {
    override fun invoke(value: String) = ActionBlock.Section.Mode.fromString(value)
}
