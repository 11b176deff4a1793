// Stand-in for DivKit's com.yandex.div.core.view2.Div2View (DivKit is not served here): the view that shows a DivKit
// card. Written from the calls of the DivKit copies in package unnamed: it is a FrameLayout with the card's log id.
// It renders nothing.
package com.yandex.div.core.view2

import android.content.Context
import android.widget.FrameLayout

open class Div2View @JvmOverloads constructor(
    context: Context,
    open val logId: String = "",
) : FrameLayout(context)
