/*
 * An activity-result contract that requests several runtime permissions and reports for each one
 * whether it was granted. getSynchronousResult skips the request when the input is empty or every
 * permission is already granted. Otherwise, createIntent builds the request intent and parseResult
 * pairs the returned permission names with their grant results.
 */
package unnamed

import androidx.core.content.ContextCompat

import androidx.activity.result.contract.ActivityResultContract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

class PermissionsContract : ActivityResultContract<Array<String>, Map<String, Boolean>>() {
  override fun createIntent(context: Context, input: Array<String>): Intent {
    return createRequestIntent(input)
  }

  override fun getSynchronousResult(
      context: Context,
      input: Array<String>
  ): SynchronousResult<Map<String, Boolean>>? {
    if (input.size == 0) {
      return SynchronousResult(emptyMap())
    }

    // If even one permission is missing, returning null makes the launcher request the whole input
    // array, not only the missing permissions.
    return input.all {
      ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }.let { allGranted ->
      if (allGranted) SynchronousResult(input.associate { it to true })
      else null
    }
  }

  override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
    if (resultCode != Activity.RESULT_OK) return emptyMap()
    if (intent == null) return emptyMap()

    val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
    val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
    if (grantResults == null || permissions == null) return emptyMap()

    // zip stops at the shorter array, so names without a matching result are dropped from the map.
    return permissions.asIterable().zip(grantResults.map { it == PackageManager.PERMISSION_GRANTED })
        .toMap()
  }

  companion object {
    fun createRequestIntent(input: Array<String>): Intent {
      return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
          .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }
  }
}
