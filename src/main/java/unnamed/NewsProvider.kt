package unnamed

import io.reactivex.Completable
import io.reactivex.Single
import io.realm.RealmList
import ru.fenroria.news.lib.news.data.storage.entities.ParsedDigestBundle
import ru.fenroria.news.lib.news.data.storage.entities.StoriesStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject

/**
 * The news server as NewsRepositoryImpl sees it: each call asks the server and hands back what it
 * answered, mapped to the stored objects (or the domain items) the repository keeps.
 */
interface NewsProvider {

    /** Prepares the provider (session data for signed calls); the repository starts it once. */
    fun initialize(): Completable

    /** The digest (the front page) [digestId], as the objects to store. */
    fun loadDigest(digestId: String): Single<ParsedDigestBundle>

    fun loadNewsDetails(newsId: Long, alias: Int, regionId: Int): Single<NewsDetailsStoredObject>

    fun loadNewsList(parameters: NewsListQuery, page: Int, limit: Int): Single<List<NewsDetails>>

    fun loadNewsAlias(newsId: Long, alias: Int): Single<String>

    fun updateNewsTimestamp(timestamp: Int, newsId: Long): Single<Long>

    fun loadStories(regionId: Int): Single<RealmList<StoriesStoredObject>>

    fun sendPollVote(newsId: Long, choiceId: Int, vote: String): Single<Boolean>

    fun loadImagesPoll(newsId: Long, regionId: Int, imagePollId: Long): Single<ImagesPollStoredObject>

    fun voteImagesPoll(newsId: Long, alias: Int, imagePollId: Long, choiceId: Long): Single<ImagesPollStoredObject>
}
