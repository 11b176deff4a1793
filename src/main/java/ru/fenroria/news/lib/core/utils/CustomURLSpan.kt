/*
 * Wraps a link so that mailto: and tel: links open through the system's default handling, with a
 * long snackbar when no app can take them. Every other URL goes to the optional listener instead.
 */
package ru.fenroria.news.lib.core.utils

import android.content.ActivityNotFoundException
import android.text.style.URLSpan
import android.view.View
import com.google.android.material.snackbar.Snackbar
import ru.fenroria.news.lib.core.R
import unnamed.LinkClickListener

class CustomURLSpan(url: String, private val listener: LinkClickListener?) : URLSpan(url) {
    override fun onClick(widget: View) {
        if (url.startsWith("mailto:") || url.startsWith("tel:")) {
            try {
                super.onClick(widget)
            } catch (e: ActivityNotFoundException) {
                Snackbar.make(widget.rootView.findViewById<View>(android.R.id.content)!!, R.string.error_link_broken, Snackbar.LENGTH_LONG).show()
            }
        } else {
            // With a null listener, tapping any other link does nothing.
            listener?.onLinkClick(url)
        }
    }
}
