/*
 * Replaces the ## marker in an image URL with a size suffix.
 */
@file:JvmName("ResponceResultKt")

package ru.fenroria.news.lib.core.websocket.model

import java.util.Locale

fun parseImageUrl(url: String, size: Int): String {
    // With size 200, "resize##" becomes "resize_200", while "a##jpg" becomes "a_200.jpg".
    return if (url.lowercase(Locale.getDefault()).contains("resize##")) {
        url.replace("##", "_$size")
    } else {
        url.replace("##", "_$size.")
    }
}
