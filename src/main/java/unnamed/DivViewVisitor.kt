/*
 * Base visitor with one overridable method per Div widget class. By default every typed method
 * forwards its widget to visitView, so a subclass that overrides visitView alone handles all Div
 * widgets. Plain Android views go only to visitPlain. Both of these hooks do nothing by default.
 */
package unnamed

import android.view.View
import com.yandex.div.core.view2.divs.widgets.DivCustomWrapper
import com.yandex.div.core.view2.divs.widgets.DivFrameLayout
import com.yandex.div.core.view2.divs.widgets.DivGifImageView
import com.yandex.div.core.view2.divs.widgets.DivGridLayout
import com.yandex.div.core.view2.divs.widgets.DivImageView
import com.yandex.div.core.view2.divs.widgets.DivLineHeightTextView
import com.yandex.div.core.view2.divs.widgets.DivLinearLayout
import com.yandex.div.core.view2.divs.widgets.DivPagerIndicatorView
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import com.yandex.div.core.view2.divs.widgets.DivRecyclerView
import com.yandex.div.core.view2.divs.widgets.DivSelectView
import com.yandex.div.core.view2.divs.widgets.DivSeparatorView
import com.yandex.div.core.view2.divs.widgets.DivSliderView
import com.yandex.div.core.view2.divs.widgets.DivStateLayout
import com.yandex.div.core.view2.divs.widgets.DivSwitchView
import com.yandex.div.core.view2.divs.widgets.DivTabsLayout
import com.yandex.div.core.view2.divs.widgets.DivVideoView
import com.yandex.div.core.view2.divs.widgets.DivWrapLayout

/**
 * Represents an operation to perform on all of the elements in a DivView structure.
 * */
abstract class DivViewVisitor {
    /**
     * Common target of every typed method in this class; it is empty here, so a visitor that
     * overrides nothing has no effect.
     */
    open fun visitView(view: DivBindable<*>) {
    }

    /**
     * No typed method calls this, so any handling of views that are not Div widgets must be
     * written here.
     */
    open fun visitPlain(view: View) {
    }

    /**
     * From here on, each method passes its widget to visitView. An override that also needs that
     * shared handling must call super or visitView itself, or that widget type skips it.
     */
    open fun visitCustomWrapper(view: DivCustomWrapper) {
        visitView(view)
    }

    open fun visitFrameLayout(view: DivFrameLayout) {
        visitView(view)
    }

    open fun visitGifImageView(view: DivGifImageView) {
        visitView(view)
    }

    open fun visitGridLayout(view: DivGridLayout) {
        visitView(view)
    }

    open fun visitImageView(view: DivImageView) {
        visitView(view)
    }

    open fun visitLineHeightTextView(view: DivLineHeightTextView) {
        visitView(view)
    }

    open fun visitLinearLayout(view: DivLinearLayout) {
        visitView(view)
    }

    open fun visitPagerIndicatorView(view: DivPagerIndicatorView) {
        visitView(view)
    }

    open fun visitPagerView(view: DivPagerView) {
        visitView(view)
    }

    open fun visitRecyclerView(view: DivRecyclerView) {
        visitView(view)
    }

    open fun visitSelectView(view: DivSelectView) {
        visitView(view)
    }

    open fun visitSeparatorView(view: DivSeparatorView) {
        visitView(view)
    }

    open fun visitSliderView(view: DivSliderView) {
        visitView(view)
    }

    open fun visitStateLayout(view: DivStateLayout) {
        visitView(view)
    }

    open fun visitSwitchView(view: DivSwitchView) {
        visitView(view)
    }

    open fun visitTabsLayout(view: DivTabsLayout) {
        visitView(view)
    }

    /**
     * Overriding only this method changes the handling of video views alone; the other seventeen
     * typed methods keep forwarding to visitView.
     */
    open fun visitVideoView(view: DivVideoView) {
        visitView(view)
    }

    open fun visitWrapLayout(view: DivWrapLayout) {
        visitView(view)
    }
}
