/*
 * Holds a pager scroll action as one of two variants, each wrapping its data in value.
 */
package unnamed

/** The typed DivKit actions VariableActionHandler handles (DivKit's DivActionTyped): scroll a pager by items or to a place. */
sealed class DivAction {
    class ScrollTo(@JvmField val value: ScrollToData) : DivAction()

    class ScrollToPosition(@JvmField val value: ScrollPositionData) : DivAction()
}
