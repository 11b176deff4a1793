/*
 * Unit-tests CredentialsValidator on plain strings: its phone-number check, and the order in which
 * registration reports the first rule that fails.
 */
package ru.fenroria.news.lib.authorization

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.CredentialsValidator
import unnamed.LoginResult

/** The form checks the registration and restore screens make before anything is sent. */
class CredentialsValidatorTest {

    private val validator = CredentialsValidator()

    @Test
    fun phoneNumbersNeedTenToFifteenDigits() {
        // Spaces, brackets and dashes are accepted: this number has 11 digits and passes, while 5
        // digits or embedded letters fail.
        assertTrue(validator.isValidNumber("+7 (900) 111-22-33"))
        assertFalse(validator.isValidNumber("12345"))
        assertFalse(validator.isValidNumber("+7900abc1122"))
    }

    @Test
    fun registrationChecksLoginThenPasswordThenRepeat() {
        // Each case meets every earlier rule and breaks one more, which shows the check order: an
        // empty login, a login like "a@b", a too-short number, then empty, short and mismatched
        // passwords.
        assertEquals(LoginResult.NO_LOGIN, validator.validateRegistration("", "secret1", "secret1"))
        assertEquals(LoginResult.WRONG_LOGIN, validator.validateRegistration("a@b", "secret1", "secret1"))
        assertEquals(LoginResult.WRONG_NUMBER, validator.validateRegistration("12345", "secret1", "secret1"))
        assertEquals(LoginResult.NO_PASS, validator.validateRegistration("anna@example.org", "", ""))
        assertEquals(LoginResult.SHORT_PASS, validator.validateRegistration("anna@example.org", "abc", "abc"))
        assertEquals(LoginResult.PASS_DONT_MATCH, validator.validateRegistration("anna@example.org", "secret1", "secret2"))
        assertEquals(LoginResult.SUCCESS, validator.validateRegistration("+79001234567", "secret1", "secret1"))
    }
}
