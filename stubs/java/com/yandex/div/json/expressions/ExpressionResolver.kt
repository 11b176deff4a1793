// Stand-in for DivKit's com.yandex.div.json.expressions.ExpressionResolver (DivKit is not served here): what
// an Expression is evaluated against. The DivKit copies in package unnamed only pass it on.
package com.yandex.div.json.expressions

interface ExpressionResolver
