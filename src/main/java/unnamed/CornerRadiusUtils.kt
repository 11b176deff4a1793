package unnamed

import android.util.DisplayMetrics

fun BorderStyle.getCornerRadii(metrics: DisplayMetrics, i: Resolver): FloatArray = buildCornerRadii(this, metrics, i)

// All eight values (x and y radius of each corner) share the same radius
private fun buildCornerRadii(border: BorderStyle, metrics: DisplayMetrics, i: Resolver): FloatArray {
    // Order is x and y for top-left, top-right, bottom-right, bottom-left, as Android radii arrays
    // expect.
    val cornerRadii = FloatArray(8)
    val r = border.cornerRadius?.evaluate(i).toPx(metrics)
    cornerRadii[1] = r
    cornerRadii[0] = r
    cornerRadii[3] = r
    cornerRadii[2] = r
    cornerRadii[5] = r
    cornerRadii[4] = r
    cornerRadii[7] = r
    cornerRadii[6] = r
    return cornerRadii
}

/** The corner radii of a text range's border (the same radius at every corner), as RoundedBorderDrawer asks for them. */
fun getCornerRadii(border: Border, metrics: DisplayMetrics, i: Resolver): FloatArray =
    BorderStyle(border.cornerRadius).getCornerRadii(metrics, i)
