/*
 * Decides, at most once, which migration message the digest shows, based on the flags and try
 * count in CityRegionStore.
 */
package unnamed

import io.reactivex.Maybe
import ru.fenroria.news.lib.news.R

/**
 * What the digest's migration dialog says (a string id), once the start's migration workers marked
 * the earlier app's favourites moved ([CityRegionStore]): all of them came over, or some did not
 * when the workers gave up after their five tries. Nothing before that, nor once it was given.
 */
class GetMigrationInteractor(private val store: CityRegionStore) {
    /**
     * Completes empty when the callable returns null, so the dialog is skipped.
     */
    fun execute(): Maybe<Int> = Maybe.fromCallable<Int> {
        if (!store.isMigrated() || store.isMigrationShown()) {
            null
        } else {
            // The flag is set before the result returns, so a second call completes empty even if
            // the first result was never shown.
            store.setMigrationShown()
            // Only more than five tries counts as partial: 6 gives migration_partly, while 5 gives
            // migration_done.
            if (store.getTries() > 5) R.string.migration_partly else R.string.migration_done
        }
    }
}
