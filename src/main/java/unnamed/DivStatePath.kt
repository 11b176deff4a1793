package unnamed

/** Where a div sits among a card's states (DivKit's DivStatePath): the top-level state's id and the (state, div) ids under it. */
data class DivStatePath(
    @JvmField val topLevelStateId: Long,
    @JvmField val states: List<Pair<String, String>> = emptyList(),
)
