/*
 * Maps Realm story results to Story objects for the getStories stream, splitting them by isViewed
 * while keeping each group's relative order from toDigestStatus.
 */
package unnamed

import io.realm.RealmResults
import ru.fenroria.news.lib.news.data.storage.entities.StoriesStoredObject

object StoriesOrderMapper : (RealmResults<StoriesStoredObject>) -> List<Story> {

    // Stories not yet viewed come first, viewed ones after them
    override fun invoke(results: RealmResults<StoriesStoredObject>): List<Story> {
        var result = listOf<Story>()

        // toDigestStatus runs once per group; the two filters are complementary, so every story
        // appears exactly once.
        val fiction = results.toDigestStatus().stories.filter {
            !it.isViewed
        }

        val nonFtction = results.toDigestStatus().stories.filter {
            it.isViewed
        }

        result = mutableListOf<Story>().apply {
            addAll(fiction)
            addAll(nonFtction)
        }

        return result
    }
}
