/*
 * Sealed result with three subclasses here: News carries an id, Web a URL and Rubric a path.
 */
package unnamed

/** What a link inside the news resolved to: a news, a rubric's list, a photo gallery, a video, or a plain web page. */
sealed class NewsLinkResult {
    class News(val id: Long) : NewsLinkResult()
    class Web(val url: String) : NewsLinkResult()
    /**
     * path: passed on as the rubric of the list that is opened.
     */
    class Rubric(val path: String) : NewsLinkResult()
}
