/*
 * Maps "male" or "female" in all lower or all upper case to Gender; "Female" gives UNKNOWN.
 */
package unnamed

fun parseGender(sex: String): Gender = when (sex) {
    "female", "FEMALE" -> Gender.FEMALE
    "male", "MALE" -> Gender.MALE
    else -> Gender.UNKNOWN
}
