/*
 * Maps a signed-in flag to an enum whose toString gives its label, so the value can go straight
 * into event text.
 */
package unnamed

/** Whether the user who acted was signed in, as the analytics events report it ("Yes"/"No"). */
enum class AuthorizationState(private val text: String) {
    AUTHORIZED("Yes"),
    GUEST("No");

    override fun toString(): String = text

    companion object {
        fun of(authorized: Boolean): AuthorizationState = if (authorized) AUTHORIZED else GUEST
    }
}
