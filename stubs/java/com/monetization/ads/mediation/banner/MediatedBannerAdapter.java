// Stand-in of the Yandex Mobile Ads mediation base (com.monetization.ads; not served here): loads no
// ads from anywhere. The base of a network's banner adapter, which the SDK
// finds by class name and calls with the network's settings (server extras) and the app's (local extras).
package com.monetization.ads.mediation.banner;

import android.content.Context;
import android.view.View;
import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.base.MediatedAdapterInfo;
import java.util.Map;

public abstract class MediatedBannerAdapter {
    public interface MediatedBannerAdapterListener {
        void onAdLoaded(View view);

        void onAdFailedToLoad(MediatedAdRequestError error);

        void onAdClicked();

        void onAdImpression();

        void onAdLeftApplication();
    }

    public abstract void loadBanner(Context context, MediatedBannerAdapterListener listener,
            Map<String, Object> localExtras, Map<String, String> serverExtras);

    public abstract void onInvalidate();

    public abstract MediatedAdapterInfo getAdapterInfo();
}
