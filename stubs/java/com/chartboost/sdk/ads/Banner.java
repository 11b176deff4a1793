// Stand-in of the Chartboost SDK (not served here): loads no ads from anywhere. A banner view: once cached, show() puts a plain
// text ad in it; a tap on it reports a click.
package com.chartboost.sdk.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.events.ClickEvent;

/**
 * cache() hands StandInCache a step that sets the cached flag, and show() draws nothing unless
 * StandInCache.show returns true; detach() clears that flag. The size is only stored and returned,
 * and the drawn ad fills the banner whatever size it names.
 */
public class Banner extends FrameLayout implements Ad {
    public enum BannerSize {
        STANDARD(320, 50),
        MEDIUM(300, 250),
        LEADERBOARD(728, 90);

        private final int width;
        private final int height;

        BannerSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    private final String location;
    private final BannerSize size;
    private final BannerCallback callback;
    private boolean cached;

    public Banner(Context context, String location, BannerSize size, BannerCallback callback, Mediation mediation) {
        super(context);
        this.location = location;
        this.size = size;
        this.callback = callback;
    }

    public BannerSize getBannerSize() {
        return size;
    }

    @Override
    public String getLocation() {
        return location;
    }

    @Override
    public boolean isCached() {
        return cached;
    }

    @Override
    public void cache() {
        StandInCache.cache(this, callback, () -> cached = true);
    }

    @Override
    public void show() {
        if (!StandInCache.show(this, callback)) {
            return;
        }
        removeAllViews();
        TextView ad = new TextView(getContext());
        ad.setText("Ad · " + location);
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(Color.LTGRAY);
        ad.setOnClickListener(v -> callback.onAdClicked(new ClickEvent(this), null));
        addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Takes the banner out of its parent and stops it. */
    public void detach() {
        cached = false;
        removeAllViews();
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
    }
}
