/*
 * Shows a placeholder panel made of an image, text, button and progress spinner, all inflated from
 * one layout, and switches which of them are visible for each state. The three setViewData
 * overloads pick a state: image, text and action button; image and text; or text only. showLoading
 * shows only the spinner, or hides all four children. The click handler registered in init
 * forwards to whatever listener the four-argument setViewData last stored, so taps before that
 * call do nothing.
 */
package ru.fenroria.news.lib.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import ru.fenroria.news.lib.core.R

class EmptyStateView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  var image: ImageView? = null
  var text: TextView? = null
  var button: Button? = null
  var progressBar: ProgressBar? = null

  /**
   * Set only by the four-argument setViewData; the other overloads hide the button but keep this
   * listener.
   */
  private var buttonClickListener: ButtonClickListener? = null

  init {
    LayoutInflater.from(context).inflate(R.layout.view_empty_state, this, true)

    image = findViewById(R.id.empty_state_image)
    text = findViewById(R.id.empty_state_text)
    button = findViewById(R.id.empty_state_button)
    progressBar = findViewById(R.id.progress_bar)

    // The field is read at click time, so a later setViewData call swaps the listener without
    // registering a new one.
    button?.setOnClickListener { buttonClickListener?.onButtonClicked() }
  }

  fun setViewData(
    @DrawableRes imageRes: Int,
    @StringRes textRes: Int,
    @StringRes buttonTextRes: Int,
    listener: ButtonClickListener
  ) {
    image?.visibility = View.VISIBLE
    text?.visibility = View.VISIBLE
    button?.visibility = View.VISIBLE
    progressBar?.visibility = View.GONE

    buttonClickListener = listener

    text?.setText(textRes)
    image?.setImageDrawable(ContextCompat.getDrawable(context, imageRes))
    button?.setText(buttonTextRes)
  }

  fun showLoading(loading: Boolean) {
    if (loading) {
      image?.visibility = View.GONE
      button?.visibility = View.GONE
      text?.visibility = View.GONE
      progressBar?.visibility = View.VISIBLE
    } else {
      // With false, all four children are hidden, so the view stays blank until a setViewData call
      // shows content again.
      image?.visibility = View.GONE
      button?.visibility = View.GONE
      text?.visibility = View.GONE
      progressBar?.visibility = View.GONE
    }
  }

  /**
   * Unlike the four-argument overload, this neither sets button text nor changes the stored
   * listener.
   */
  fun setViewData(@DrawableRes imageRes: Int, @StringRes textRes: Int) {
    image?.visibility = View.VISIBLE
    text?.visibility = View.VISIBLE
    text?.setText(textRes)
    progressBar?.visibility = View.GONE
    image?.setImageDrawable(ContextCompat.getDrawable(context, imageRes))
    button?.visibility = View.GONE
  }

  fun setViewData(@StringRes textRes: Int) {
    image?.visibility = View.GONE
    text?.visibility = View.VISIBLE
    progressBar?.visibility = View.GONE
    text?.setText(textRes)
    button?.visibility = View.GONE
  }

  fun interface ButtonClickListener {
    fun onButtonClicked()
  }
}
