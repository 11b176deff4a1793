/*
 * Describes the change-password POST request. It sends number as LOGIN together with the code,
 * password and session token as request parameters.
 */
package unnamed

import java.util.HashMap

class PasswordChangeRequest(private val number: String, private val code: String, private val password: String, private val sessionToken: String) : NetworkRequest {
    override fun apiMethod(): ApiMethod {
        return ApiMethod.POST_CHANGE_PASSWORD
    }

    override fun getParameters(): Map<RequestParam, String> {
        // Built fresh on every call from the constructor values.
        val parameters: MutableMap<RequestParam, String> = HashMap()
        parameters[RequestParam.LOGIN] = number
        parameters[RequestParam.CODE] = code
        parameters[RequestParam.PASSWORD] = password
        parameters[RequestParam.X_APP_SESSION] = sessionToken
        return parameters
    }
}
