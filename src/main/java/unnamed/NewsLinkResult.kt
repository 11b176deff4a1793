package unnamed

/** What a link inside the news resolved to: a news, a photo gallery, a video, or a plain web page. */
sealed class NewsLinkResult {
    class News(val id: Long) : NewsLinkResult()
    class Web(val url: String) : NewsLinkResult()
}
