/*
 * Rotates each story page about its vertical edge, as on a cube, according to its offset from the
 * centre.
 */
package ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.utils

import android.view.View
import androidx.viewpager.widget.ViewPager

/** Turns the stories like the faces of a cube as the reader swipes from one story to the next. */
class CubeOutTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.cameraDistance = page.width * 20f
        // Pages to the left turn on their right edge, the others on their left edge.
        page.pivotX = if (position < 0f) page.width.toFloat() else 0f
        page.pivotY = page.height * 0.5f
        // Example: at position -0.5 the page turns -45°, and at ±1 it stands edge-on at ±90°.
        page.rotationY = 90f * position
    }
}
