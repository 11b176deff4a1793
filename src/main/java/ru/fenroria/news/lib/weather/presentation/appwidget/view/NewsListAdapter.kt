/*
 * Binds a fixed list of NewsDetailsWidget items to a BaseAdapter, with one item_app_widget row per
 * item. getView reuses or inflates a row and sets the title. It then runs three helpers, and each
 * one looks up its own child views and either fills them or hides them. Because every helper sets
 * visibility on both branches, a reused row never keeps the visibility left by an earlier item. A
 * zero count hides the number and its icon, and a missing image URL hides the photo; otherwise
 * Glide loads the photo.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide

import ru.fenroria.news.lib.weather.R
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsDetailsWidget

import unnamed.ImageUrlDateUtils
import unnamed.ImageUrlParams

class NewsListAdapter(
    val items: List<NewsDetailsWidget>
) : BaseAdapter() {


    /**
     * The list is indexed directly, so a position outside 0 until getCount() throws
     * IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): NewsDetailsWidget {
        return items[position]
    }

    /**
     * The position doubles as the id, so an id follows list order rather than the news item.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        // A recycled row is reused as it is; otherwise a new row is inflated with attachToRoot
        // false, because the list view attaches it itself.
        val convertView: View = view ?: LayoutInflater.from(parent.context)
            .inflate(R.layout.item_app_widget, parent, false)

        val item = getItem(position)
        convertView.findViewById<TextView?>(R.id.appwidgetTitle)?.text = item.title
        setViews(item, convertView)
        setComments(item, convertView)
        setImage(item, convertView)

        return convertView
    }

    private fun setViews(widget: NewsDetailsWidget, convertView: View?) {
        val views = convertView?.findViewById<TextView?>(R.id.appwidgetViews)
        val viewsImage = convertView?.findViewById<ImageView?>(R.id.appwidgetImageViews)
        val click = widget.viewsCount.toString()
        // The count is compared as text: 0 gives "0" and hides both the number and the icon, while
        // 12 shows both with the text "12".
        if (click.isEmpty() || click == "0") {
            views?.visibility = View.GONE
            viewsImage?.visibility = View.GONE
        } else {
            views?.visibility = View.VISIBLE
            viewsImage?.visibility = View.VISIBLE
            views?.text = click
        }

    }

    private fun setComments(widget: NewsDetailsWidget, convertView: View?) {
        val comments = convertView?.findViewById<TextView?>(R.id.appwidgetComments)
        val commentImage = convertView?.findViewById<ImageView?>(R.id.appwidgetImageComments)
        val com = widget.commentsCount.toString()
        // Uses the same rule as setViews, applied to the comment count and its icon.
        if (com.isEmpty() || com == "0") {
            comments?.visibility = View.GONE
            commentImage?.visibility = View.GONE
        } else {
            comments?.visibility = View.VISIBLE
            commentImage?.visibility = View.VISIBLE
            comments?.text = com
        }
    }

    private fun setImage(widget: NewsDetailsWidget?, convertView: View?) {
        val imageView = convertView?.findViewById<ImageView>(R.id.appwidgetPhoto)
        imageView?.let {
            // A null widget, or a null or empty imageUrl, hides the photo and loads nothing.
            if (widget?.imageUrl.isNullOrEmpty()) {
                imageView.visibility = View.GONE
            } else {
                val imageUrl = widget?.imageUrl ?: ""
                imageView.context.let {
                    // The URL is built for the device's screen width by passing it through
                    // ImageUrlDateUtils.replaceToken.
                    val width = ImageUrlDateUtils.getScreenWidth(it)
                    val url =
                        ImageUrlDateUtils.replaceToken(
                            ImageUrlParams(
                                imageUrl,
                                screenWidth = width
                            )
                        )

                    imageView.visibility = View.VISIBLE
                    // Glide loads asynchronously and binds the result into this ImageView when it
                    // is ready.
                    Glide.with(imageView.context)
                        .load(url)
                        .into(imageView)
                }
            }
        }
    }
}
