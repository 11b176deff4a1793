package ru.fenroria.news.lib.news.data.response.mapper

import io.realm.RealmList
import ru.fenroria.news.lib.news.data.response.CategoryResponseObject
import ru.fenroria.news.lib.news.data.response.PhotoBlockResponseObject
import ru.fenroria.news.lib.news.data.storage.entities.details.CategoryStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject

/*
 * The article mapper (DetailsResponseMapperKt) calls the digest mapper's extension functions with
 * the receiver as the first argument; these are those forms.
 */

/** [PhotoBlockResponseObject.createPhotoStoredObjectFrom] with the photo and its gallery index as arguments. */
fun createPhotoStoredObjectFrom(photo: PhotoBlockResponseObject?, position: Int = 0): PhotoStoredObject? =
    photo.createPhotoStoredObjectFrom(position)

/** [List.createCategoryStoredObjectListFrom] with the list as argument. */
fun createCategoryStoredObjectListFrom(list: List<CategoryResponseObject>?): RealmList<CategoryStoredObject>? =
    list.createCategoryStoredObjectListFrom()
