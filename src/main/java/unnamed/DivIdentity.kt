/*
 * Holds a div id string; the secondary constructor takes it from a Div2View's logId.
 */
package unnamed

import com.yandex.div.core.view2.Div2View

open class DivIdentity(private val divId: String): DivIdentityBase() {

    constructor(divView: Div2View) : this(divView.logId)

}
