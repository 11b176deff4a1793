/*
 * Pairs each sex with its server string and parses through the top-level parseGender.
 */
package unnamed

/**
 * A user's sex as the profile shows it; the server sends it as "male" or "female".
 */
enum class Gender(val value: String) {
    MALE("male"),
    FEMALE("female"),
    /**
     * UNKNOWN has an empty server value.
     */
    UNKNOWN("");

    companion object {
        /**
         * Gives the same result as GenderFactory.create, since both call the same function.
         */
        fun parseGender(sex: String): Gender = unnamed.parseGender(sex)
    }
}
