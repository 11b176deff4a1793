// Stand-in of Yandex Mobile Ads (not served here): loads no ads from anywhere. A banner view: a
// load answers on the main thread from the ad unit id and size the app set (see StandInAds); a had
// ad shows as a plain text child, reports its impression, and a tap on it reports a click.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.StandInAds;

public class BannerAdView extends FrameLayout {
    private String adUnitId;
    private BannerAdSize adSize;
    private BannerAdEventListener listener;
    private boolean destroyed;

    public BannerAdView(Context context) {
        super(context);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    /**
     * The request is not read in this stub, whereas the SDK sends its parameters with the ad
     * request.
     */
    public void loadAd(AdRequest request) {
        final String unit = adUnitId;
        final BannerAdSize size = adSize;
        StandInAds.post(() -> {
            BannerAdEventListener l = listener;
            if (destroyed || l == null) {
                return;
            }
            AdRequestError error = size == null || size.getWidth() <= 0 || size.getHeight() <= 0
                    ? new AdRequestError(StandInAds.INVALID_REQUEST, "Banner size is not set")
                    : StandInAds.check(unit);
            if (error != null) {
                l.onAdFailedToLoad(error);
                return;
            }
            removeAllViews();
            TextView ad = new TextView(getContext());
            ad.setText("Ad · " + unit);
            ad.setGravity(Gravity.CENTER);
            ad.setTextColor(Color.BLACK);
            ad.setBackgroundColor(Color.LTGRAY);
            ad.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked();
                    // Nothing here ever calls onReturnedToApplication, while the SDK reports it
                    // when the user comes back to the app.
                    listener.onLeftApplication();
                }
            });
            addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            l.onAdLoaded();
            l.onImpression(StandInAds.impression(unit, "banner"));
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        removeAllViews();
    }
}
