/*
 * Persists a supercover as a Realm object keyed by id, tying together an image, a label title,
 * linked news, one record and a theme. Getters and setters are plain field access. Deleting a
 * supercover removes the image and record directly, cascades into the theme and handles the links
 * list, and only then deletes the supercover itself.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.annotations.PrimaryKey
import io.realm.RealmList
import io.realm.RealmObject
import unnamed.CascadeDeletable

open class SupercoverStoredObject(
    @PrimaryKey private var id: Long = 0,
    private var image: PhotoStoredObject? = null,
    private var labelTitle: String? = null,
    private var links: RealmList<LinkedNewsStoredObject>? = null,
    private var record: SupercoverRecordStoredObject? = null,
    private var theme: SupercoverThemeStoredObject? = null
) : RealmObject(), CascadeDeletable {
    fun getId(): Long {
        return id
    }

    fun getImage(): PhotoStoredObject? {
        return image
    }

    fun getLabelTitle(): String? {
        return labelTitle
    }

    fun getLinks(): RealmList<LinkedNewsStoredObject>? {
        return links
    }

    fun getRecord(): SupercoverRecordStoredObject? {
        return record
    }

    fun getTheme(): SupercoverThemeStoredObject? {
        return theme
    }

    // Removes the nested objects before the supercover itself
    override fun cascadeDelete() {
        image?.deleteFromRealm()
        links?.i()
        record?.deleteFromRealm()
        // The theme's own cascadeDelete() handles its records list before deleting the theme.
        theme?.cascadeDelete()
        // Comes last because the fields read above cannot be reached once this object is deleted.
        deleteFromRealm()
    }

    fun setId(id: Long) {
        this.id = id
    }

    fun setImage(image: PhotoStoredObject?) {
        this.image = image
    }

    fun setLabelTitle(labelTitle: String?) {
        this.labelTitle = labelTitle
    }

    fun setLinks(links: RealmList<LinkedNewsStoredObject>?) {
        this.links = links
    }

    fun setRecord(record: SupercoverRecordStoredObject?) {
        this.record = record
    }

    fun setTheme(theme: SupercoverThemeStoredObject?) {
        this.theme = theme
    }
}
