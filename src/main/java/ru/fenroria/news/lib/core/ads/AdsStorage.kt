/*
 * Defines a shared pool of native ads: listeners register, then each receives one loaded ad or
 * hears that a request failed.
 */
package ru.fenroria.news.lib.core.ads

import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd

interface AdsStorage {

    fun addListener(listener: AdListener)

    fun removeListener(listener: AdListener)

    fun init(blockId: String, count: Int)

    fun loadAd()

    interface AdListener {
        fun onAdLoaded(ad: NativeAd)
        fun onAdFailedToLoad(adRequestError: AdRequestError)
    }
}
