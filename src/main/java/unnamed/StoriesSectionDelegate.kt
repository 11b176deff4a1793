package unnamed

import android.widget.LinearLayout
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ru.fenroria.news.lib.news.R

/**
 * The stories strip: a chip per story (hidden when there are none); a tap opens the stories at
 * that one. The controller hears the state so the strip can start its own animation.
 */
class StoriesSectionDelegate(
    private val listener: SectionClickListener,
    private val storiesController: StoriesController
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is DigestStatus

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val strip = LinearLayout(parent.context)
        strip.orientation = LinearLayout.HORIZONTAL
        strip.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(strip) {}
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // The controller holds the loaded stories; the feed's own row is only their place.
        val status = (storiesController as? DigestStoriesController)?.state ?: items[position] as DigestStatus
        val strip = holder.itemView as LinearLayout
        strip.removeAllViews()
        status.stories.forEachIndexed { index, story ->
            val chip = ViewUtils.inflate(strip, R.layout.row_digest_text, false)
            chip.findViewById<TextView>(R.id.rowText)!!.text = story.title
            chip.setOnClickListener { listener.onPhotoTransition(index, null, "", "shared_stories_id") }
            strip.addView(chip)
        }
        strip.visibility = if (status.stories.isEmpty()) View.GONE else View.VISIBLE
    }
}
