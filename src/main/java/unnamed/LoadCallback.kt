/*
 * Callback with empty default handlers for start, finish, error and success.
 */
package unnamed

interface LoadCallback : BaseCallback {
    fun onStart(){}
    fun onFinish(){}
    fun onError(e:Exception){}
    fun onSuccess(){}
}
