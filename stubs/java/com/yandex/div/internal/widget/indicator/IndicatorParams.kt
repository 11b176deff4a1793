// Stand-in for DivKit's com.yandex.div.internal.widget.indicator.IndicatorParams (DivKit is not served here).
// Written from the DivKit copies in package unnamed (IndicatorAdapter, IndicatorDrawer), which only name the
// shape of a pager indicator's item as a type.
package com.yandex.div.internal.widget.indicator

object IndicatorParams {
    /** The shape an indicator item is drawn with. */
    abstract class Shape
}
