// Stand-in of the Chartboost SDK (not served here): loads no ads from anywhere.
package com.chartboost.sdk.callbacks;

public interface BannerCallback extends AdCallback {
}
