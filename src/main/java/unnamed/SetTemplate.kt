package unnamed

/** A DivKit set of change transitions run together (DivKit: com.yandex.div2.DivChangeSetTransitionTemplate): its items. */
class SetTemplate(@JvmField val items: List<TransitionVariant>)
