package unnamed

import io.reactivex.Single

/**
 * What a notification's link opens: a news of the app ([NewsResolvedLink]) or a web page
 * ([WebUrl], also for a gallery or a video link, which the browser shows).
 */
fun ResolveNewsLinkInteractor.resolveLink(link: String): Single<ResolvedLink> =
    execute(link).map { result ->
        when (result) {
            is NewsLinkResult.News -> NewsResolvedLink(result.id)
            is NewsLinkResult.Web -> WebUrl(result.url)
            else -> WebUrl(link)
        }
    }
