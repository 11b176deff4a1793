// Stand-in for DivKit's com.yandex.div.evaluable.types.Url (DivKit is not served here). Written from the calls of the
// DivKit copies in package unnamed; a URL value of expressions.
package com.yandex.div.evaluable.types

data class Url(val value: String) {
    companion object {
        @JvmStatic
        fun from(value: String): Url = Url(value)
    }
}
