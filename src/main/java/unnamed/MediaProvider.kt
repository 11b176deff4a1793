/*
 * Handles picking one profile image. showPicker starts a chooser for openable images from the
 * fragment; the fragment must forward its result to onActivityResult, which passes the URI to
 * handleImageUri. That method streams the content into a timestamped cache file and reports its
 * absolute path, or reports one error string on any exception. Both listeners are optional; an
 * unset one drops its event. The last path survives recreation through saveState and restoreState.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import java.io.File

/**
 * The profile form's photo picker: asks the system for an image (the fragment's activity result
 * comes back to [handleImageUri]), copies it into the app's cache and reports the copy's path;
 * a failure reports an error message (a string resource).
 */
class MediaProvider(private val fragment: Fragment) {

    private var pathListener: StringCallback? = null
    private var errorListener: IntCallback? = null
    private var itemLayout = 0
    /**
     * When false, showPicker returns without starting anything.
     */
    private var enabled = true
    /**
     * Absolute path of the last copy, or null; this is what saveState keeps.
     */
    private var lastPath: String? = null

    fun setImagePathListener(listener: StringCallback) {
        pathListener = listener
    }

    fun setErrorListener(listener: IntCallback) {
        errorListener = listener
    }

    /** The layout of a row of the source chooser (the system chooser is used here). */
    fun setDialogItemLayout(layout: Int) {
        itemLayout = layout
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun showPicker() {
        if (!enabled) return
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
        try {
            // The request code brings the result back through onActivityResult; failing to start
            // the chooser reports the photo error.
            fragment.startActivityForResult(Intent.createChooser(intent, null), REQUEST_PICK_IMAGE)
        } catch (e: Exception) {
            errorListener?.accept(ru.fenroria.news.lib.profile.R.string.profile_photo_error)
        }
    }

    /** Reading a picked image needs no permission here (the picker grants it). */
    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {}

    /** The picked image [uri]: copied to the cache, its path reported. */
    fun handleImageUri(uri: Uri) {
        // A detached fragment has no context, so the URI is dropped with no callback.
        val context = fragment.context ?: return
        try {
            // The millisecond timestamp gives each pick its own file name.
            val target = File(context.cacheDir, "profile_photo_${System.currentTimeMillis()}.jpg")
            // openInputStream may return null; throwing routes that case to the error callback
            // below.
            val input = context.contentResolver.openInputStream(uri) ?: throw IllegalStateException("no content: $uri")
            // use closes both streams even when the copy fails.
            input.use { source -> target.outputStream().use { source.copyTo(it) } }
            lastPath = target.absolutePath
            pathListener?.accept(lastPath)
        } catch (e: Exception) {
            // Any failure reports the same string resource, and the path listener is not called.
            errorListener?.accept(ru.fenroria.news.lib.profile.R.string.profile_photo_error)
        }
    }

    /** The picker's result, if it is one: true when it was handled. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Other request codes return false so the caller can handle them.
        if (requestCode != REQUEST_PICK_IMAGE) return false
        // A cancelled result or one without data is still consumed: true is returned and no
        // listener hears anything.
        if (resultCode == Activity.RESULT_OK) data?.data?.let { handleImageUri(it) }
        return true
    }

    /**
     * Only lastPath is saved; listeners and the enabled flag must be set again after recreation.
     */
    fun saveState(): Bundle = Bundle().apply { putString(KEY_PATH, lastPath) }

    fun restoreState(state: Bundle?) {
        // A null bundle clears lastPath.
        lastPath = state?.getString(KEY_PATH)
    }

    private companion object {
        const val REQUEST_PICK_IMAGE = 4101
        const val KEY_PATH = "picked_path"
    }
}
