/*
 * Decides when to show an interstitial ad while articles are read. The constructor loads an ad
 * only for users who have not paid or subscribed and whose stored version matches the current one.
 * On a version change it only records the new version, so ads begin on a later launch. Callers
 * invoke maybeShowAd for each article. After a configured number of skipped calls, showAd checks
 * rating eligibility, the saved next-allowed time, connectivity and a per-article check, then
 * shows the ad and stores a new earliest time.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader

import java.util.concurrent.TimeUnit

class InterstitialAdManager(
    private val interstitialBlockId: String,
    private val appContext: Context,
    private val currentVersion: String,
    private val sharedPreferences: SharedPreferences,
    private val appRateConfig: AppRateConfig,
    private val newsRepository: NewsRepository,
    private val startCount: Int,
    private val networkManager: NetworkManager
) {

    /**
     * Despite its name, this holds the time in millis after which another ad may appear. It is
     * mirrored in preferences under data_interstitial.
     */
    private var lastShownTime = 0L
    /**
     * Counts maybeShowAd calls since the last ad was shown, and is reset to 0 when an ad shows.
     */
    private var showCounter = 0

    private var interstitialAd: InterstitialAd? = null

    private var disposable: SubscriptionHandle? = null

    /**
     * These stay null when the constructor skips loading, so the defaults of 2 views and 180
     * seconds apply.
     */
    private var detailsViewCount: Long? = null
    private var displayInterval: Long? = null

    init {
        // With no saved value this returns the current time, so showAd's time check passes only
        // once the clock has moved past it.
        lastShownTime = getSaveDataTime()
        val isPaid = ViewUtils.isPaid(appContext)
        if (!isPaid && !isSubscribed()) {
            // A mismatch, including the empty default on first run, skips ads for this launch and
            // stores the version instead.
            if (currentVersion == getSaveVersion()) {
                val remoteConfig = FirebaseRemoteConfig.getInstance()
                detailsViewCount = remoteConfig.getLong("adInterstitialsDetailsViewCount")
                displayInterval = remoteConfig.getLong("adInterstitialsDisplayInterval")
                if (interstitialAd == null) {
                    // interstitialAd is null here, so this call has no effect; loadAd sets the
                    // listener on the loaded ad.
                    interstitialAd?.setAdEventListener(InterstitialEventListener())
                    loadAd()
                }
            } else {
                saveVersion(currentVersion)
            }
        }
    }

    fun maybeShowAd(articleId: Long, activity: Activity) {
        // Example: with a count of 2, the first two calls only increment the counter and the third
        // reaches showAd. The counter is not reset unless an ad actually shows, so every later
        // call keeps trying.
        if (showCounter < (detailsViewCount ?: 2)) {
            showCounter++
        } else {
            showAd(articleId, activity)
        }
    }

    private fun getSaveDataTime(): Long {
        return sharedPreferences.getLong("data_interstitial", System.currentTimeMillis())
    }

    private fun getSaveVersion(): String {
        return sharedPreferences.getString("version_interstitial", "") ?: ""
    }

    private fun isSubscribed(): Boolean {
        return sharedPreferences.getBoolean("subscription", false)
    }

    /**
     * Each call creates a new loader. interstitialAd is replaced only on success, and failures are
     * only reported.
     */
    private fun loadAd() {
        val userDataLoader = InterstitialAdLoader(appContext).apply {
            setAdLoadListener(object : InterstitialAdLoadListener {
                override fun onAdLoaded(ad: InterstitialAd) {
                    ad.setAdEventListener(InterstitialEventListener())
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(error: AdRequestError) {
                    EventBus.reportLoadError(error)
                }
            })
        }
        val adRequestConfiguration = AdRequestConfiguration.Builder(interstitialBlockId).build()
        userDataLoader.loadAd(adRequestConfiguration)
    }

    private fun saveDataTime(time: Long) {
        sharedPreferences.edit().putLong("data_interstitial", time).apply()
    }

    private fun saveVersion(version: String) {
        sharedPreferences.edit().putString("version_interstitial", version).apply()
    }

    fun showAd(articleId: Long, activity: Activity) {
        // No ad is shown while appRateConfig reports itself eligible.
        if (!appRateConfig.isEligible()) {
            if (lastShownTime < System.currentTimeMillis()) {
                val isLogin = networkManager.isConnected()
                if (isLogin) {
                    if (interstitialAd != null) {
                        // Any pending check from an earlier call is cancelled, so only the latest
                        // article's result can show an ad.
                        disposable?.dispose()
                        disposable = newsRepository.canShowAdFor(articleId)
                            .subscribeOn(WorkSchedulers.background())
                            .observeOn(UiSchedulers.mainThread())
                            .subscribe(
                                {
                                    if (it) {
                                        interstitialAd?.show(activity)
                                        showCounter = 0
                                        // Example: a 180-second interval stores now plus 180000
                                        // ms, which blocks showAd until that moment passes.
                                        saveDataTime(System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(displayInterval ?: 180))
                                        // Reads back the value just written. SharedPreferences
                                        // apply updates the in-memory copy at once.
                                        lastShownTime = getSaveDataTime()
                                        // Starts loading the next ad right after this one is
                                        // shown.
                                        loadAd()
                                    }
                                },
                                throwableLogger
                            )
                    }
                }
            }
        }
    }

    companion object
}
