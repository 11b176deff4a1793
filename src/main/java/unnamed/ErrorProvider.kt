/*
 * A NetworkRequest2 that also reports errors as pairs of an error code and a string.
 */
package unnamed

interface ErrorProvider : NetworkRequest2 {

    fun getErrors(): List<Pair<ErrorCode, String>>

}
