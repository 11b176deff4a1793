/*
 * Drives a photo pager inside a given layout. The init block finds the child views, builds a
 * PhotoPagerAdapter and attaches it to the pager. It also adds a page-change listener that sends
 * each selected position to onPageSelectedListener and then to sharedElementObserver. The host
 * supplies photos through updatePhotos, jumps between pages with setCurrentPage, and fills the
 * counter, caption, author and chevron for a page through bindPhotoInfo.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import java.io.File
import java.util.Locale
import ru.fenroria.news.lib.core.ui.ViewPagerFixed
import ru.fenroria.news.lib.core.ui.widget.LinkTextView
import ru.fenroria.news.lib.core.utils.setHtmlText
import ru.fenroria.news.lib.news.R

class PhotoGalleryView(
    viewGroup: View,
    private val glide: com.bumptech.glide.RequestManager,
    val sharedElementObserver: SharedElementObserver,
    val onClickListener: () -> Unit,
    val onPageSelectedListener: (position: Int) -> Unit,
    private val chevronClickListener: (url: String) -> Unit = {}
) {

    val rootView: View = viewGroup
    private val context = viewGroup.context

    private var adapter: PhotoPagerAdapter? = null
    private var galleryPager: ViewPagerFixed? = null
    private var counter: TextView? = null
    private var imageCaption: LinkTextView? = null
    private var imageAuthor: LinkTextView? = null
    private var chevron: ImageView? = null

    init {
        galleryPager = viewGroup.findViewById(R.id.galleryPager)
        counter = viewGroup.findViewById(R.id.counter)
        imageCaption = viewGroup.findViewById(R.id.imageCaption)
        imageAuthor = viewGroup.findViewById(R.id.imageAuthor)
        chevron = viewGroup.findViewById(R.id.chevron)

        adapter = PhotoPagerAdapter(context, glide, object : BaseListPagerAdapter.Listener {
            // The context is cast to Activity here, so a view built from a non-Activity context
            // throws when a page becomes ready.
            override fun onPageReady(position: Int) {
                (context as Activity).startPostponedEnterTransition()
            }

            override fun onClick() {
                onClickListener()
            }
        })
        // Keeps two pages alive on each side of the current one, so nearby photos are already
        // loaded when the user swipes to them.
        galleryPager?.setOffscreenPageLimit(2)
        galleryPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                onPageSelectedListener(position)
                sharedElementObserver.onPageSelected(position)
            }
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        })

        galleryPager?.setAdapter(adapter)
    }

    fun getPhotoFile(index: Int): File? {
        // Yields null when the adapter or its file cache is null.
        return adapter?.fileCache?.get(index)
    }

    fun updatePhotos(photoList: List<GalleryPhoto>, thumbnailUrl: String, position: Int) {
        // An empty list keeps the previous items, thumbnail and position instead of clearing the
        // pager.
        if (photoList.isEmpty()) {
            return
        }

        adapter?.items = photoList
        adapter?.setThumbnailUrl(thumbnailUrl)
        adapter?.setCurrentPosition(position)

        // Called after all three setters, so the pager rebuilds its pages once, with the new list,
        // thumbnail and position together.
        adapter?.notifyDataSetChanged()
    }

    fun setCurrentPage(index: Int) {
        // Passing false jumps straight to the page without a smooth-scroll animation.
        galleryPager?.setCurrentItem(index, false)
    }

    fun bindPhotoInfo(photoInfo: PhotoInfo) {
        // The index is zero-based, so index 0 of total 5 fills galleryTitle with 1 and 5.
        counter?.text = context.getString(R.string.galleryTitle, photoInfo.index + 1, photoInfo.total)

        // An empty caption uses GONE, so the hidden view takes no layout space.
        if (photoInfo.caption.isNotEmpty()) {
            imageCaption?.visibility = View.VISIBLE
            imageCaption?.setHtmlText(photoInfo.caption, null)
        } else {
            imageCaption?.visibility = View.GONE
        }

        if (photoInfo.author.isNotEmpty()) {
            imageAuthor?.visibility = View.VISIBLE
            // An author line that already mentions "фото" is shown as is, otherwise it gets the prefix template
            val author = if (photoInfo.author.lowercase(Locale.ROOT).contains("фото")) {
                photoInfo.author
            } else {
                context.resources.getString(R.string.photo_author, photoInfo.author)
            }
            imageAuthor?.setHtmlText(author, null)
        } else {
            imageAuthor?.visibility = View.GONE
        }

        if (photoInfo.chevronUrl.isNotEmpty()) {
            chevron?.setVisible(true)
            // The listener is replaced on each bind, so a click reports the chevronUrl of the most
            // recently bound photo.
            chevron?.setOnClickListener { onChevronClicked(photoInfo, it) }
        } else {
            chevron?.setVisible(false)
        }
    }

    private fun onChevronClicked(photoInfo: PhotoInfo, view: View) {
        // Only the URL is passed on, and by default the listener does nothing.
        chevronClickListener(photoInfo.chevronUrl)
    }
}
