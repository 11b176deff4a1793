/*
 * Router helpers for the comment screens and two facade aliases. showError relies on the context
 * that ComponentLocator stores when a comments component is looked up.
 */
package unnamed

import android.content.Context
import android.widget.Toast

/** The application the router's messages are shown in (set when the comments component is made). */
@Volatile
internal var routerMessageContext: Context? = null

/** Leaves the screen (the comments screens' name for exit). */
fun Router.close() = exit()

/** Shows [message] as a toast (Cicerone's navigators know no message command). */
fun Router.showError(message: String) {
    // Before any look-up has stored a context, the message is dropped.
    val context = routerMessageContext ?: return
    // Toast needs a thread with a Looper, so call this from the main thread.
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/** The signed-in user as the EventBus events name them (empty for a guest). */
fun AuthFacade.currentProfile(): AccessData = getUserData()

/** The rules text from the account API (the same rules the registration screen shows). */
fun AuthRepository.comments(): io.reactivex.Single<String> = fetchNewToken()
