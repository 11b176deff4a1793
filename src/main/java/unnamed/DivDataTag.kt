package unnamed

/** The key TagStore (DivKit's patch cache) keeps its entries under: a DivData's tag, one id string. */
data class DivDataTag(val id: String)
