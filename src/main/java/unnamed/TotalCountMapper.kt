/*
 * Maps count query results to the first row's total, giving 0 when there are no results or no
 * total.
 */
package unnamed

import io.realm.RealmResults
import ru.fenroria.news.lib.comments.data.storage.entities.CountAnswerStoredObject

internal object TotalCountMapper : (RealmResults<CountAnswerStoredObject>) -> Int {
    override fun invoke(it: RealmResults<CountAnswerStoredObject>): Int {
        return if (it.isEmpty()) 0 else it.first()?.total ?: 0

    }
}
