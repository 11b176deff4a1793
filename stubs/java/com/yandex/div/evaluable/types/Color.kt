// Stand-in for DivKit's com.yandex.div.evaluable.types.Color (DivKit is not served here). Written from the calls of the DivKit copies
// in package unnamed; a colour value of expressions, an ARGB Int.
package com.yandex.div.evaluable.types

data class Color(val value: Int) {
    /** The colour's components, 0..255 each (as the colour setter functions read them). */
    val alpha: Int get() = value ushr 24 and 0xff
    val red: Int get() = value ushr 16 and 0xff
    val green: Int get() = value ushr 8 and 0xff
    val blue: Int get() = value and 0xff
}
