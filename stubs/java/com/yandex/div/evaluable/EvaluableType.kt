// Stand-in for DivKit's com.yandex.div.evaluable.EvaluableType (DivKit is not served here). Written from the calls of the DivKit copies
// in package unnamed; the value types that expression functions take and return.
package com.yandex.div.evaluable

enum class EvaluableType(val typeName: String) {
    INTEGER("Integer"),
    NUMBER("Number"),
    BOOLEAN("Boolean"),
    STRING("String"),
    DATETIME("DateTime"),
    COLOR("Color"),
    URL("Url"),
    DICT("Dict"),
    ARRAY("Array"),
    ;

    companion object {
        /** The type a DivKit function declaration names in its JSON ("string", "integer", ...), or null for another name. */
        @JvmField
        val FROM_STRING: (String) -> EvaluableType? = { name -> entries.firstOrNull { it.typeName.equals(name, ignoreCase = true) } }
    }
}
