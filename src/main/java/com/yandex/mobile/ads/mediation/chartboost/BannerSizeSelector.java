/*
 * Chooses the Chartboost banner size for an ad request. The server's width and height take
 * precedence when both are given, and otherwise the local pair is used. The requested size must
 * then fit on the device screen measured in dp. Among the three SDK sizes, the one with the
 * largest area that fits within the request is returned. The result is null when a dimension is
 * missing, when the request exceeds the screen, or when no SDK size fits.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;

import com.chartboost.sdk.ads.Banner;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.math.MathKt;
import kotlin.sequences.SequencesKt;
import kotlin.ranges.RangesKt;

public final class BannerSizeSelector {

    private final BannerSizeUtils bannerSizeUtils;

    public BannerSizeSelector() {
        this(new BannerSizeUtils());
    }

    public BannerSizeSelector(BannerSizeUtils bannerSizeUtils) {
        Intrinsics.checkNotNullParameter(bannerSizeUtils, "bannerSizeUtils");
        this.bannerSizeUtils = bannerSizeUtils;
    }

    @Nullable
    public Banner.BannerSize selectBannerSize(AdExtras mediationDataParser) {
        Intrinsics.checkNotNullParameter(mediationDataParser, "mediationDataParser");
        Integer serverWidth = mediationDataParser.getServerWidth();
        Integer serverHeight = mediationDataParser.getServerHeight();
        Integer localWidth = mediationDataParser.getLocalWidth();
        Integer localHeight = mediationDataParser.getLocalHeight();
        // A server pair with only one dimension set is ignored as a whole, and both local values
        // are used instead.
        return serverWidth != null && serverHeight != null
                ? findBannerSize(serverWidth, serverHeight)
                : findBannerSize(localWidth, localHeight);
    }

    @Nullable
    private Banner.BannerSize findBannerSize(@Nullable Integer width, @Nullable Integer height) {
        Banner.BannerSize result = null;
        if (width != null && height != null) {
            ChartboostBannerSize requested = new ChartboostBannerSize(width, height);
            // the requested size has to fit on the screen, measured in dp
            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
            // Screen size in dp is pixels divided by density, rounded; for example 1080 pixels at
            // density 2.625 gives 411 dp, so a request 480 wide returns null here.
            if (!requested.fitsWithin(MathKt.roundToInt(displayMetrics.widthPixels / displayMetrics.density),
                    MathKt.roundToInt(displayMetrics.heightPixels / displayMetrics.density))) {
                return null;
            }
            // Listing order decides ties, because the map below keeps insertion order and only a
            // strictly larger area replaces the current pick.
            Iterable supportedBannerSizes = CollectionsKt.listOf(new Banner.BannerSize[]{Banner.BannerSize.LEADERBOARD,
                    Banner.BannerSize.MEDIUM, Banner.BannerSize.STANDARD});
            int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(supportedBannerSizes, 10)), 16);
            // Maps value-equal ChartboostBannerSize keys back to the SDK size objects, so the
            // winning key can be turned into the size to return.
            Map<ChartboostBannerSize, Banner.BannerSize> availableBannersSizes = new LinkedHashMap<>(capacity);
            for (Object element : supportedBannerSizes) {
                Banner.BannerSize bannerSize = (Banner.BannerSize) element;
                availableBannersSizes.put(new ChartboostBannerSize(bannerSize.getWidth(), bannerSize.getHeight()),
                        bannerSize);
            }

            // picks the largest supported size by area that fits within the requested one
            Set<ChartboostBannerSize> supportedSizes = availableBannersSizes.keySet();
            // The filter is lazy, so each supported size is tested against the request only as the
            // loop below pulls it.
            Iterator iterator = SequencesKt.filter(CollectionsKt.asSequence(supportedSizes), new BannerSizeMatcher(requested)).iterator();
            Object selected;
            if (!iterator.hasNext()) {
                selected = null;
            } else {
                selected = iterator.next();
                // A single matching size is taken as it is; with several matches, the loop keeps
                // whichever has the largest area.
                if (iterator.hasNext()) {
                    int maxArea = ((ChartboostBannerSize) selected).getArea();
                    do {
                        Object candidate = iterator.next();
                        int area = ((ChartboostBannerSize) candidate).getArea();
                        if (maxArea < area) {
                            selected = candidate;
                            maxArea = area;
                        }
                    } while (iterator.hasNext());
                }
            }
            ChartboostBannerSize best = (ChartboostBannerSize) selected;
            if (best != null) {
                // The lookup succeeds because ChartboostBannerSize compares by width and height,
                // not by identity.
                result = availableBannersSizes.get(best);
            }
        }
        return result;
    }
}
