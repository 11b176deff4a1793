/*
 * User record; an id of zero marks the user as a guest.
 */
package unnamed

data class UserItem(
    val avatar: String,
    private val email: String,
    val id: Long,
    private val link: String,
    val nick: String,
    val sex: String?,
    val trusted: Boolean?
) {
    val isGuest get() = this.id == 0L
}
