/*
 * Hands a link to Android as an ACTION_VIEW intent and swallows the case where no app can take it.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a link (a page, a PDF) in the app that handles it, usually the browser. */
object LinkOpener {

    @JvmStatic
    fun open(context: Context, link: String) {
        try {
            // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as the
            // application, start the activity. Uri.parse does not validate the string, and
            // exceptions other than ActivityNotFoundException propagate.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // no app opens such links: nothing happens
        }
    }

    /**
     * Another name for open, with the same behaviour.
     */
    @JvmStatic
    fun openLink(context: Context, link: String) = open(context, link)
}
