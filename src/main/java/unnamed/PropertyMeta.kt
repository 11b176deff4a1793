/*
 * Extends KCallable with const and lateinit flags, and nests a getter type that extends KFunction.
 */
package unnamed

import kotlin.reflect.KCallable as KPropertyStub
import kotlin.reflect.KFunction as PropertyGetterBase

public interface PropertyMeta<out V> : KPropertyStub<V> {
    val isConst: Boolean
    val isLateinit: Boolean

    interface PropertyGetter<out V> : PropertyGetterBase<V>
}
