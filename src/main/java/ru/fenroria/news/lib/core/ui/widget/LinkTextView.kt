/*
 * A text view that handles taps on clickable spans itself. On finger-up it maps the touch point to
 * a character offset and calls the first span found there. Otherwise it falls back to normal touch
 * handling and returns false if that throws.
 */
package ru.fenroria.news.lib.core.ui.widget

import android.content.Context
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

class LinkTextView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

  private fun linkClick(span: ClickableSpan) = try {
    span.onClick(this)
    true
  } catch (e: Exception) {
    false
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    if (event.action == MotionEvent.ACTION_UP) {
      var x = event.x.toInt()
      var y = event.y.toInt()

      // Removes padding and adds scroll to get layout coordinates; for example, touch x 50 with
      // left padding 16 and scrollX 0 gives 34.
      x -= totalPaddingLeft
      y -= totalPaddingTop

      x += scrollX
      y += scrollY

      val layout = layout
      val line = layout.getLineForVertical(y)
      val off = layout.getOffsetForHorizontal(line, x.toFloat())

      val spannable = SpannableString(text)
      val links = spannable.getSpans(off, off, ClickableSpan::class.java)
      if (links.isNotEmpty()) {
        // The event is consumed only when the span's onClick returns without throwing; if it
        // throws, handling falls through to super.
        if (linkClick(links[0])) {
          performClick()
          return true
        }
      }
    }

    return try {
      super.onTouchEvent(event)
    } catch (e: Exception) {
      false
    }
  }
}
