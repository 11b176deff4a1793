package ru.fenroria.news.lib.core.utils

import android.widget.TextView
import unnamed.LinkClickListener

/** Shows [html] in this text view, its links going to [listener] (see setHtmlText(text, html, listener)). */
fun TextView.setHtmlText(html: String, listener: LinkClickListener?) = setHtmlText(this, html, listener)
