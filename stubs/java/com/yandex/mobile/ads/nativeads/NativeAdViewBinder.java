// Stand-in of Yandex Mobile Ads (not served here): loads no ads from anywhere. Which of the app's views show which part of an ad.
package com.yandex.mobile.ads.nativeads;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Unlike the SDK's builder, this stub has no setters for a rating view or a review-count view.
 */
public final class NativeAdViewBinder {
    final NativeAdView nativeAdView;
    final TextView age;
    final TextView body;
    final TextView callToAction;
    final TextView domain;
    final ImageView favicon;
    final ImageView feedback;
    final ImageView icon;
    final MediaView media;
    final TextView price;
    final TextView sponsored;
    final TextView title;
    final TextView warning;

    private NativeAdViewBinder(Builder b) {
        nativeAdView = b.nativeAdView;
        age = b.age;
        body = b.body;
        callToAction = b.callToAction;
        domain = b.domain;
        favicon = b.favicon;
        feedback = b.feedback;
        icon = b.icon;
        media = b.media;
        price = b.price;
        sponsored = b.sponsored;
        title = b.title;
        warning = b.warning;
    }

    public static final class Builder {
        private final NativeAdView nativeAdView;
        private TextView age;
        private TextView body;
        private TextView callToAction;
        private TextView domain;
        private ImageView favicon;
        private ImageView feedback;
        private ImageView icon;
        private MediaView media;
        private TextView price;
        private TextView sponsored;
        private TextView title;
        private TextView warning;

        public Builder(NativeAdView nativeAdView) {
            this.nativeAdView = nativeAdView;
        }

        public Builder setAgeView(TextView view) {
            age = view;
            return this;
        }

        public Builder setBodyView(TextView view) {
            body = view;
            return this;
        }

        public Builder setCallToActionView(TextView view) {
            callToAction = view;
            return this;
        }

        public Builder setDomainView(TextView view) {
            domain = view;
            return this;
        }

        public Builder setFaviconView(ImageView view) {
            favicon = view;
            return this;
        }

        public Builder setFeedbackView(ImageView view) {
            feedback = view;
            return this;
        }

        public Builder setIconView(ImageView view) {
            icon = view;
            return this;
        }

        public Builder setMediaView(MediaView view) {
            media = view;
            return this;
        }

        public Builder setPriceView(TextView view) {
            price = view;
            return this;
        }

        public Builder setSponsoredView(TextView view) {
            sponsored = view;
            return this;
        }

        public Builder setTitleView(TextView view) {
            title = view;
            return this;
        }

        public Builder setWarningView(TextView view) {
            warning = view;
            return this;
        }

        public NativeAdViewBinder build() {
            return new NativeAdViewBinder(this);
        }
    }
}
