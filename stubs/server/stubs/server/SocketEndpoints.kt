/*
 * Subscribes each opened websocket to its channel and regionId, defaulting the region; hot-news
 * sockets also get the region's current item, and newComment publishes comment events.
 */
package stubs.server

import java.time.LocalDate

/**
 * The two websockets of wss://msg.portal.example:
 * - /wss/hot-news/subscribe?regionId=      on open sends the region's current hot news (data/menu.json
 *   "hot_news" and what was posted to content/hot-news), then every new one of that region
 * - /wss/new-comments/subscribe?regionId=  sends {commentId, recordId, parentId} for every comment
 *   posted in that region (the comments endpoints publish to channel [NEW_COMMENTS])
 */
object SocketEndpoints : Endpoints {
    const val HOT_NEWS = "hot-news"
    const val NEW_COMMENTS = "new-comments"

    override fun register(routes: Routes) {
        routes.socket("/wss/hot-news/subscribe") { s ->
            val region = s.query["regionId"]?.takeIf { it.isNotEmpty() } ?: DigestEndpoints.DEFAULT_REGION.toString()
            StubServer.sockets.subscribe(HOT_NEWS, region, s.socket)
            region.toIntOrNull()?.let { DigestEndpoints.currentHotNews(s.data, it, LocalDate.now()) }
                ?.let { s.socket.send(StubData.gson.toJson(DigestEndpoints.hotNewsData(it))) }
        }
        routes.socket("/wss/new-comments/subscribe") { s ->
            val region = s.query["regionId"]?.takeIf { it.isNotEmpty() } ?: DigestEndpoints.DEFAULT_REGION.toString()
            StubServer.sockets.subscribe(NEW_COMMENTS, region, s.socket)
        }
    }

    /** For the comments endpoints: tells the new-comments sockets of [region] about a posted comment. */
    fun newComment(region: Int, commentId: Long, recordId: Long, parentId: Long?): Int =
        StubServer.sockets.publish(
            NEW_COMMENTS, region.toString(),
            StubData.gson.toJson(mapOf("commentId" to commentId, "recordId" to recordId, "parentId" to parentId))
        )
}
