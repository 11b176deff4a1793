package unnamed

/** One tab of the bottom bar: which one and where it stands in the bar. */
data class Tab(val type: TabType, val position: Int) {
    /** The fragment tag of the tab's container and the name of its router. */
    val tag: String
        get() = type.containerTag
}
