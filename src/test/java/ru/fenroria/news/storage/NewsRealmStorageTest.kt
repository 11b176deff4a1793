/*
 * Exercises the Realm behaviour the news module's stored objects depend on, mostly through the
 * RealmWrapper's realm and once through a separate named realm. saveMenu writes a menu with one
 * rubric, one theme and one hot news item; several tests read it back, cascade-delete it, or
 * delete it inside a cancelled transaction. emptyRealm runs both before and after each test, so
 * every test starts from a recreated realm and leaves none of its objects behind. Each test opens
 * its instance with use, which closes it when the block ends.
 */
package ru.fenroria.news.storage

import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmList
import io.realm.exceptions.RealmPrimaryKeyConstraintException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import ru.fenroria.news.lib.news.data.storage.entities.OpinionStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.BlockElement
import ru.fenroria.news.lib.news.data.storage.entities.details.CategoryStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.GalleryStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.ParagraphStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.menu.HotNewStoreObject
import ru.fenroria.news.lib.news.data.storage.entities.menu.MenuStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.menu.RubricStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.menu.ThemeStoredObject
import unnamed.RealmWrapper
import unnamed.RealmWrapperImpl
import unnamed.SortOrder
import unnamed.deleteAllCascade

/**
 * The news realm as DependencyModule2 builds it (RealmWrapperImpl), with the news module's stored
 * objects: what is saved reads back through a new realm instance, primary keys replace, cascade
 * deletes reach the children, queries filter and sort.
 */
class NewsRealmStorageTest {

    /**
     * Declared as the interface, but emptyRealm casts it back to reach recreateRealm.
     */
    private val wrapper: RealmWrapper = RealmWrapperImpl(0)

    @Before
    @After
    fun emptyRealm() {
        (wrapper as RealmWrapperImpl).recreateRealm()
    }

    private fun saveMenu() = wrapper.realm.use { realm ->
        realm.executeTransaction {
            // The nested rubric, theme and hot news object are copied in the same transaction as
            // the menu that holds them.
            it.copyToRealm(MenuStoredObject(
                RealmList(RubricStoredObject(3, "politics", "Politics", "/politics/")),
                RealmList(ThemeStoredObject().apply { title = "Elections"; link = "/elections/" }),
                HotNewStoreObject("breaking", "Storm warning", "/n/1", "https://news.example/n/1"),
                1700L
            ))
        }
    }

    @Test
    fun storedMenuReadsBackWholeInAnotherInstance() {
        saveMenu()

        wrapper.realm.use { realm ->
            val menu = realm.where(MenuStoredObject::class.java).findFirst()!!
            assertEquals(1700L, menu.timeStamp)
            assertEquals("Politics", menu.rubrics!![0]!!.title)
            assertEquals("/elections/", menu.themes!![0]!!.link)
            assertEquals("Storm warning", menu.hotNew!!.text)
            // the nested objects are stored objects of their own
            assertEquals(1L, realm.where(RubricStoredObject::class.java).equalTo("path", "politics").count())

            // copyFromRealm returns an unmanaged copy whose fields, including the nested hot news,
            // can still be read after the realm is closed.
            val detached = realm.copyFromRealm(menu)
            assertFalse(detached.isManaged)
            assertEquals("https://news.example/n/1", detached.hotNew!!.absoluteUrl)
        }
    }

    @Test
    fun secondSaveWithSamePrimaryKeyReplacesTheFirst() {
        wrapper.realm.use { realm ->
            realm.executeTransaction {
                // Id 7 is written twice in one transaction; the second write overwrites the first,
                // so one row with "Second take" remains.
                it.copyToRealmOrUpdate(OpinionStoredObject(id = 7, header = "First take", viewsCount = 1))
                it.copyToRealmOrUpdate(OpinionStoredObject(id = 7, header = "Second take", viewsCount = 2))
            }
            val stored = realm.where(OpinionStoredObject::class.java).findAll()
            assertEquals(1, stored.size)
            assertEquals("Second take", stored[0]!!.header)

            // a plain copy (no update) of a key that is stored fails, and the transaction is undone
            try {
                // executeTransaction cancels the transaction when its block throws, then rethrows;
                // isInTransaction and the unchanged header below confirm the rollback.
                realm.executeTransaction { it.copyToRealm(OpinionStoredObject(id = 7, header = "Third")) }
                throw AssertionError("duplicate primary key was accepted")
            } catch (expected: RealmPrimaryKeyConstraintException) {
            }
            assertFalse(realm.isInTransaction)
            assertEquals("Second take", realm.where(OpinionStoredObject::class.java).equalTo("id", 7L).findFirst()!!.header)
        }
    }

    @Test
    fun cascadeDeleteRemovesTheChildren() {
        saveMenu()

        wrapper.realm.use { realm ->
            realm.executeTransaction {
                // Deleting the menu must also delete its rubric, theme and hot news object, which
                // are counted below.
                it.where(MenuStoredObject::class.java).findFirst()!!.cascadeDelete()
            }
            assertTrue(realm.where(MenuStoredObject::class.java).findAll().isEmpty())
            assertEquals(0L, realm.where(RubricStoredObject::class.java).count())
            assertEquals(0L, realm.where(ThemeStoredObject::class.java).count())
            assertNull(realm.where(HotNewStoreObject::class.java).findFirst())
        }
    }

    private fun article(id: Long, text: String) = NewsDetailsStoredObject().apply {
        this.id = id
        header = "Article $id"
        mainPhoto = PhotoStoredObject(url = "https://news.example/$id.jpg")
        detailsList = RealmList(
            BlockElement(paragraph = ParagraphStoredObject(text)),
            BlockElement(gallery = GalleryStoredObject(RealmList(PhotoStoredObject(url = "a.jpg"), PhotoStoredObject(url = "b.jpg"))))
        )
    }

    @Test
    fun articleCascadeDeleteTakesItsBlocksAndLeavesTheOtherArticle() {
        wrapper.realm.use { realm ->
            realm.executeTransaction {
                it.copyToRealm(article(1, "first"))
                it.copyToRealm(article(2, "second"))
            }
            // Each article holds 3 photos, its main photo plus two in the gallery, so two articles
            // give 6; deleting article 1 must leave 3.
            assertEquals(6L, realm.where(PhotoStoredObject::class.java).count())

            // detailsList goes through RealmListExtensions.deleteAllCascade
            realm.executeTransaction {
                it.where(NewsDetailsStoredObject::class.java).equalTo("id", 1L).findFirst()!!.cascadeDelete()
            }
            val left = realm.where(NewsDetailsStoredObject::class.java).findAll()
            assertEquals(listOf(2L), left.map { it.id })
            // Only the surviving article's paragraph and its single gallery remain.
            assertEquals(listOf("second"), realm.where(ParagraphStoredObject::class.java).findAll().map { it.text })
            assertEquals(1L, realm.where(GalleryStoredObject::class.java).count())
            assertEquals(3L, realm.where(PhotoStoredObject::class.java).count())
            // The surviving article's block list still holds both of its blocks.
            assertEquals(2, left[0]!!.detailsList!!.size)
        }
    }

    /** In a realm of its own, so that a delete that never ends holds no other test up. */
    @Test(timeout = 10_000)
    fun cascadeDeleteOfAListOfPlainObjectsDeletesThem() {
        Realm.getInstance(RealmConfiguration.Builder().name("cascade.realm").build()).use { realm ->
            realm.executeTransaction {
                it.copyToRealm(NewsDetailsStoredObject().apply { id = 1; rubrics = RealmList(CategoryStoredObject(5, "city")) })
                // deleteAllCascade runs on the managed rubrics list in the same transaction that
                // created it; a count of 0 afterwards shows the CategoryStoredObject row is gone.
                it.where(NewsDetailsStoredObject::class.java).findFirst()!!.rubrics!!.deleteAllCascade()
            }
            assertEquals(0L, realm.where(CategoryStoredObject::class.java).count())
        }
    }

    @Test
    fun queryFiltersAndSorts() {
        wrapper.realm.use { realm ->
            realm.executeTransaction { r ->
                r.copyToRealm(listOf(
                    OpinionStoredObject(id = 1, header = "City budget", publishAt = "2024-05-01", viewsCount = 40),
                    OpinionStoredObject(id = 2, header = "Weekend weather", publishAt = "2024-05-03", viewsCount = 90),
                    OpinionStoredObject(id = 3, header = "City transport", publishAt = "2024-05-02", viewsCount = 10),
                    OpinionStoredObject(id = 4, header = "City parks", publishAt = "2024-05-04", viewsCount = 70)
                ))
            }
            // The case-insensitive contains matches the three City headers; greaterThan 20 then
            // drops City transport (10 views), leaving ids 1 and 4. They are expected in the order
            // 4, 1, matching their publishAt dates of 2024-05-04 and 2024-05-01.
            val results = realm.where(OpinionStoredObject::class.java)
                .contains("header", "city", io.realm.Case.INSENSITIVE)
                .greaterThan("viewsCount", 20)
                .findAll()
                .h("publishAt", SortOrder.DESCENDING)
            assertEquals(listOf(4L, 1L), results.map { it.id })

            // results are live: a later save shows up in the same results
            realm.executeTransaction { it.copyToRealm(OpinionStoredObject(id = 5, header = "City night", publishAt = "2024-05-05", viewsCount = 30)) }
            // City night, with 30 views, passes both conditions and has the latest publishAt, so
            // it is expected first in the same results.
            assertEquals(listOf(5L, 4L, 1L), results.map { it.id })

            // The group matches id 2 (90 views) or fewer than 20 views, which is id 3 (10 views);
            // sorting ascending by views gives 3, then 2.
            val grouped = realm.where(OpinionStoredObject::class.java)
                .beginGroup().equalTo("id", 2L).or().lessThan("viewsCount", 20).endGroup()
                .sort("viewsCount", SortOrder.ASCENDING)
                .findAll()
            assertEquals(listOf(3L, 2L), grouped.map { it.id })
        }
    }

    @Test
    fun cancelledTransactionLeavesTheStoredMenu() {
        saveMenu()
        wrapper.realm.use { realm ->
            realm.beginTransaction()
            realm.where(MenuStoredObject::class.java).findFirst()!!.cascadeDelete()
            realm.cancelTransaction()
            val menu = realm.where(MenuStoredObject::class.java).findFirst()!!
            assertEquals("Politics", menu.rubrics!![0]!!.title)
            assertEquals("Storm warning", menu.hotNew!!.text)
        }
    }
}
