/*
 * Copies size, margins and Div-specific fields from one set of layout params onto another in place
 * and returns the receiver. A null source leaves the receiver unchanged.
 */
package unnamed

import android.view.ViewGroup.LayoutParams
import android.view.ViewGroup.MarginLayoutParams
import com.yandex.div.internal.widget.DivLayoutParams

internal fun LayoutParams.copyLayoutParams(
    another: LayoutParams?
): LayoutParams = copyLayoutParamsImpl(another)

private fun <T : LayoutParams> T.copyLayoutParamsImpl(another: LayoutParams?): T {
    another ?: return this

    width = another.width
    height = another.height

    // Margins are copied only when both sides are MarginLayoutParams. Start and end margins are
    // copied only if the source uses relative margins.
    if (this is MarginLayoutParams && another is MarginLayoutParams) {
        leftMargin = another.leftMargin
        topMargin = another.topMargin
        rightMargin = another.rightMargin
        bottomMargin = another.bottomMargin
        if (another.isMarginRelative) {
            marginStart = another.marginStart
            marginEnd = another.marginEnd
        }
    }

    if (this is DivLayoutParams && another is DivLayoutParams) {
        p(another.f())
        o(another.e())
    }

    return this
}
