/*
 * Has a single method, so a Kotlin lambda can stand for it. The Single emits the completed
 * request, not news items.
 */
package unnamed

import io.reactivex.Single

/**
 * The news API as the news widgets use it: it completes a widget's news request (the region)
 * before the request is sent.
 */
fun interface NewsWidgetApi {
    fun getNews(request: GetRequest): Single<GetRequest>
}
