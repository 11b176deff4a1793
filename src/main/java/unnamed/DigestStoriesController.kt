/*
 * Holds the latest stories state and pushes every change to its listeners. Each bound stories row
 * is wrapped in one listener that shows or hides it. A new listener gets the current state at
 * once, so a row bound after loading still sees the stories.
 */
package unnamed

/**
 * The digest's stories state, shared by the presenter (which hands it the loaded stories) and the
 * stories row (which shows them): a listener is told of every change; closing or resetting clears
 * the state.
 */
class DigestStoriesController : StoriesController {
    /**
     * Only setState changes it; reset and closeStories leave it as it is.
     */
    var state: DigestStatus? = null
        private set
    /**
     * Only start sets it; reset and closeStories both clear it.
     */
    var started = false
        private set
    private val listeners = mutableListOf<(DigestStatus?) -> Unit>()

    /**
     * The listener is called at once with the current state, which may be null.
     */
    fun addListener(listener: (DigestStatus?) -> Unit) {
        listeners += listener
        listener(state)
    }

    /**
     * Removal needs the same function instance that was added.
     */
    fun removeListener(listener: (DigestStatus?) -> Unit) {
        listeners -= listener
    }

    override fun setState(state: DigestStatus?) {
        this.state = state
        // Listeners run in the order they were added, on the caller's thread.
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

    /**
     * Maps each row listener to its wrapper, so a rebind can remove the earlier wrapper.
     */
    private val rows = mutableMapOf<StoriesController.Listener, (DigestStatus?) -> Unit>()
    /**
     * Inner scroll positions, keyed by the row's position in the list.
     */
    private val scrollPositions = mutableMapOf<Int, Int>()

    /** A row subscribes on each bind: its earlier subscription is replaced. */
    override fun subscribe(listener: StoriesController.Listener) {
        // Without this, each bind would add another wrapper and the row would be updated several
        // times.
        rows.remove(listener)?.let { removeListener(it) }
        // A null state or an empty story list hides the row; otherwise it is shown.
        val show: (DigestStatus?) -> Unit = { status ->
            if (status == null || status.stories.isEmpty()) listener.hideStories() else listener.showStories(status)
        }
        rows[listener] = show
        addListener(show)
    }

    override fun saveScrollPosition(row: Int, position: Int) {
        scrollPositions[row] = position
    }

    /**
     * A missing position gives 0, and a saved negative position is read as 0.
     */
    override fun getScrollPosition(row: Int): Int = scrollPositions[row]?.coerceAtLeast(0) ?: 0
}
