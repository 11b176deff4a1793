/*
 * Declares the callbacks that a user-interface component invokes for user actions, such as
 * closing, refreshing, opening links, images, profiles, comments and videos, sharing and copying,
 * and liking or reporting comments.
 */
package unnamed

import android.view.View

interface GalleryListener {
    fun onClose()
    fun onSelectItem(linkItem: LinkItem2)
    fun onShowDialog(dialog: DialogData)
    fun onCheckedChanged(link: String, itemChecked: Boolean)
    fun onOpenTag(url: String)
    fun onShare(link: String)
    fun onCopyText(description: String)
    fun onOpenUrl(url: String)
    fun onRefresh()
    fun onOpenProfile(profile: String)
    /**
     * Passes the tapped view along with the menu id and link.
     */
    fun onMenuItemClick(menuId: Int, link: String, sharedImage: View)
    fun onOpenImage(imageUrl: String)
    fun onOpenLink(linkElement: String, guid: String, type: String)
    fun onOpenComments(guid: String)
    fun onNewsClick(newsId: Long)
    fun onOpenUser(user: String)
    fun onLikeComment(commentId: Long, action: String)
    fun onReportComment(commentId: Long, reason: String)
    fun onTagSelected(tag: String)
    fun onPhotoClick(photoId: Int, url: String, view: View)
    /**
     * Unlike onPhotoClick, the shared view here may be null.
     */
    fun openGallery(photoId: Int, url: String, sharedView: View?)
    fun openUrl(url: String)
    fun onEmbedClick(url: String)
    fun onVideoClick(url: String, mode: PlayerMode)
}
