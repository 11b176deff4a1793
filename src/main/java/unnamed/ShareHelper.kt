/*
 * Shares a file as an image through the system chooser, using a content URI from the app's
 * FileProvider.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * Shares a downloaded photo: the file goes to the chooser as an image through the app's file
 * provider (authority `<package>.media.files`, the cache directory).
 */
object ShareHelper {

    fun shareFile(context: Context, file: File) {
        // getUriForFile throws IllegalArgumentException when the file lies outside the provider's
        // configured paths. That exception is not caught here.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".media.files", file)
        // The read-URI grant lets the chosen app open the content URI without needing file access
        // of its own.
        val send = Intent(Intent.ACTION_SEND)
            .setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            // FLAG_ACTIVITY_NEW_TASK lets the chooser start even when context is not an Activity.
            // The null title keeps the chooser's default heading.
            context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // nothing can take it
        }
    }
}
