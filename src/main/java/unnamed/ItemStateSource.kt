/*
 * Declares single-shot lookups of a nullable boolean for sections and items.
 */
package unnamed

import io.reactivex.Single

interface ItemStateSource {
    fun observeSection(section: SectionModel): Single<Boolean?>
    fun observeItem(item: ItemModel): Single<Boolean?>
}
