/*
 * Takes the rows whose item is a SavedNewsEntry and shows them in a NewsDigestViewHolder inflated
 * from list_digest_supercover. The holder is given the click listener, the Glide request manager
 * and the parent's context.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ru.fenroria.news.lib.news.R

/**
 * A supercover of the digest, shown by the first commit's [NewsDigestViewHolder]: its photo and
 * lead article, link chips, and its theme's first three articles; a tap opens the lead article.
 */
class ClusterSectionDelegate(
    private val listener: SectionClickListener,
    private val glide: RequestManager,
    private val spanCount: Int
) : AdapterDelegate<List<Any>>() {

    /**
     * Claims every SavedNewsEntry row, so no other delegate may claim that type.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is SavedNewsEntry

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        NewsDigestViewHolder(listener, glide, ViewUtils.inflate(parent, R.layout.list_digest_supercover, false), parent.context)

    /**
     * The casts rely on isForViewType having chosen this delegate. The holder gets the entry's
     * item and the row position, and payloads are ignored.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as NewsDigestViewHolder).bind((items[position] as SavedNewsEntry).item, position)
    }
}
