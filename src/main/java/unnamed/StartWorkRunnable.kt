/*
 * Defers the processor's startWork call, with the stored token and the optional runtime extras,
 * until the runnable runs.
 */
package unnamed

import androidx.work.WorkerParameters

class StartWorkRunnable(
        private val processor: WorkProcessor,
        private val startStopToken: ItemIdWrapper,
        private val runtimeExtras: WorkerParameters.RuntimeExtras?
) : Runnable {
    override fun run() {
        processor.startWork(startStopToken, runtimeExtras)
    }
}
