package unnamed

import android.view.View
import android.widget.ImageView

/** What the digest's rows ask of the digest screen: open a news, a link, a photo, a story, ... */
interface DigestActions {
    fun onItemSelected(itemId: Long)

    fun openLink(link: String, title: String)

    fun openUrl(url: String, title: String)

    fun openInternalLink(link: String)

    fun openLinkInApp(link: String)

    fun onPhotoClicked(position: Int, thumbnailUrl: String, anchorView: View)

    /** A story's image was tapped: the image is the shared element of the stories screen. */
    fun onPhotoTransition(position: Int, sharedImageView: ImageView?, imageLink: String, transitionName: String)

    /** A video of the day was chosen. */
    fun onPageChanged(position: Int)

    fun onShare(itemId: Long)

    fun onTitleChanged(id: Long, title: String)

    fun onSectionTitleChanged(id: Long, title: String)

    fun openMainScreen()

    fun showDrawer()

    fun refresh()

    fun reload()
}
