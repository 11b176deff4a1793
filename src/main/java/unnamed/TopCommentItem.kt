/*
 * Holds one top comment with its author, date, text, reply count, rating and vote counts, and
 * gives value-style equality, hashing and text output over all nine fields.
 */
package unnamed

class TopCommentItem(
    val childrenCount: Int,
    val date: String,
    val id: Long,
    private val rating: Int,
    val text: String,
    val user: UserObject,
    private val votes: Int,
    var votesMinus: Int,
    var votesPlus: Int
) {
    /**
     * Equality also compares the private rating and votes, so items that agree in every public
     * field but differ in those are not equal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is TopCommentItem) return false
        return childrenCount == o.childrenCount && date == o.date && id == o.id && rating == o.rating && text == o.text && user == o.user && votes == o.votes && votesMinus == o.votesMinus && votesPlus == o.votesPlus
    }

    /**
     * Usual 31-based combination of all nine fields in declaration order. votesMinus and votesPlus
     * are vars, so changing them changes the hash, and an item changed while used as a hash set
     * element or map key is no longer found.
     */
    override fun hashCode(): Int {
        var result = childrenCount.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + rating.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + user.hashCode()
        result = 31 * result + votes.hashCode()
        result = 31 * result + votesMinus.hashCode()
        result = 31 * result + votesPlus.hashCode()
        return result
    }

    override fun toString(): String {
        return "TopCommentItem(childrenCount=$childrenCount, date=$date, id=$id, rating=$rating, text=$text, user=$user, votes=$votes, votesMinus=$votesMinus, votesPlus=$votesPlus)"
    }
}
