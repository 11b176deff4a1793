/*
 * Exposes an enabled flag, a count and an item list as streams.
 */
package unnamed

interface ObservableSettings {

    fun isEnabled(): ValueStream<Boolean>

    fun getCount(): ValueStream<Int>

    fun getItems(): ValueStream<List<Item2>>

}
