/*
 * A callback that receives either a thrown failure or a response for a call.
 */
package unnamed

import retrofit2.Response as ApiResponse
import unnamed.Call as ApiCall

interface ApiCallback<T> {
    fun onFailure(call: ApiCall<T>, t: Throwable)
    fun onResponse(call: ApiCall<T>, response: ApiResponse<T>)
}
