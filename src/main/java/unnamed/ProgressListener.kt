/*
 * Callback pair: onProgress reports an integer progress value, and onFinished signals that the
 * work is complete.
 */
package unnamed

interface ProgressListener {
    fun onProgress(p: Int)

    fun onFinished()
}
