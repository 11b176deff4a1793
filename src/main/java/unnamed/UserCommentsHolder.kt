/*
 * A Realm object keyed by id whose comment list is created lazily: getItems never returns null,
 * storing a new empty list the first time.
 */
package unnamed

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** The one stored list of the user's own comments (the profile's "my comments"). */
open class UserCommentsHolder : RealmObject() {
    @PrimaryKey
    var id: Long = 0

    private var items: RealmList<CommentRecord>? = null

    fun getItems(): RealmList<CommentRecord> = items ?: RealmList<CommentRecord>().also { items = it }

    fun setItems(items: RealmList<CommentRecord>) {
        this.items = items
    }
}
