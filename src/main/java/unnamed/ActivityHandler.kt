/*
 * Implements ActivityEvents without behaviour: onActivityResult always returns false and both
 * lifecycle callbacks do nothing, so the stored context, config and preferences are never read
 * here.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

class ActivityHandler(
    private val context: Context,
    private val configContainer: ConfigContainer,
    private val sharedPreferences: SharedPreferences
) : ActivityEvents {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return false
    }

    override fun onDestroy() {
    }

    override fun onResume() {
    }

    companion object
}
