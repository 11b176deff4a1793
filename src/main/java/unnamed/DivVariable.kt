/*
 * Names a card variable. Only the Mutable subclass holds a value, which may be null and is
 * overwritten in place.
 */
package unnamed

/**
 * A variable of a DivKit card (DivKit: com.yandex.div.data.Variable) as the array-variable actions change it; a
 * mutable one holds a settable value. ArrayVariableActions names it Variable through an import (the built Variable
 * is the variable's declaration).
 */
abstract class DivVariable(val name: String) {
    class Mutable(name: String, var value: Any?) : DivVariable(name)
}
