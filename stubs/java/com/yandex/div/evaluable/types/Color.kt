// Stand-in for DivKit's com.yandex.div.evaluable.types.Color (DivKit is not served here). Written from the calls of the DivKit copies
// in package unnamed; a colour value of expressions, an ARGB Int.
package com.yandex.div.evaluable.types

data class Color(val value: Int)
