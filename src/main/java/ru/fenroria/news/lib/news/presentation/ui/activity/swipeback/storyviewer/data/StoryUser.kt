/*
 * Groups one user's stories with a mutable slidePosition; Java serialization works because Story
 * and ArrayList are serializable too.
 */
package ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.data

import java.io.Serializable
import java.util.ArrayList

data class StoryUser(
        val id: Long,
        val username: String,
        val profilePicUrl: String,
        val stories: ArrayList<Story>,
        var slidePosition: Int
) : Serializable
