package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.widget.ImageView

object DeviceUtils {
    @JvmStatic
    fun clearImages(vararg imageViews: ImageView) {
        imageViews.forEach {
            // Both the drawable and the bitmap are reset. An empty vararg does nothing.
            it.setImageDrawable(null)
            it.setImageBitmap(null)
        }
    }

    /** Returns true if the YouTube client is installed on the system. */
    @JvmStatic
    fun isYouTubeInstalled(context: Context): Boolean {
        // Presence is judged by a launch intent, so a package without one counts as not installed.
        return context.packageManager.getLaunchIntentForPackage("com.google.android.youtube") != null
    }

    /** Passes every URI shared through [intent] to [receiver]. Ignores any other information. */
    @JvmStatic
    fun dispatchSharedUris(intent: Intent?, receiver: UriReceiver) {
        if (intent == null) return
        // Branches are tried in order and only one runs. A SEND intent never reaches clip data,
        // and a missing extra delivers nothing.
        if (Intent.ACTION_SEND == intent.action) {
            // Received a single file from some other application
            (intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as Uri?)?.let(receiver::receive)
        } else if (Intent.ACTION_SEND_MULTIPLE == intent.action) {
            // Received multiple files from some other application
            intent.getParcelableArrayListExtra<Parcelable>(
                Intent.EXTRA_STREAM).orEmpty().forEach { receiver.receive(it as Uri) }
        } else if (intent.clipData != null) {
            // Files passed as clip data items
            intent.clipData!!.run {
                // Clip items without a URI, such as plain text, are skipped.
                for (i in 0 until itemCount) getItemAt(i).uri?.let(receiver::receive)
            }
        } else if (intent.data != null) {
            receiver.receive(intent.data!!)
        }
    }
}
