package ru.fenroria.news.lib.core.websocket

import unnamed.Receive
import unnamed.mf3

/**
 * A stream of hot-news events received over the socket.
 */
interface HotNewsSocketService {
    @Receive
    fun observeHotNews(): mf3<HotNewsData>
}
