/*
 * A view that is bound to a div model of type T together with its binding context.
 */
package unnamed

import com.yandex.div.core.view2.BindingContext

interface DivBindable<T : DivBase> : DivBorderView, TransientView, SubscriberView {

    var bindingContext: BindingContext?

    var div: T?
}
