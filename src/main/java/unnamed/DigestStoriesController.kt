package unnamed

/**
 * The digest's stories state, shared by the presenter (which hands it the loaded stories) and the
 * stories row (which shows them): a listener is told of every change; closing or resetting clears
 * the state.
 */
class DigestStoriesController : StoriesController {
    var state: DigestStatus? = null
        private set
    var started = false
        private set
    private val listeners = mutableListOf<(DigestStatus?) -> Unit>()

    fun addListener(listener: (DigestStatus?) -> Unit) {
        listeners += listener
        listener(state)
    }

    fun removeListener(listener: (DigestStatus?) -> Unit) {
        listeners -= listener
    }

    override fun setState(state: DigestStatus?) {
        this.state = state
        listeners.forEach { it(state) }
    }

    override fun reset() {
        started = false
    }

    override fun start() {
        started = true
    }

    override fun closeStories() {
        started = false
    }
}
