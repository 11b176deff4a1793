/*
 * Builds and starts the intents for sharing a link as plain text and for opening the app's store
 * page.
 */
package unnamed

import android.content.Context
import android.content.Intent

/** Intents of the about screen: share a link, open the app's store page. */
object IntentUtils {

    @JvmStatic
    fun shareLink(context: Context, link: String) {
        // The link goes as EXTRA_TEXT of a text/plain send, so any app that accepts shared text
        // can receive it.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        // The chooser has no title, and FLAG_ACTIVITY_NEW_TASK lets a context that is not an
        // Activity start it.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Builds the store details URL from appId and leaves the opening to LinkOpener.
     */
    @JvmStatic
    fun openAppInStore(context: Context, appId: String) =
        LinkOpener.open(context, "https://play.google.com/store/apps/details?id=$appId")
}
