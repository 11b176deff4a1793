/*
 * Immutable width and height pair with a precomputed area, compared by width and height only, plus
 * an inclusive fit test used by BannerSizeSelector.
 */
package com.yandex.mobile.ads.mediation.chartboost;

public final class ChartboostBannerSize {
    private final int width;
    private final int height;
    private final int area;

    public ChartboostBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
        // Computed once as an int product; for example, 300 by 250 gives 75000.
        this.area = width * height;
    }

    public int getArea() {
        return area;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChartboostBannerSize
                && width == ((ChartboostBannerSize) other).width
                && height == ((ChartboostBannerSize) other).height;
    }

    @Override
    public int hashCode() {
        // Uses only the two fields that equals compares; the area follows from them.
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return "BannerSize(width = " + width + ", height = " + height + ")";
    }

    /**
     * Both bounds are inclusive, so a size fits within itself.
     */
    public boolean fitsWithin(int width, int height) {
        return this.width <= width && this.height <= height;
    }
}
