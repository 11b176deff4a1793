/*
 * Names the two kinds of login identifier; the enum holds no logic.
 */
package unnamed

/**
 * How the user signs in or registers: a login with '@' is an e-mail, anything else a phone number.
 */
enum class LoginType {
    Email,
    Phone
}
