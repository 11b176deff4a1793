/*
 * Wraps an AdsStorageImpl and forwards every AdsStorage call to it by delegation. configure is the
 * only place that calls init, with the list block id and count, so it has to run before ads are
 * expected.
 */
package ru.fenroria.news.lib.core.ads

import android.content.Context
import unnamed.AdsConfig

/**
 * The native ads pool of a news list, set up from the app's ads config: configure preloads
 * [count] ads of the list block. A config without a list block leaves the pool idle (rows wait
 * for no ad).
 */
class AdsManager private constructor(private val storage: AdsStorageImpl) : AdsStorage by storage {

    constructor(applicationContext: Context) : this(AdsStorageImpl(applicationContext))

    fun configure(adsConfig: AdsConfig, count: Int) {
        storage.init(adsConfig.listAdsConfig().blockID, count)
    }
}
