// Stand-in for DivKit's com.yandex.div.core.view2.Div2View (DivKit is not served here): the view that shows a DivKit
// card. Written from the calls of the DivKit copies in package unnamed: it is a FrameLayout with the card's log id.
// It renders nothing; errors reported to it are kept in a list.
package com.yandex.div.core.view2

import android.content.Context
import android.widget.FrameLayout

open class Div2View @JvmOverloads constructor(
    context: Context,
    open val logId: String = "",
) : FrameLayout(context) {
    /** The view itself (DivKit's DivViewFacade.view), as the variable actions reach it. */
    open val view: Div2View get() = this

    /** The errors reported while the card ran its actions, in order. */
    val errors: MutableList<Throwable> = mutableListOf()

    open fun logError(error: Throwable) {
        errors.add(error)
    }
}
