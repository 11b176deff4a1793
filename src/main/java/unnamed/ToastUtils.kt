/*
 * One static helper that builds and at once shows a short-duration Toast with the given text.
 */
package unnamed

import android.content.Context
import android.widget.Toast

/**
 * Short messages at the bottom of the screen.
 */
object ToastUtils {
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
