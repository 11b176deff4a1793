/*
 * Gson fills the fields from the config; a key that is missing keeps its initialiser, so an empty
 * block means a small card with the domain shown and a 120 dp button. Several getters return the
 * same field: buttonColor backs three of them, buttonTextColor three, and showDomain two.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A native ad block's look (its "nativeParameters" in the ads config): the card's size, whether
 * the advertiser's domain shows, and the call-to-action button's width, border and colours. The
 * holders read it both as properties (showDomain, strokeWidth, ...) and through getters, so it is
 * written with Java getters. Colours are "#rrggbb" texts; sizes are dp.
 */
public class NativeParameters2 {
    /**
     * Kept as text; size() turns it into a NativeAdSize.
     */
    @SerializedName("size") private String size = "small";
    /**
     * Read by both getShowDomain and isDomainVisible.
     */
    @SerializedName("showDomain") private boolean showDomain = true;
    @SerializedName("buttonColor") private String buttonColor = "#1E88E5";
    @SerializedName("buttonTextColor") private String buttonTextColor = "#FFFFFF";
    @SerializedName("buttonBorderWeight") private float buttonBorderWeight = 1f;
    @SerializedName("buttonBorderRadius") private float buttonBorderRadius = 4f;
    @SerializedName("buttonWidth") private float buttonWidth = 120f;
    /**
     * A share between 0 and 1 by the initialiser's example; nothing here clamps it.
     */
    @SerializedName("mediaHeightRatio") private float mediaHeightRatio = 0.3f;
    @SerializedName("widthRatio") private float widthRatio = 0.8f;

    /**
     * Parses on every call. Null, unknown or misspelt text gives SMALL, the same as the default
     * "small".
     */
    public NativeAdSize size() {
        return NativeAdSize.Companion.of(size);
    }

    /**
     * Same value as isDomainVisible, under the property name showDomain.
     */
    public boolean getShowDomain() {
        return showDomain;
    }

    public boolean isDomainVisible() {
        return showDomain;
    }

    /** The button's border width in dp. */
    public float getStrokeWidth() {
        return buttonBorderWeight;
    }

    /**
     * Corner radius of the button in dp, 4 unless the config sets it.
     */
    public float getButtonBorderRadius() {
        return buttonBorderRadius;
    }

    /** The button's fill colour. */
    public String getPrimaryColor() {
        return buttonColor;
    }

    /** The button's text (and border) colour. */
    public String getSecondaryColor() {
        return buttonTextColor;
    }

    /**
     * Same field as getPrimaryColor and getCallToActionBackground.
     */
    public String getButtonBackgroundColor() {
        return buttonColor;
    }

    /**
     * Same field as getSecondaryColor and getCallToActionTextColor.
     */
    public String getButtonTextColor() {
        return buttonTextColor;
    }

    /**
     * A third name for buttonColor.
     */
    public String getCallToActionBackground() {
        return buttonColor;
    }

    /**
     * A third name for buttonTextColor.
     */
    public String getCallToActionTextColor() {
        return buttonTextColor;
    }

    /**
     * The button's width in dp, 120 unless the config sets it.
     */
    public float getCallToActionWidth() {
        return buttonWidth;
    }

    /** The media's largest height as a share of the screen's height. */
    public float getMediaHeightRatio() {
        return mediaHeightRatio;
    }

    /** The card's media width as a share of the screen. */
    public float getWidthRatio() {
        return widthRatio;
    }
}
