/*
 * Holds an entry with an id, text, link, position, image metadata and vote state, and defines
 * value equality by hand. equals compares all eighteen constructor properties, including the
 * private image fields. hashCode folds the same eighteen values, so instances built from equal
 * arguments are equal and hash alike. The four var properties (isUserVoted, textResult, isResult,
 * isAnswerId) are part of both. Changing one after an instance is placed in a hash set, or used as
 * a map key, leaves it filed under its old hash.
 */
package unnamed

class AnswerPoll(
    val id: Long = 0,
    val description: String = "",
    val link: String = "",
    val position: Int = 0,
    val resultHeader: String = "",
    private val imageAuthor: String = "",
    private val imageDescription: String = "",
    private val imageFileMask: String = "",
    val imageHeight: Int = 0,
    private val imageSourceName: String = "",
    val imageUrl: String = "",
    val imageWidth: Int = 0,
    val isVoted: Boolean = false,
    val votesCount: Int = 0,
    var isUserVoted: Boolean = false,
    var textResult: String = "",
    var isResult: Boolean = false,
    var isAnswerId: Boolean = false,
) {
    /**
     * The identity check is only a shortcut. Null and any non-AnswerPoll are unequal. The private
     * fields of other can be read here because it is the same class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnswerPoll) return false

        if (id != other.id) return false
        if (description != other.description) return false
        if (link != other.link) return false
        if (position != other.position) return false
        if (resultHeader != other.resultHeader) return false
        if (imageAuthor != other.imageAuthor) return false
        if (imageDescription != other.imageDescription) return false
        if (imageFileMask != other.imageFileMask) return false
        if (imageHeight != other.imageHeight) return false
        if (imageSourceName != other.imageSourceName) return false
        if (imageUrl != other.imageUrl) return false
        if (imageWidth != other.imageWidth) return false
        if (isVoted != other.isVoted) return false
        if (votesCount != other.votesCount) return false
        if (isUserVoted != other.isUserVoted) return false
        if (textResult != other.textResult) return false
        if (isResult != other.isResult) return false
        if (isAnswerId != other.isAnswerId) return false

        return true
    }

    /**
     * Each step computes result = 31 * result + next, starting from id.hashCode(). With just two
     * fields h1 and h2 this would give 31*h1 + h2. Int overflow wraps silently, which does not
     * harm hashing.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + link.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + resultHeader.hashCode()
        result = 31 * result + imageAuthor.hashCode()
        result = 31 * result + imageDescription.hashCode()
        result = 31 * result + imageFileMask.hashCode()
        result = 31 * result + imageHeight.hashCode()
        result = 31 * result + imageSourceName.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + imageWidth.hashCode()
        result = 31 * result + isVoted.hashCode()
        result = 31 * result + votesCount.hashCode()
        result = 31 * result + isUserVoted.hashCode()
        result = 31 * result + textResult.hashCode()
        result = 31 * result + isResult.hashCode()
        result = 31 * result + isAnswerId.hashCode()
        return result
    }

    /**
     * The private image fields are included, so they show up in logs even though they are not
     * public.
     */
    override fun toString(): String {
        return "AnswerPoll(id=$id, description=$description, link=$link, position=$position, resultHeader=$resultHeader, imageAuthor=$imageAuthor, imageDescription=$imageDescription, imageFileMask=$imageFileMask, imageHeight=$imageHeight, imageSourceName=$imageSourceName, imageUrl=$imageUrl, imageWidth=$imageWidth, isVoted=$isVoted, votesCount=$votesCount, isUserVoted=$isUserVoted, textResult=$textResult, isResult=$isResult, isAnswerId=$isAnswerId)"
    }
}
