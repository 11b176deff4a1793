/*
 * Routes the adapter delegate's callbacks to abstract methods with other names, so a subclass
 * implements isSupportedAt, createViewHolder and bindItems and never overrides the delegate's own
 * callbacks.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** A row delegate written as the auto widget's row names it: which rows it takes, its holder, how it binds. */
abstract class ItemAdapterDelegate<T : Any> : AdapterDelegate<T>() {

    abstract fun isSupportedAt(objects: T, position: Int): Boolean

    abstract fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun bindItems(objects: T, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>)

    /**
     * Which rows this delegate takes is decided wholly by isSupportedAt, asked once per position.
     */
    override fun isForViewType(items: T, position: Int): Boolean = isSupportedAt(items, position)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = createViewHolder(parent)

    /**
     * Payloads pass through unchanged; an empty list is RecyclerView's request for a full bind.
     */
    override fun onBindViewHolder(items: T, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) =
        bindItems(items, position, holder, payloads)
}
