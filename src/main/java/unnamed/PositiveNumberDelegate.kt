/*
 * Property delegate that rejects non-positive numbers. The default fallback is one, in the value's
 * own numeric type.
 */
package unnamed

import kotlin.reflect.KProperty

@Suppress("UNCHECKED_CAST")
class PositiveNumberDelegate<T : Number>(private var value: T, private val fallbackValue: T = when (value) { is Double -> 1.0; is Float -> 1f; is Long -> 1L; is Short -> 1.toShort(); is Byte -> 1.toByte(); else -> 1 } as T) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, newValue: T) {
        // Zero or negative values become the fallback; for example, setting -5 stores 1. The
        // initial value is not checked.
        value = if (newValue.toDouble() <= 0) {
            fallbackValue
        } else {
            newValue
        }
    }
}
