/*
 * Validates account input locally and maps each failure to a LoginResult. A username is routed to
 * either the e-mail check or the phone check, and registration adds the password rules, checked in
 * a fixed order.
 */
package unnamed

/**
 * Checks the account forms before anything is sent. A login with '@' must look like an e-mail,
 * any other login like a phone number: an optional '+' and 10 to 15 digits, spaces, dashes and
 * brackets allowed between them. Passwords need at least [MIN_PASSWORD_LENGTH] characters.
 */
class CredentialsValidator {

    fun isValidNumber(number: String): Boolean {
        val trimmed = number.trim()
        // The pattern must begin and end with a digit, so a single digit fails here even before
        // the digit count.
        if (!PHONE_CHARS.matches(trimmed)) return false
        val digits = trimmed.count { it.isDigit() }
        // Only digits are counted. "+7 (912) 345-67-89" has 11 digits and passes; "123-45" has 5
        // and fails.
        return digits in 10..15
    }

    fun isValidEmail(email: String): Boolean = EMAIL.matches(email.trim())

    fun validateUsername(username: String): LoginResult = when {
        username.isBlank() -> LoginResult.NO_LOGIN
        // An '@' always leads to the e-mail check, so "12@34" gives WRONG_LOGIN, not WRONG_NUMBER.
        username.contains('@') -> if (isValidEmail(username)) LoginResult.SUCCESS else LoginResult.WRONG_LOGIN
        isValidNumber(username) -> LoginResult.SUCCESS
        else -> LoginResult.WRONG_NUMBER
    }

    fun validateRegistration(username: String, password: String, confirmation: String): LoginResult {
        val login = validateUsername(username)
        return when {
            // A username error is returned before any password rule is looked at.
            login != LoginResult.SUCCESS -> login
            password.isEmpty() -> LoginResult.NO_PASS
            // For example, "abc12" has 5 characters and gives SHORT_PASS even when the
            // confirmation matches.
            password.length < MIN_PASSWORD_LENGTH -> LoginResult.SHORT_PASS
            // The confirmation is compared exactly, without trimming, and only after the length
            // check has passed.
            password != confirmation -> LoginResult.PASS_DONT_MATCH
            else -> LoginResult.SUCCESS
        }
    }

    companion object {
        const val MIN_PASSWORD_LENGTH = 6
        private val PHONE_CHARS = Regex("^\\+?[0-9][0-9 ()-]*[0-9]$")
        private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
    }
}
