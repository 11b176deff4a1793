package ru.fenroria.news.lib.core.websocket

import com.tinder.scarlet.ws.Receive
import io.reactivex.Flowable as mf3

/**
 * A stream of hot-news events received over the socket.
 */
interface HotNewsSocketService {
    @Receive
    fun observeHotNews(): mf3<HotNewsData>
}
