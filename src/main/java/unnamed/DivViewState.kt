/*
 * Keeps per-block state in a map keyed by block id.
 */
package unnamed

/**
 * What a DivKit card keeps of its blocks between bindings (DivKit: com.yandex.div.core.state.DivViewState): the
 * state of each block by its id, such as the page a pager shows. PageChangeListener puts a pager's page here.
 */
class DivViewState {
    private val blockStates = mutableMapOf<String, Any>()

    /**
     * A second put under the same id replaces the first state.
     */
    fun putBlockState(blockId: String, state: Any) {
        blockStates[blockId] = state
    }

    /**
     * Null for an id that was never put. The value is untyped, so the reader casts it to what was
     * stored.
     */
    fun getBlockState(blockId: String): Any? = blockStates[blockId]
}
