/*
 * Shows the notifications as a list: setItems replaces the whole contents, and each bound row
 * fills in the title and tag and wires its tap to the row's resolved link.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.profile.R
import ru.fenroria.news.lib.profile.presentation.ui.fragment.NotificationsFragment

/**
 * The editors' notifications: each row shows the title and its tag; a tap gives [listener] the
 * notification's link, or for a news notification the news page's link ("/text/<id>/").
 */
class NotificationsAdapter(
    private val listener: NotificationsFragment.LinkClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<NotificationItem>()

    fun setItems(list: List<Any>) {
        items.clear()
        // Anything in the given list that isn't a NotificationItem is dropped, so the row count
        // can be smaller than the list's size.
        items.addAll(list.filterIsInstance<NotificationItem>())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.notificationTitle)!!.text = item.shortTitle
        view.findViewById<TextView>(R.id.notificationTag)!!.text = item.tag
        // The server's link wins; with none, a positive newsId gives a news path, e.g. newsId 42
        // gives "/text/42/"; otherwise the link stays empty.
        val link = item.example.ifEmpty { if (item.newsId > 0) "/text/${item.newsId}/" else "" }
        // A row whose link is empty ignores taps instead of passing an empty string to the
        // listener.
        view.setOnClickListener { if (link.isNotEmpty()) listener.onLinkClick(link) }
    }
}
