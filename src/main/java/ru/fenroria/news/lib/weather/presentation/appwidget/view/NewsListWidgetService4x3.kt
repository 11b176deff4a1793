/*
 * Supplies the rows of an app widget's collection view through a RemoteViewsService.
 * onGetViewFactory creates a ListRemoteViewsFactory with the config string taken from the intent.
 * The factory first fills mWidgetItems from the serialized list in the intent's bundle in
 * onCreate. On each onDataSetChanged it replaces that list with data from the
 * newsWidgetsInteractor of the weather component. getViewAt builds one RemoteViews per position
 * from mWidgetItems, fetches the photo with a blocking Glide call, and attaches a fill-in intent
 * that carries the news id.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget.view

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException

import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.weather.R
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsDetailsWidget

import com.bumptech.glide.load.DataSource
import unnamed.ImageUrlDateUtils
import unnamed.ImageUrlParams
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import unnamed.WeatherComponent

class NewsListWidgetService4x3 : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return ListRemoteViewsFactory(
            applicationContext,
            intent,
            intent.getStringExtra("widgetConfig") ?: ""
        )
    }

    class ListRemoteViewsFactory(
        val context: Context,
        val intent: Intent,
        val config: String
    ) : RemoteViewsFactory {


        /**
         * Written by the lifecycle callbacks and read by position in getViewAt.
         */
        private val mWidgetItems = ArrayList<NewsDetailsWidget>()
        /**
         * Read once from the creating intent; it falls back to INVALID_APPWIDGET_ID when the extra
         * is absent.
         */
        private val mAppWidgetId: Int = intent.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        )
        private val layoutId = R.layout.item_app_widget

        companion object {
            const val EXTRA_NEWS_ITEM_ID = "EXTRA_NEWS_ITEM_ID"
            const val TAG = "NewsListWidgetService4x3"
        }

        override fun onCreate() {
            val bundle = intent.getBundleExtra("bundle_item")
            // Expects the bundle_item bundle to hold the list under list_news_widget; the rows
            // shown before the first reload come from here.
            val list = bundle?.getSerializable("list_news_widget") as List<NewsDetailsWidget>
            mWidgetItems.addAll(list)
        }

        override fun onDataSetChanged() {
            try {
                // The application must be a CoreApp whose component is a WeatherComponent. The
                // list is fetched before the clear, so if getData or either cast throws, the catch
                // leaves the previous rows in place.
                val list = ((context.applicationContext as CoreApp).appComponent() as WeatherComponent)
                    .newsWidgetsInteractor()
                    .getData(config)
                mWidgetItems.clear()
                mWidgetItems.addAll(list)
            } catch (e: Exception) {
                e.localizedMessage
            }
        }


        override fun onDestroy() {
            mWidgetItems.clear()
        }

        /**
         * The count comes from mWidgetItems, so it follows the rows loaded by the last reload.
         */
        override fun getCount(): Int {
            return mWidgetItems.size
        }

        override fun getViewAt(id: Int): RemoteViews {
            // A fresh RemoteViews is built on each call. Because of getOrNull, an out-of-range id
            // gives an empty title, a hidden photo, hidden counts and item id 0.
            val view = RemoteViews(context.packageName, layoutId)
            view.setTextViewText(
                R.id.appwidgetTitle,
                mWidgetItems.getOrNull(id)?.title?.trim()?.toString() ?: ""
            )

            try {
                if (mWidgetItems.getOrNull(id)?.imageUrl.isNullOrEmpty()) {
                    view.setViewVisibility(R.id.appwidgetPhoto, View.GONE)
                } else {
                    // The image URL uses a fixed width of 200 here, not the screen width.
                    val imgUrl = mWidgetItems.getOrNull(id)?.imageUrl ?: ""
                    val url =
                        ImageUrlDateUtils.replaceToken(
                            ImageUrlParams(
                                imgUrl,
                                screenWidth = 200
                            )
                        )

                    // The bitmap is loaded synchronously on this binder thread, so it is set
                    // before this RemoteViews is returned.
                    setRemoveViewImage(context, view, url)
                    view.setViewVisibility(R.id.appwidgetPhoto, View.VISIBLE)
                }
            } catch (e: Exception) {
                // Any failure while building the URL or loading the bitmap hides the photo, so the
                // row is still returned.
                view.setViewVisibility(R.id.appwidgetPhoto, View.GONE)
            }

            val views = mWidgetItems.getOrNull(id)?.viewsCount ?: 0L
            val comments = mWidgetItems.getOrNull(id)?.commentsCount ?: 0L
            // A Long's text is never empty, so only a zero count hides the number and its icon: 0
            // hides them, while 7 shows them with the text "7".
            if (views.toString().isEmpty() || views.toString() == "0") {
                view.setViewVisibility(R.id.appwidgetImageViews, View.GONE)
                view.setViewVisibility(R.id.appwidgetViews, View.GONE)
            } else {
                view.setViewVisibility(R.id.appwidgetImageViews, View.VISIBLE)
                view.setViewVisibility(R.id.appwidgetViews, View.VISIBLE)
            }

            if (comments.toString().isEmpty() || comments.toString() == "0") {
                view.setViewVisibility(R.id.appwidgetImageComments, View.GONE)
                view.setViewVisibility(R.id.appwidgetComments, View.GONE)
            } else {
                view.setViewVisibility(R.id.appwidgetImageComments, View.VISIBLE)
                view.setViewVisibility(R.id.appwidgetComments, View.VISIBLE)
            }

            // The text is set even when hidden, so a zero count still writes "0".
            view.setTextViewText(
                R.id.appwidgetViews,
                views.toString()
            )

            view.setTextViewText(
                R.id.appwidgetComments,
                comments.toString()
            )

            val bundle = Bundle()
            // The host merges this fill-in intent into the widget's pending intent template, so a
            // click carries this item's id, or 0 when the position has no item.
            bundle.putLong(EXTRA_NEWS_ITEM_ID, mWidgetItems.getOrNull(id)?.id ?: 0L)
            val fillInIntent = Intent()
            fillInIntent.putExtras(bundle)
            view.setOnClickFillInIntent(R.id.widgetItem, fillInIntent)

            try {
                // Holds each row for 500 ms before it is returned.
                Thread.sleep(500)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return view
        }

        override fun getViewTypeCount(): Int = 1

        override fun getItemId(position: Int): Long = position.toLong()

        override fun hasStableIds(): Boolean = true

        /**
         * Returning null lets the host show its default loading row.
         */
        override fun getLoadingView(): RemoteViews? {
            return null
        }

        @Suppress("unused")
        fun getLayout(): Int {
            return layoutId
        }

        private fun setRemoveViewImage(
            context: Context,
            remoteView: RemoteViews,
            imgUrl: String
        ) {
            // get() blocks until the request ends. On success the listener copies the bitmap into
            // the RemoteViews; on failure the listener returns false, so get() throws and the
            // catch in getViewAt hides the photo.
            Glide.with(context)
                .asBitmap()
                .load(imgUrl)
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        remoteView.setImageViewBitmap(R.id.appwidgetPhoto, resource)
                        return true
                    }
                })
                .submit()
                .get()
        }
    }
}
