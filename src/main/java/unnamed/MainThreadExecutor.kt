/*
 * Runs work on the Android main thread: inline if the caller is already there, otherwise through
 * uiExecutor when it is set, else posted to a main-looper Handler.
 */
package unnamed

import android.os.Handler
import android.os.Looper

import java.util.concurrent.Executor

object MainThreadExecutor {
	private val UI_HANDLER = Handler(Looper.getMainLooper())
	internal var uiExecutor: Executor? = null
	fun isMainThread(): Boolean {
		// With no main looper, no thread counts as the main thread.
		val mainLooper: Looper = Looper.getMainLooper() ?: return false
		return mainLooper.isCurrentThread
	}

	fun runOnUiThread(runnable: Runnable) {
		if (isMainThread()) {
			runnable.run()
		} else {
			uiExecutor?.execute(runnable) ?: run { UI_HANDLER.post(runnable) }
		}
	}
}
