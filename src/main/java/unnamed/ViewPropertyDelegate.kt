/*
 * View property delegate that requests a new layout whenever the stored value actually changes.
 */
package unnamed

import android.view.View
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

private class ViewPropertyDelegate<T>(
    private var value: T,
    private val validator: ((T) -> T?)?
) : ReadWriteProperty<View, T> {

    override fun getValue(thisRef: View, property: KProperty<*>): T = value

    override fun setValue(thisRef: View, property: KProperty<*>, value: T) {
        // A null result from the validator keeps the value as given, not the old one.
        val newValue = validator?.invoke(value) ?: value
        // Setting an equal value skips requestLayout.
        if (this.value != newValue) {
            this.value = newValue
            thisRef.requestLayout()
        }
    }
}
