/*
 * Checks media interactors directly, with no screens involved. ResolveVideoLinkInteractor sorts a
 * link into a ResolvedVideo, a ResolvedPlaylist with its id taken from the path, or a
 * ResolvedPage, and fails a blank link. SetGalleryInteractor returns false and stores nothing for
 * a position outside the list or for an empty list. In that case the gallery and photo readers
 * fail with NoSuchElementException. A valid call stores the position and title.
 */
package ru.fenroria.news.lib.news.media

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.GalleryPhoto
import unnamed.GetGalleryListInteractor
import unnamed.MediaRepositoryImpl
import unnamed.PhotoInteractor
import unnamed.ResolveVideoLinkInteractor
import unnamed.ResolvedPage
import unnamed.ResolvedPlaylist
import unnamed.ResolvedVideo
import unnamed.SetGalleryInteractor

/** The rules the media viewers rest on: which links a video viewer tells apart, what a gallery hand-over accepts. */
@RunWith(RobolectricTestRunner::class)
class MediaRulesTest {

    @Test
    fun aVideoScreensLinkIsAVideoAPlaylistOrAnotherPage() {
        val resolver = ResolveVideoLinkInteractor()
        assertEquals(5002L, (resolver.resolve("http://portal.example/video/5002/embed").blockingGet() as ResolvedVideo).id)
        assertEquals(7L, (resolver.resolve("http://portal.example/video/playlist/7/").blockingGet() as ResolvedPlaylist).id)
        assertTrue(resolver.resolve("http://portal.example/text/city/2026/12/14/1001/").blockingGet() is ResolvedPage)
        // test() subscribes and collects errors; a blank link gives exactly one
        // IllegalArgumentException rather than a resolved page.
        assertTrue(resolver.resolve(" ").test().errors().single() is IllegalArgumentException)
    }

    @Test
    fun aGalleryOpensOnlyAtOneOfItsPhotosAndNothingOpenedGivesTheViewersNothing() {
        val media = MediaRepositoryImpl()
        // Two photos, so the valid positions are 0 and 1, and position 2 is one past the end.
        val photos = listOf(GalleryPhoto("/a_##.jpg", "A", "", 10, 10, 0), GalleryPhoto("/b_##.jpg", "B", "", 10, 10, 1))

        assertFalse(SetGalleryInteractor(media).execute(photos, 2))
        assertFalse(SetGalleryInteractor(media).execute(emptyList(), 0))
        val gallery = GetGalleryListInteractor(media).execute().test()
        val photosOfTheDay = PhotoInteractor(media).getPhotoBundle().test()
        // The looper is idled before the assertions so any result delivered through it has
        // arrived.
        ShadowLooper.idleMainLooper()
        // After both rejected hand-overs the repository is still empty, so the gallery and the
        // photos of the day both end in NoSuchElementException.
        gallery.assertError(NoSuchElementException::class.java)
        photosOfTheDay.assertError(NoSuchElementException::class.java)

        // The third argument becomes the stored title.
        assertTrue(SetGalleryInteractor(media).execute(photos, 1, "Статья"))
        assertEquals(1, media.gallery()!!.position)
        assertEquals("Статья", media.gallery()!!.title)
    }
}
