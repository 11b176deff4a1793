package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A notification of the editors as the server sends it: the news it points at (or a link in
 * [example]), its short title, and whether it counts for the badge.
 */
open class NotificationItem(
    @SerializedName("newsId") val newsId: Long = 0,
    @SerializedName("id") val notificationId: Long = 0,
    @SerializedName("title") val shortTitle: String = "",
    @SerializedName("badge") val isVisibleBadge: Boolean = true,
    @SerializedName("tag") val tag: String = "",
    @SerializedName("link") val example: String = ""
)
