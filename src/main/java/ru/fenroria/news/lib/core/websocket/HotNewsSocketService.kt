/*
 * A Scarlet socket interface that streams each received hot-news message as HotNewsData.
 */
package ru.fenroria.news.lib.core.websocket

import com.tinder.scarlet.ws.Receive
import io.reactivex.Flowable

interface HotNewsSocketService {
    @Receive
    fun observeHotNews(): Flowable<HotNewsData>
}
