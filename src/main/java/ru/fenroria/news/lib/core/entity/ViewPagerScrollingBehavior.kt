/*
 * Scrolling-view behavior for a CoordinatorLayout child. Whenever an AppBarLayout it depends on
 * changes, it resizes the child to fill the space below the bar, then lets the standard behavior
 * apply its offset.
 */
package ru.fenroria.news.lib.core.entity

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class ViewPagerScrollingBehavior(context: Context, attrs: AttributeSet?) : AppBarLayout.ScrollingViewBehavior(context, attrs) {

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        if (dependency is AppBarLayout) {
            val lp = child.layoutParams as CoordinatorLayout.LayoutParams
            // For example, a 1920 px parent with the app bar bottom at 300 gives the child 1620
            // px.
            lp.height = parent.height - dependency.bottom
            // Reassigning the params requests a new layout, so the new height takes effect.
            child.layoutParams = lp
        }
        return super.onDependentViewChanged(parent, child, dependency)
    }

}
