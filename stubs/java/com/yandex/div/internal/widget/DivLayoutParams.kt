// Stand-in for DivKit's com.yandex.div.internal.widget.DivLayoutParams (DivKit is not served here): the layout params
// DivKit's containers give their children. Written from the DivKit copy DivViewBuilder, which builds them with a
// width and a height only.
package com.yandex.div.internal.widget

import android.view.ViewGroup

open class DivLayoutParams(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height)
