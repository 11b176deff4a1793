package unnamed

import java.io.Serializable

/**
 * What a comment list shows: the record ([entityId]), the page to open first ([sectionId]), the
 * region ([filter]), the sort order (-1: the stored setting) and the comments already known
 * ([items]); with the record's title and address for the header. [isProfile] lists a user's
 * comments instead of a record's.
 */
data class CommentListParams(
    val entityId: Long,
    val sectionId: Long,
    val filter: Int,
    val sortOrder: Int,
    val items: List<Long>,
    val sectionName: String = "",
    val newsTitle: String = "",
    val newsUrl: String = "",
    val authorName: String = "",
    val isProfile: Boolean = false
) : Serializable
