// Stand-in of Yandex Mobile Ads (not served here): loads no ads from anywhere. (The class itself is the stand-in's, not the SDK's.) Binding puts the ad's texts into the
// views given and a plain image into the media view, then reports the impression on the main
// thread; a tap on the call to action reports a click, a tap on the feedback view closes the ad.
package com.yandex.mobile.ads.nativeads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.yandex.mobile.ads.common.StandInAds;

final class StandInNativeAd implements NativeAd {
    private final String adUnitId;
    private final NativeAdType type;
    private final NativeAdAssets assets;
    private NativeAdEventListener listener;

    StandInNativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
        // The type comes from whether the unit id contains "app"; the SDK takes it from the ad it
        // served.
        this.type = adUnitId.contains("app") ? NativeAdType.APP_INSTALL : NativeAdType.CONTENT;
        this.assets = new NativeAdAssets(adUnitId, type == NativeAdType.APP_INSTALL);
    }

    @Override
    public NativeAdAssets getAdAssets() {
        return assets;
    }

    @Override
    public NativeAdType getAdType() {
        return type;
    }

    @Override
    public void setNativeAdEventListener(NativeAdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindNativeAd(NativeAdViewBinder binder) throws NativeAdException {
        if (binder.nativeAdView == null) {
            throw new NativeAdException("No native ad view");
        }
        if (binder.title == null) {
            throw new NativeAdException("The title view is required");
        }
        if (assets.getWarning() != null && binder.warning == null) {
            throw new NativeAdException("The warning view is required for this ad");
        }
        text(binder.title, assets.getTitle());
        text(binder.body, assets.body);
        text(binder.age, assets.age);
        text(binder.sponsored, assets.sponsored);
        text(binder.domain, assets.domain);
        text(binder.callToAction, assets.callToAction);
        text(binder.price, assets.price);
        text(binder.warning, assets.getWarning());
        image(binder.icon, assets.getIcon() != null);
        image(binder.favicon, true);
        if (binder.media != null) {
            binder.media.removeAllViews();
            ImageView picture = new ImageView(binder.media.getContext());
            picture.setImageDrawable(new ColorDrawable(Color.LTGRAY));
            binder.media.addView(picture, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (binder.callToAction != null) {
            // A tap only reaches the listener; nothing is opened, whereas the SDK opens the ad's
            // target.
            binder.callToAction.setOnClickListener(v -> {
                NativeAdEventListener l = listener;
                if (l != null) {
                    l.onAdClicked();
                    l.onLeftApplication();
                }
            });
        }
        if (binder.feedback != null) {
            binder.feedback.setVisibility(View.VISIBLE);
            binder.feedback.setOnClickListener(v -> {
                if (listener instanceof ClosableNativeAdEventListener) {
                    ((ClosableNativeAdEventListener) listener).closeNativeAd();
                }
            });
        }
        // An impression is posted on every bind, whether or not the view is ever shown; the SDK
        // reports it once the ad is actually displayed.
        StandInAds.post(() -> {
            NativeAdEventListener l = listener;
            if (l != null) {
                l.onImpression(StandInAds.impression(adUnitId, "native"));
            }
        });
    }

    private static void text(TextView view, String value) {
        if (view != null) {
            view.setText(value);
            view.setVisibility(value == null ? View.GONE : View.VISIBLE);
        }
    }

    private static void image(ImageView view, boolean shown) {
        if (view != null) {
            view.setImageDrawable(shown ? new ColorDrawable(Color.GRAY) : null);
            view.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }
}
