/*
 * Serializable story item; only status can change after construction.
 */
package ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.data

import java.io.Serializable

data class Story(
        val url: String,
        val storyDate: Long,
        val referenceText: String,
        val referenceUrl: String,
        var status: String,
        val id: Long
) : Serializable {
    fun isVideo(): Boolean {
        // Substring match anywhere in the URL, so "a.mp4?x=1" counts as video.
        return url.contains(".mp4")
    }
}
