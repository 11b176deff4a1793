/*
 * Holds the ads config and a single ads storage created on the first adsStorage call. Every caller
 * therefore shares one pool, set up from the list block id.
 */
package ru.fenroria.news.lib.core.ads

import android.content.Context
import unnamed.AdsConfig

/**
 * The ads objects the application makes once and screens ask it for: the ads config and one
 * shared native ads pool, set up on first use with [preload] ads of the list block.
 */
class AdsComponent(
    private val applicationContext: Context,
    private val adsConfig: AdsConfig,
    private val preload: Int = 2
) {
    /**
     * lazy is synchronized by default, so init runs once even if two threads ask at the same
     * moment.
     */
    private val storage: AdsStorage by lazy {
        AdsStorageImpl(applicationContext).apply { init(adsConfig.listAdsConfig().blockID, preload) }
    }

    fun adsConfig(): AdsConfig = adsConfig

    fun adsStorage(): AdsStorage = storage
}
