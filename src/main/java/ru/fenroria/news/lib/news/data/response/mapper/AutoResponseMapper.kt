/*
 * Converts an auto listing response into domain AutoItems, passing both image links and the item
 * link through handleLink and copying the other fields unchanged.
 */
package ru.fenroria.news.lib.news.data.response.mapper

import ru.fenroria.news.lib.news.data.response.AutoDataResponse

import unnamed.AutoItem
import unnamed.AutoItems

// Protocol-relative links get an explicit https scheme
internal fun handleLink(link: String) = if (link.startsWith("//")) "https:$link" else link

internal fun AutoDataResponse.parse(): AutoItems {
    val list = data.map { item ->
        AutoItem(
            imageUrl = handleLink(item.images.image320x240),
            smallImageUrl = handleLink(item.images.image92x69),
            mark = item.mark,
            mileage = item.mileage,
            model = item.model,
            price = item.price,
            transmission = item.transmission,
            url = handleLink(item.url),
            year = item.year
        )
    }
    // The timestamp is the device time in milliseconds at parse time, not a time taken from the
    // response.
    return AutoItems(list, System.currentTimeMillis())
}
