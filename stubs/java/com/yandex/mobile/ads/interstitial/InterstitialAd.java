// Stand-in of Yandex Mobile Ads (not served here): loads no ads from anywhere. A loaded
// full-screen ad: show reports shown and impression, then dismissed (the stand-in draws no
// screen); an ad shows once, a second show fails.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.StandInAds;

public class InterstitialAd {
    private final String adUnitId;
    private InterstitialAdEventListener listener;
    private boolean shown;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        InterstitialAdEventListener l = listener;
        if (shown || activity == null || activity.isFinishing()) {
            if (l != null) {
                l.onAdFailedToShow(new AdError(shown ? "Ad was already shown" : "No activity to show in"));
            }
            return;
        }
        shown = true;
        if (l != null) {
            l.onAdShown();
            l.onAdImpression(StandInAds.impression(adUnitId, "interstitial"));
            // onAdClicked is never called in this stub, while the SDK calls it when the user taps
            // the ad.
            l.onAdDismissed();
        }
    }
}
