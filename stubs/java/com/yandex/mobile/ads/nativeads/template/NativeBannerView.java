// Stand-in of Yandex Mobile Ads (not served here): loads no ads from anywhere. The SDK's ready-made
// layout for a native ad: setAd lays out the ad's texts in rows of its own and binds the ad to them.
package com.yandex.mobile.ads.nativeads.template;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdException;
import com.yandex.mobile.ads.nativeads.NativeAdView;
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder;

public class NativeBannerView extends NativeAdView {
    public NativeBannerView(Context context) {
        super(context);
    }

    public void setAd(NativeAd ad) {
        removeAllViews();
        LinearLayout rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        // Only these five text rows are laid out and bound; unlike the SDK's template, there is no
        // icon, image, media or call-to-action view.
        TextView sponsored = row(rows), age = row(rows), title = row(rows), body = row(rows), warning = row(rows);
        addView(rows);
        try {
            ad.bindNativeAd(new NativeAdViewBinder.Builder(this).setSponsoredView(sponsored).setAgeView(age)
                    .setTitleView(title).setBodyView(body).setWarningView(warning).build());
        } catch (NativeAdException e) {
            removeAllViews();
        }
    }

    private static TextView row(LinearLayout rows) {
        TextView view = new TextView(rows.getContext());
        rows.addView(view);
        return view;
    }
}
