/*
 * A factory-style wrapper around the top-level parseGender.
 */
package unnamed

/**
 * Reads the server's sex field into a Gender.
 */
object GenderFactory {
    fun create(sex: String): Gender = parseGender(sex)
}
