/*
 * Everything a digest row can ask the screen to do. The row-named defaults just forward to the
 * screen's core methods, so a screen implements only the core ones plus onRubricClick.
 */
package unnamed

import android.view.View
import android.widget.ImageView

/** What the digest's rows ask of the digest screen: open a news, a link, a photo, a story, ... */
interface DigestActions {
    /**
     * The core "open this news" action that the news, article and comment clicks all reach.
     */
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

    /**
     * Reached by theme and format label clicks.
     */
    fun onTitleChanged(id: Long, title: String)

    /**
     * Reached by a supercover's "show all" link.
     */
    fun onSectionTitleChanged(id: Long, title: String)

    fun openMainScreen()

    fun showDrawer()

    fun refresh()

    fun reload()

    // The rows' own names (the first commit's row classes call these): each leads to one of the
    // screen's members above.

    /** A news row (or its photo) was tapped. */
    fun onNewsClick(newsId: Long) = onItemSelected(newsId)

    /**
     * Same target as onNewsClick.
     */
    fun onArticleClick(newsId: Long) = onItemSelected(newsId)

    /** The row's comment counter: the news opens (its comment block closes the article). */
    fun onCommentsClick(newsId: Long) = onItemSelected(newsId)

    /** A theme (format) label of a row opens the theme's list. */
    fun onThemeClick(themeId: Long, title: String) = onTitleChanged(themeId, title)

    /**
     * Formats open through the theme path, with the same id and title.
     */
    fun onFormatClick(themeId: Long, title: String) = onTitleChanged(themeId, title)

    /** A rubric label of a row opens the rubric's list. */
    fun onRubricClick(rubricId: Long, title: String)

    /** A link of a row (a supercover's link chip or digest record): resolved like any news link. */
    fun onLinkClick(url: String, title: String) = openLink(url, title)

    /** A supercover's "show all": the digest (theme) of its records. */
    fun onDigestClick(digestId: Long, title: String) = onSectionTitleChanged(digestId, title)

    /** A section's "more" link opens the section's list. */
    fun onSectionClick(section: LinkItem) = openLink(section.url ?: "", section.name ?: "")
}
