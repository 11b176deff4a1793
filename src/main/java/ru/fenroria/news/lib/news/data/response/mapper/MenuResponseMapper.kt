/*
 * Builds a stored menu snapshot from a menu response and stamps it with the current time in
 * milliseconds. Rubrics are copied field by field. Each theme gets an image reference that is
 * either a hashed path or the plain image url. The hot news entry is kept only when it is
 * complete.
 */
package ru.fenroria.news.lib.news.data.response.mapper

import io.realm.RealmList

import ru.fenroria.news.lib.news.data.response.MenuResponse
import ru.fenroria.news.lib.news.data.storage.entities.menu.HotNewStoreObject
import ru.fenroria.news.lib.news.data.storage.entities.menu.MenuStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.menu.RubricStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.menu.ThemeStoredObject

import unnamed.ImageUrlDateUtils

internal fun MenuResponse.parse(): MenuStoredObject? {
    // Without rubrics the whole menu is dropped and null is returned, even when themes or hot news
    // are present.
    return if (rubrics == null || rubrics.data.isNullOrEmpty()) null
    else {
        val rubricList = RealmList<RubricStoredObject>()
        val themesList = RealmList<ThemeStoredObject>()
        for (rubric in rubrics.data) {
            rubricList.add(
                RubricStoredObject(
                    rubric.id,
                    rubric.path,
                    rubric.title,
                    rubric.url
                )
            )
        }
        // Themes are optional, so a missing or empty themes block leaves an empty list instead of
        // aborting.
        if (themes != null && !themes.data.isNullOrEmpty()) {
            for (theme in themes.data) {
                // A hashed path is built from the image height only when both pathMask and
                // hashMask are present; otherwise the theme falls back to the image url, which is
                // null when there is no image.
                val pathMask = theme.image?.resizeParams?.pathMask
                themesList.add(
                    if (pathMask != null && theme.image.resizeParams.hashMask != null) {
                        ThemeStoredObject(
                            theme.link,
                            theme.status,
                            theme.title,
                            ImageUrlDateUtils.buildHashedPath(
                                theme.image.resizeParams.pathMask,
                                theme.image.resizeParams.hashMask,
                                theme.image.height
                            )
                        )
                    } else {
                        ThemeStoredObject(theme.link, theme.status, theme.title, theme.image?.url)
                    }
                )
            }
        }

        val hotNew = hotNews?.data?.let {
            // All four fields must be non-null; if any is missing, hotNew is null and the menu is
            // still built.
            if (it.type != null && it.text != null && it.url != null && it.absoluteUrl != null) {
                HotNewStoreObject(it.type, it.text, it.url, it.absoluteUrl)
            } else null
        }

        MenuStoredObject(rubricList, themesList, hotNew, System.currentTimeMillis())
    }
}
