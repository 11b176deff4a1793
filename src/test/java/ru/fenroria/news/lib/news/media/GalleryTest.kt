/*
 * Checks the gallery screen reached from article 1002's photo blocks in the digest tab. articleRow
 * builds MainActivity, navigates the tab's router to the article, and waits for the feed adapter
 * to hold a row of the requested item class. It then scrolls to that row and returns its bound
 * view. The test taps a photo in that view, the gallery fragment replaces the article in the tab
 * container, and gallery() reads it. The tab field is set by articleRow and read by gallery(), so
 * articleRow must run first in every test.
 */
package ru.fenroria.news.lib.news.media

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.fenroria.news.MainActivity
import ru.fenroria.news.R
import ru.fenroria.news.idle
import ru.fenroria.news.lib.news.presentation.ui.fragment.GalleryFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsDetailsFragment
import ru.fenroria.news.navigation.TabContainerFragment
import ru.fenroria.news.waitFor
import stubs.server.StubServer
import unnamed.FeedAdapter2
import unnamed.DoublePhotoItem
import unnamed.MediaRepositoryImpl
import unnamed.NewsDetailsParams
import unnamed.PhotoGalleryItem
import unnamed.Screens
import unnamed.TabType
import unnamed.newsDetails

/**
 * An article's gallery block opens the gallery screen at the tapped photo, which pages through
 * all the article's photos (article 1002: a gallery of three, then a before/after pair).
 */
@RunWith(RobolectricTestRunner::class)
class GalleryTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    /**
     * The media repository is reset before each test, so photos handed over in one test are not
     * seen by the next.
     */
    @Before
    fun reset() = MediaRepositoryImpl.reset()

    /**
     * Trims the text so surrounding whitespace does not affect the comparisons; it throws if the
     * view has no child with that id.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString().trim()

    /**
     * Assigned in articleRow and read in gallery(); calling gallery() earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tab: TabContainerFragment

    /** Article 1002 opened in the digest tab, scrolled to its first row of [kind]. */
    private fun articleRow(kind: Class<*>): View {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        tab = activity.supportFragmentManager.findFragmentByTag(TabType.Digest.containerTag) as TabContainerFragment
        tab.getRouter().navigateTo(Screens.newsDetails(NewsDetailsParams(1002)))
        idle()
        val article = tab.childFragmentManager.findFragmentById(R.id.tab_container) as NewsDetailsFragment
        val list = article.requireView().findViewById<RecyclerView>(R.id.detailsRecyclerView)!!
        // The article loads asynchronously, so the adapter's items may be null or lack the block
        // at first; orEmpty treats null as no rows until the load lands.
        waitFor("the article's photo blocks") { (list.adapter as FeedAdapter2).items.orEmpty().any { kind.isInstance(it) } }
        val row = (list.adapter as FeedAdapter2).items!!.indexOfFirst { kind.isInstance(it) }
        // Scrolling makes the RecyclerView bind that row; for an unbound position
        // findViewHolderForAdapterPosition returns null and the !! throws.
        list.scrollToPosition(row)
        idle()
        return list.findViewHolderForAdapterPosition(row)!!.itemView
    }

    private fun gallery(): View = (tab.childFragmentManager.findFragmentById(R.id.tab_container) as GalleryFragment).requireView()

    @Test
    fun aTappedPhotoOfTheArticlesGalleryOpensTheGalleryWhichPagesThroughItsPhotos() {
        val block = articleRow(PhotoGalleryItem::class.java)
        assertEquals("1 из 3", text(block, R.id.counter))
        val slides = block.findViewById<ViewPager>(R.id.galleryPager)!!
        // With smoothScroll false the page switch happens at once. Before this the block's own
        // counter read "1 из 3", for the first of its three photos.
        slides.setCurrentItem(1, false)
        idle()
        // The block's pages carry their index as a tag, so tag 1 is the page just switched to, the
        // second photo.
        slides.findViewWithTag<View>(1)!!.performClick()
        idle()

        val view = gallery()
        waitFor("the gallery's photos") { text(view, R.id.counter).isNotEmpty() }
        // The gallery counts every photo of the article, not only the block's. The block's three
        // photos plus the before/after pair make 5, and the second photo of the block stays at
        // place 2.
        assertEquals("2 из 5", text(view, R.id.counter))
        assertEquals("Первые посетители катка", text(view, R.id.imageCaption))
        assertEquals("Фото редакции", text(view, R.id.imageAuthor))

        // Paging the gallery itself updates its counter and caption with no tap needed.
        view.findViewById<ViewPager>(R.id.galleryPager)!!.setCurrentItem(2, false)
        idle()
        assertEquals("3 из 5", text(view, R.id.counter))
        assertEquals("Прокат коньков у входа", text(view, R.id.imageCaption))
    }

    @Test
    fun theRightPhotoOfABeforeAfterPairOpensTheGalleryAtThatPhoto() {
        articleRow(DoublePhotoItem::class.java).findViewById<View>(R.id.doubleImageRight)!!.performClick()
        idle()

        val view = gallery()
        waitFor("the gallery's photos") { text(view, R.id.counter).isNotEmpty() }
        // The pair follows the three-photo block, so its left photo is 4 of 5 and its right photo
        // is 5 of 5.
        assertEquals("5 из 5", text(view, R.id.counter))
        assertEquals("Набережная сегодня", text(view, R.id.imageCaption))
    }
}
