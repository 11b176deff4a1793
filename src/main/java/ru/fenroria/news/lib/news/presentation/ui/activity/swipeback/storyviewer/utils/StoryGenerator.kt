/*
 * Builds the viewer's StoryUser pages from a ListPage, one page per story, with that story's
 * slides in order. Missing links become empty text and URL, and a negative starting slide becomes
 * 0.
 */
package ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.utils

import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.data.Story
import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.data.StoryUser
import unnamed.DateUtils
import unnamed.ListPage

/**
 * Turns the stories the digest opened into the viewer's pages: one page per story (its title and
 * picture), one slide per story slide (picture, button text and link, the reader's reaction).
 */
object StoryGenerator {

    fun generateStories(page: ListPage): ArrayList<StoryUser> {
        val users = ArrayList<StoryUser>()
        page.list.forEach { story ->
            val slides = ArrayList<Story>()
            // Slides are ordered by their position field, whatever order the source list has.
            story.items.sortedBy { it.position }.forEach { slide ->
                slides.add(
                    Story(
                        url = slide.imageUrl,
                        storyDate = System.currentTimeMillis(),
                        referenceText = slide.link?.text ?: "",
                        referenceUrl = slide.link?.url ?: "",
                        status = slide.status,
                        id = slide.id
                    )
                )
            }
            // Only negative start slides are fixed here. StoryDisplayFragment clamps too-large
            // ones against the slide count.
            users.add(StoryUser(story.id, story.title, story.imageLink, slides, story.slidePosition.coerceAtLeast(0)))
        }
        return users
    }
}
