package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ru.fenroria.news.lib.news.R

/**
 * One news of a digest list (layout row_digest_news): its title, its date and its main photo;
 * a tap opens the news. Read news (visited) show their title dimmed.
 */
class NewsRowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val title: TextView = itemView.findViewById(R.id.newsTitle)!!
    private val date: TextView = itemView.findViewById(R.id.newsDate)!!
    private val image: ImageView = itemView.findViewById(R.id.newsImage)!!

    fun bind(article: NewsDetails, listener: DigestActions, glide: RequestManager?, onShared: ((View?) -> Unit)? = null) {
        title.text = article.title
        title.alpha = if (article.lastVisitedTimeStamp > 0) 0.6f else 1f
        date.text = runCatching { DateUtils.formatTimeOfDay(DateUtils.parseIsoDateTime(article.publishAt)) }.getOrDefault("")
        val photo = article.mainPhoto?.path
        // Only web addresses are loaded; a path mask without a host is left out.
        if (photo.isNullOrEmpty() || !photo.startsWith("http") || glide == null) {
            image.visibility = View.GONE
        } else {
            image.visibility = View.VISIBLE
            glide.load(photo).into(image)
        }
        itemView.setOnClickListener {
            onShared?.invoke(image)
            listener.onItemSelected(article.id)
        }
    }
}
