/*
 * Both extensions pass this ViewGroup as the parent, so the inflated root gets its layout params
 * from it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * Inflates a list row or page into this parent without attaching it.
 */
fun ViewGroup.inflate(@LayoutRes layout: Int): View =
    LayoutInflater.from(context).inflate(layout, this, false)

/**
 * With attachToRoot true, LayoutInflater adds the view to this parent and returns the parent
 * instead.
 */
fun ViewGroup.inflate(@LayoutRes layout: Int, attachToRoot: Boolean): View =
    LayoutInflater.from(context).inflate(layout, this, attachToRoot)
