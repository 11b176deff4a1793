/*
 * Enumerates seven login outcomes: one success and six distinct failure cases.
 */
package unnamed

enum class LoginResult(
) {
    SUCCESS,
    WRONG_LOGIN,
    WRONG_NUMBER,
    PASS_DONT_MATCH,
    NO_LOGIN,
    NO_PASS,
    SHORT_PASS,
}
