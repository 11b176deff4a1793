// Stand-in for DivKit's com.yandex.div.core.view2.BindingContext (DivKit is not served here): what a DivKit view is
// bound with. Written from the DivKit copies in package unnamed (DivBindable), which only hold it; it carries the
// card's view and expression resolver.
package com.yandex.div.core.view2

import com.yandex.div.json.expressions.ExpressionResolver

class BindingContext(val divView: Div2View, val expressionResolver: ExpressionResolver)
