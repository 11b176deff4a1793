/*
 * Runs one digest load at a time through the injected source and reports progress, data and errors
 * to a single listener. The last successful result is kept, and whether one exists decides between
 * full-screen and inline loading and error states. load may be called again at any time; destroy
 * cancels the running load.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Loads a digest for its screen and keeps the last content shown. With nothing shown yet a load
 * puts up the loading screen; with content it shows the refresh spinner. A failure over shown
 * content becomes an error label (the content stays); with nothing shown it is the error screen.
 */
class DigestLoader(
    private val source: (DigestParams) -> Observable<SectionedContent>,
    private val listener: Listener
) {

    /**
     * Listener calls arrive on whatever thread the source's Observable delivers on.
     */
    interface Listener {
        /** Nothing is shown yet: the loading screen. */
        fun onComplete()

        fun onLoadingChanged(loading: Boolean)

        /** An error over shown content ([error] true with its cause), or none any more. */
        fun onErrorChanged(error: Boolean, cause: Throwable?)

        fun onDataLoaded(data: SectionedContent)

        /** A failure with nothing to show. */
        fun showError(error: Throwable)
    }

    /**
     * Set only on success; a failed load never clears it.
     */
    private var content: SectionedContent? = null
    /**
     * The current subscription, disposed before a new one starts.
     */
    private var running: Disposable? = null

    /** The content shown last (null before the first load came in). */
    fun current(): SectionedContent? = content

    /** Starts a load, dropping one still running. */
    fun load(params: DigestParams) {
        // Disposing triggers the old load's doFinally, so its onLoadingChanged(false) comes before
        // this load's start signal.
        running?.dispose()
        // First load, with no content, goes to the loading screen; later loads show the spinner
        // over the content.
        if (content == null) listener.onComplete() else listener.onLoadingChanged(true)
        // doFinally runs on completion, on error and on dispose, so the spinner always turns off,
        // including on destroy.
        running = source(params)
            .doFinally { listener.onLoadingChanged(false) }
            .subscribe(
                { data ->
                    content = data
                    // The error label is cleared before the new data is shown.
                    listener.onErrorChanged(false, null)
                    listener.onDataLoaded(data)
                },
                { error ->
                    if (content != null) listener.onErrorChanged(true, error) else listener.showError(error)
                }
            )
    }

    /** Stops a running load (the screen is going away). */
    fun destroy() {
        // This also fires onLoadingChanged(false) through doFinally if a load was running.
        running?.dispose()
        running = null
    }
}
