package unnamed

import java.io.Serializable

/** What the full comments screen of a record is opened with (CommentsRouter.openComments). */
data class CommentsScreenParams(
    val sortOrder: Int,
    val sectionName: String,
    val items: List<Long>,
    val newsTitle: String,
    val newsUrl: String,
    val authorName: String,
    val filterType: Int = 0,
    val entityId: Long = 0L
) : Serializable
