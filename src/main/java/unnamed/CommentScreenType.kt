/*
 * Tags a CommentScreenEvent with the list it came from: a profile or a record's comments.
 */
package unnamed

/** Which comment list a screen event is about. */
enum class CommentScreenType {
    Profile,
    CommentsScreen
}
