/*
 * Builds rows that only show a layout. StaticRowDelegate inflates a fixed layout for any item its
 * predicate accepts and binds nothing. Every other class here is that delegate with its own layout
 * and predicate. NoRowDelegate's predicate rejects everything, so its subclasses and the places
 * built on it never produce a row.
 */
package unnamed

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.news.R

/*
 * The article's rows with nothing to bind that FeedAdapter2 registers: gaps and the notes of the
 * comment block, each a layout shown for the items its [isFor] takes, and the rows for items the
 * list is never given ([NoRowDelegate]).
 */

open class StaticRowDelegate(@LayoutRes private val layout: Int, private val isFor: (Any) -> Boolean) : AdapterDelegate<List<Any>>() {

    /**
     * The predicate sees only the item, not its position or its neighbours.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = isFor(items[position])

    /**
     * An anonymous holder is enough, since nothing is ever bound to it.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(parent.inflate(layout)) {}

    /**
     * This is empty, so every item a delegate accepts looks the same.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {}
}

/**
 * A row FeedAdapter2 registers for items the article's list is never given (the list holds the
 * article's blocks, its comment block and the app-rate prompt): it claims none.
 */
open class NoRowDelegate : StaticRowDelegate(R.layout.details_item_empty, { false })

/** A gap between blocks of the body ([WhitespaceItem]). */
class SpaceDelegate : StaticRowDelegate(R.layout.details_item_space, { it is WhitespaceItem })

/** The gap that closes an article made of cards ([CardsFooterBlock]). */
class BottomSpaceDelegate : StaticRowDelegate(R.layout.details_item_space, { it is CardsFooterBlock })

/** The line between the article's body and what follows it ([DividerItem]): the first commit's line row. */
typealias DividerDelegate = LineItemDelegate

/**
 * This claims no item.
 */
class ArticleEndDelegate : NoRowDelegate()

/**
 * The blocks this app draws no row for (a live article's head, the editors' flags and contacts,
 * embeds of other sites, tables, a tweet known only by its id, a collapsed spoiler): the row takes
 * no space.
 */
class EmptyDelegate : StaticRowDelegate(R.layout.details_item_empty, {
    /**
     * An item of any of these types, for example a TableItem or a LongValue, gets the empty
     * layout.
     */
    it is PostsHeaderBlock || it is DisclaimerBlock || it is FeedbackItem ||
        it is IframeItem || it is InstagramItem || it is TableItem || it is LongValue || it is SpoilerItem
})

/** The row at the end of a list while its next page loads (the endless list's [LoadingAdapterDelegate]). */
typealias LoadingDelegate = LoadingAdapterDelegate<Any>

/**
 * This is the same type as LoadingDelegate under FeedAdapter2's other name.
 */
typealias BottomProgressAdapter = LoadingAdapterDelegate<Any>

/** The comment block while the article's top comments load. */
object CommentsLoadingItem

/**
 * Because the loading item is a singleton object, the list can only ever show one such row.
 */
class CommentsLoadingDelegate : StaticRowDelegate(R.layout.list_comment_loading, { it is CommentsLoadingItem })

/** The comment block of an article closed to comments. */
object CommentsClosedItem

/**
 * This is the same pattern as the loading item: a single object matched by type.
 */
class CommentsClosedDelegate : StaticRowDelegate(R.layout.details_comments_closed, { it is CommentsClosedItem })

/** The comment feed's rows for an article with no comments yet and after the comments (see ArticleCommentDelegates). */
class NoCommentsDelegate : NoRowDelegate()

/**
 * This claims no item, like NoCommentsDelegate.
 */
class CommentsFooterDelegate : NoRowDelegate()

/**
 * The listener is not kept, and no share row is ever created.
 */
class ShareDelegate(listener: GalleryListener) : NoRowDelegate()
