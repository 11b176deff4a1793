/*
 * Exposes a target's Color as an int property named "value", unwrapping it on get and wrapping it
 * on set.
 */
package unnamed

import android.util.IntProperty
import com.yandex.div.evaluable.types.Color

object ColorValueProperty : IntProperty<TypedValues.PropertyTarget>("value") {

	override fun get(target: TypedValues.PropertyTarget): Int {
		return (target.getValue() as Color).value
	}

	override fun setValue(target: TypedValues.PropertyTarget, value: Int) {
		target.setValue(Color(value))
	}
}
