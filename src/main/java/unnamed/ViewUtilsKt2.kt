/*
 * Extension helpers for DivBlock trees and animation settings. They map block kinds to type names
 * and group flags, build Android interpolators from animation enums and choose a state's current
 * item. They also fit corner radii into a rectangle and compare or inspect blocks. Functions that
 * read expressions evaluate them against the Resolver they are given.
 */
package unnamed

import android.util.DisplayMetrics
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import java.util.Collections

/**
 * With needFallback the base interpolator is passed through wrapInterpolator; otherwise it is
 * returned as is.
 */
fun Interpolator2.createInterpolator(needFallback: Boolean): Interpolator {
    return if (needFallback) wrapInterpolator(this.createBaseInterpolator()) else this.createBaseInterpolator()
}

val DivBlock.typeName: String
    get() {
        return when (this) {
            is DivBlock.Text -> "text"
            is DivBlock.Image -> "image"
            is DivBlock.Gif -> "gif"
            is DivBlock.Separator -> "separator"
            is DivBlock.Indicator -> "indicator"
            is DivBlock.Slider -> "slider"
            is DivBlock.Input -> "input"
            is DivBlock.Video -> "video"
            is DivBlock.Container -> "container"
            is DivBlock.Grid -> "grid"
            is DivBlock.State -> "state"
            is DivBlock.Gallery -> "gallery"
            is DivBlock.Pager -> "pager"
            is DivBlock.Tabs -> "tabs"
            is DivBlock.Custom -> "custom"
            is DivBlock.Select -> "select"
            is DivBlock.Switch -> "switch"
        }
    }

/**
 * True only for container, grid, gallery, pager, tabs and state; every other kind is not a group.
 */
val DivBlock.isGroupType
    get() = this is DivBlock.Container
            || this is DivBlock.Grid
            || this is DivBlock.Gallery
            || this is DivBlock.Pager
            || this is DivBlock.Tabs
            || this is DivBlock.State

val DivBlock.isNotGroupType get() = !isGroupType

fun Interpolator2.createBaseInterpolator(): Interpolator =
    when (this) {
        Interpolator2.LINEAR -> LinearInterpolator()
        Interpolator2.EASE -> EaseInterpolator()
        Interpolator2.EASE_IN -> EaseInInterpolator()
        Interpolator2.EASE_OUT -> EaseOutInterpolator()
        Interpolator2.EASE_IN_OUT -> EaseInOutInterpolator()
        Interpolator2.SPRING -> SpringInterpolator()
    }

/**
 * ALTERNATE_REVERSE counts as both reverse and alternating.
 */
fun Direction2.isReverse() = this == Direction2.REVERSE || this == Direction2.ALTERNATE_REVERSE
fun Direction2.isAlternating() = this == Direction2.ALTERNATE_REVERSE || this == Direction2.ALTERNATE

/**
 * Picks the item whose id equals the evaluated selectedId. It falls back to the first item when no
 * selector is set or nothing matches, and first() throws NoSuchElementException when items is
 * empty.
 */
fun StateHolder.findTabItem(resolver: Resolver): StateHolder.Item {
    val values = items
    val selector = selectedId

    val result = if (selector != null) {
        values.firstOrNull { it.id == selector.evaluate(resolver) }
    } else {
        null
    }

    return result ?: values.first()
}

fun CornerShape.buildCornerRadii(widthPx: Float, heightPx: Float, metrics: DisplayMetrics, resolver: Resolver): FloatArray {
    val widerRoundedRect = cornersRadius

    // Each corner uses its entry in cornersRadius when present, otherwise the shared cornerRadius,
    // converted from dp to px.
    var topLeft = dpToPx((widerRoundedRect?.topLeft ?: cornerRadius)?.evaluate(resolver), metrics)
    var topRight = dpToPx((widerRoundedRect?.topRight ?: cornerRadius)?.evaluate(resolver), metrics)
    var bottomLeft = dpToPx((widerRoundedRect?.bottomLeft ?: cornerRadius)?.evaluate(resolver), metrics)
    var bottomRight = dpToPx((widerRoundedRect?.bottomRight ?: cornerRadius)?.evaluate(resolver), metrics)

    // Each ratio is a side length over the two radii meeting on it; for a positive side, a zero
    // sum gives infinity and never forces shrinking.
    val ratios = listOf(
        widthPx / (topLeft + topRight),
        widthPx / (bottomLeft + bottomRight),
        heightPx / (topLeft + bottomLeft),
        heightPx / (topRight + bottomRight),
    )

    // For 100x40 px with every radius at 30 px, the ratios are 1.67, 1.67, 0.67 and 0.67, so each
    // radius becomes 20 px.
    val minRatio = Collections.min(ratios)

    // Shrink all radii proportionally when neighbouring corners do not fit along a side
    if (minRatio > 0.0f && minRatio < 1.0f) {
        topLeft *= minRatio
        topRight *= minRatio
        bottomLeft *= minRatio
        bottomRight *= minRatio
    }

    // Each corner's radius repeats for x and y, in the order top-left, top-right, bottom-right,
    // bottom-left, the eight-value form of Android rounded-rect radii arrays.
    return floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
}

/**
 * Returns true as soon as the base data has a border, fill or border style. Containers and grids
 * also return true when any child does, recursively, and every other kind returns false.
 */
fun DivBlock.isEffectivelyEmpty(resolver: Resolver): Boolean {
    val effectiveElement = baseData()
    val hasVisualProperty = effectiveElement.border != null || effectiveElement.fill != null || effectiveElement.borderStyle != null
    if (hasVisualProperty) {
        return true
    }

    return when (this) {
        is DivBlock.Container -> {
            buildItems(value, resolver).any { it.div.isEffectivelyEmpty(it.resolver) }
        }
        is DivBlock.Grid -> {
            collectItems(value).any { it.isEffectivelyEmpty(resolver) }
        }
        is DivBlock.Text, is DivBlock.Image, is DivBlock.Gif, is DivBlock.Separator, is DivBlock.Indicator,
        is DivBlock.State, is DivBlock.Gallery, is DivBlock.Pager, is DivBlock.Tabs, is DivBlock.Custom,
        is DivBlock.Select, is DivBlock.Slider, is DivBlock.Video, is DivBlock.Input, is DivBlock.Switch -> {
            false
        }
    }

}

fun DivBlock.isSameTemplate(other: DivBlock, resolver: Resolver): Boolean {
    // Blocks of different kinds never match, so base data is only compared within one kind.
    return if (typeName != other.typeName) {
        false
    } else {
        val thisCard = baseData()
        val otherCard = other.baseData()

        // Keyed data compares evaluated keys; otherwise the ids must be equal.
        if (thisCard is KeyedDivData && otherCard is KeyedDivData) {
            thisCard.key.evaluate(resolver) == otherCard.key.evaluate(resolver)
        } else {
            thisCard.id == otherCard.id
        }
    }
}

/**
 * Maps each entry through toItemEntry, keeping order and size.
 */
fun List<ItemData>.convertItems(): List<ItemEntry> {
    return this.map { it -> toItemEntry(it) }
}
