/*
 * Keeps a pool of native ads for one ad block and hands them to waiting listeners in the order
 * they registered. init sets up one loader whose success callback feeds deliverAd, then sends
 * count preload requests. Until init runs with a non-empty block id, addListener and
 * removeListener do nothing. When an ad arrives and nobody is waiting, it goes into readyAds, and
 * addListener takes from that queue before registering anyone. Each ad that is handed out is
 * followed by one more request, so the pool refills as it is used.
 */
package ru.fenroria.news.lib.core.ads

import android.content.Context
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration

import java.util.ArrayDeque
import java.util.Calendar

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import unnamed.logCat

class AdsStorageImpl(private val applicationContext: Context) : AdsStorage {

    private lateinit var nativeAdLoader: NativeAdLoader
    private var requestConfig: NativeAdRequestConfiguration? = null
    private var lastLoadTime = 0L
    private var blockId = ""
    /**
     * Loaded ads that no listener has claimed yet, served first in, first out; this queue fills
     * only while no listener is waiting.
     */
    private val readyAds: ArrayDeque<NativeAd> = ArrayDeque()
    private val listeners: LinkedHashSet<AdsStorage.AdListener> = LinkedHashSet()

    // Hands the ad to the first waiting listener, or queues it when nobody is waiting.
    private fun deliverAd(ad: NativeAd) {
        if (listeners.isEmpty()) {
            readyAds.add(ad)
        } else {
            // Only the oldest listener gets the ad and is then dropped from the set, so a listener
            // receives at most one ad per registration; with listeners A then B, A gets this ad
            // and B waits for the next one.
            listeners.iterator().apply {
                if (hasNext()) {
                    next().onAdLoaded(ad)
                    remove()
                }
            }
            loadAd()
        }

    }

    override fun addListener(listener: AdsStorage.AdListener) {
        if (blockId.isEmpty()) return
        if (readyAds.isEmpty()) {
            listeners.add(listener)
            loadAd()
        } else {
            // A listener served from the queue is never registered, so it gets no later ads or
            // failures unless it calls addListener again.
            readyAds.poll()?.let {
                listener.onAdLoaded(it)
                loadAd()
            }
        }
    }

    override fun removeListener(listener: AdsStorage.AdListener) {
        if (blockId.isEmpty()) return
        listeners.remove(listener)
    }

    override fun init(blockId: String, count: Int) {

        if (blockId.isEmpty()) {
            return
        }
        this.blockId = blockId
        requestConfig = NativeAdRequestConfiguration.Builder(blockId).build()
        nativeAdLoader = NativeAdLoader(applicationContext).apply {
            setNativeAdLoadListener(object : NativeAdLoadListener {
                override fun onAdLoaded(nativeAd: NativeAd) {
                    deliverAd(nativeAd)

                    val stopTime = (System.currentTimeMillis() - lastLoadTime).toDuration(DurationUnit.MILLISECONDS)

                    "onAdLoaded:${blockId}, time - ${stopTime}. title: ${nativeAd.adAssets.title}".logCat()
                }

                override fun onAdFailedToLoad(error: AdRequestError) {
                    // Every waiting listener hears about the failure, and all of them stay
                    // registered for the next ad; the description is logged once per listener.
                    listeners.forEach { listener ->
                        listener.onAdFailedToLoad(error)
                        error.description.logCat()
                    }
                }

            })
        }
        // After this loop, lastLoadTime holds the time just after the last preload request, and
        // onAdLoaded measures the logged load time from it.
        repeat(count) {
            loadAd()
            lastLoadTime = System.currentTimeMillis()
        }
    }

    override fun loadAd() {
        requestConfig?.let {
            nativeAdLoader.loadAd(it)
        }
        Calendar.getInstance().time.logCat(msg = "load block:$blockId")
    }
}
