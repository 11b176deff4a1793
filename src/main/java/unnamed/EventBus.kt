/*
 * Runs the bus on one PublishSubject. Every post method, under whatever name its caller uses, ends
 * in post(event). Observers see only what is posted after they subscribe, since nothing is kept or
 * replayed. Calls with several arguments wrap them in a Report whose kind names the call and whose
 * values keep the argument order.
 */
package unnamed

import android.util.Log
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The app-wide event bus. Screens, presenters and view holders post app events and analytics
 * events here; subscribers (presenters, the analytics sender set up by the application) observe
 * them. Calls that are not events in their own right (errors, impressions, screen opens) are
 * posted as a [Report] naming what happened.
 */
object EventBus {

    /**
     * What the reporting calls post: [kind] names the call (for example "error" or
     * "impression"), [values] holds its arguments in order.
     */
    data class Report(val kind: String, val values: List<Any?>)

    private const val TAG = "EventBus"

    /**
     * Exposed only through events, whose hide() stops a subscriber from casting it back and
     * posting around post.
     */
    private val subject: PublishSubject<Any> = PublishSubject.create()

    /** Every posted object, in order. */
    val events: Observable<Any>
        get() = subject.hide()

    /** The posted objects of type [T], for example the app events a presenter reacts to. */
    inline fun <reified T : Any> observe(): Observable<T> = events.ofType(T::class.java)

    fun post(event: Any) {
        // Delivers synchronously, on the posting thread, to each current subscriber.
        subject.onNext(event)
    }

    /** A login attempt and its outcome. */
    fun post(loginType: Any, success: Boolean) {
        // Two arguments select this overload over post(event); for example, post(type, false)
        // posts Report("login", [type, false]).
        post(Report("login", listOf(loginType, success)))
    }

    /**
     * This method and those below it, up to trackScreen(event), are plain aliases of post.
     */
    fun send(event: Any) = post(event)

    fun sendEvent(event: Any) = post(event)

    fun trackEvent(event: Any) = post(event)

    fun sendAnalytics(event: Any) = post(event)

    fun openScreen(event: Any) = post(event)

    fun sendScreenOpen(event: Any) = post(event)

    fun sendScreenView(event: Any) = post(event)

    fun trackScreen(event: Any) = post(event)

    /** A screen shown from [source]: the id of the shown item (may be empty) and the screen. */
    fun trackScreen(id: String, screen: Any) {
        // A String plus a second argument picks this overload; trackScreen with one argument posts
        // the object itself.
        post(Report("screen", listOf(id, screen)))
    }

    fun postWithSource(id: String, source: Any) {
        post(Report("source", listOf(id, source)))
    }

    fun sendSearch(query: String, tag: Any?) {
        post(Report("search", listOf(query, tag)))
    }

    fun sendShareEvent(id: String, what: Any) {
        post(Report("share", listOf(id, what)))
    }

    /**
     * Posts the same "share" Report as sendShareEvent.
     */
    fun trackShare(id: String, what: Any) = sendShareEvent(id, what)

    fun logRegistration(type: Any?, success: Boolean) {
        post(Report("registration", listOf(type, success)))
    }

    /** An ad shown: the network's impression data, the ad type, the place and the list position. */
    fun reportImpression(data: Any?, adType: Any, place: String, position: Int = -1) {
        // position is -1 when the caller gives none, and it is posted as is.
        post(Report("impression", listOf(data, adType, place, position)))
    }

    fun logImpression(data: Any?, adType: Any, place: String, position: Int = -1) =
        reportImpression(data, adType, place, position)

    /** An error: logged, and posted so that an error reporter can pick it up. */
    fun reportError(error: Any?, tag: String = "", message: String = "") {
        // With tag and message left empty, the line is ": (" followed by the error's text and ")",
        // and a null error prints as null.
        Log.w(TAG, "$tag: $message ($error)")
        // Keeps error, tag and message in that order for whoever reads the Report.
        post(Report("error", listOf(error, tag, message)))
    }

    fun logError(error: Any?, tag: String = "", message: String = "") = reportError(error, tag, message)

    /**
     * Tags the error "load" with an empty message.
     */
    fun reportLoadError(error: Any?) = reportError(error, "load")

    /**
     * Same as reportError with an empty tag and message.
     */
    fun log(error: Any?) = reportError(error)
}
