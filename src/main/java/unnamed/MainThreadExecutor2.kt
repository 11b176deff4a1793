/*
 * Runs a task on the main thread: immediately when already there, otherwise by posting it to a
 * handler bound to the main looper.
 */
package unnamed

import android.os.Handler
import android.os.Looper

class MainThreadExecutor2 : MainThreadRunner {

    private val handler = Handler(Looper.getMainLooper())

    private fun runTask(task: () -> Unit) {
        task()
    }

    override fun runOnMainThread(task: () -> Unit) {
        // Null on threads without a looper, which also takes the posting branch.
        val looper = Looper.myLooper()
        if (looper == Looper.getMainLooper()) {
            task()
        } else {
            handler.post { runTask(task) }
        }
    }

}
