/*
 * Maps a Profile to a copy of the given comment with that profile attached, replacing cityId and
 * publicationId with the constructor's values.
 */
package unnamed

class ProfileAttachFunction(private val comment: CommentAnswer, private val cityId: Long, private val publicationId: Long) : (Profile) -> CommentAnswer {

    override fun invoke(profile: Profile): CommentAnswer {
        return CommentAnswer(
                profile,
                comment.commentId,
                comment.authorName,
                comment.flag,
                comment.text,
                cityId,
                publicationId
        )
    }
}
