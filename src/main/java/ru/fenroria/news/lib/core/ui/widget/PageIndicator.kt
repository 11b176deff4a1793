package ru.fenroria.news.lib.core.ui.widget

import androidx.viewpager.widget.ViewPager

/**
 * An interface which defines the behavior required for a ViewPager indicator component.
 */
interface PageIndicator : ViewPager.OnPageChangeListener {

  /**
   * Bind the indicator to a ViewPager.
   */
  fun setViewPager(view: ViewPager)

  /**
   * Bind the indicator to a ViewPager.
   */
  fun setViewPager(view: ViewPager, initialPosition: Int)

  /**
   * <p>Set the current page of both the ViewPager and indicator.</p>
   *
   *
   * <p>This <strong>must</strong> be used if you need to set the page before
   * the views are drawn on screen (e.g., default start page).</p>
   *
   * @param item to set
   */
  fun setCurrentItem(item: Int)

  /**
   * Set a page change listener which will receive forwarded events.
   */
  fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener)

  /**
   * Notify the indicator that the fragment list has changed.
   */
  fun notifyDataSetChanged()
}
