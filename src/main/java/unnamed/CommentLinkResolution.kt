package unnamed

import android.net.Uri
import io.reactivex.Single

/**
 * Resolves a comment's record link for the profile screens: a record of the app's sites gives
 * [LinkResolveSuccess] (the link and its "page" parameter, if any), any other link
 * [LinkResolveFailure]; a blank link fails.
 */
fun ResolveLinkInteractor.resolve(url: String): Single<Any> =
    resolveLink(url).map { result ->
        if (result is LinkResolved) LinkResolveSuccess(url, Uri.parse(url).getQueryParameter("page"))
        else LinkResolveFailure(url)
    }
