package unnamed

import unnamed.DivVariable as Variable
import com.yandex.div.core.view2.Div2View
import org.json.JSONArray

// Replaces the value of the array variable [name] with the result of [mutate];
// reports an error when the variable is not an array or holds no array value.
private fun applyArrayVariable(
    divView: Div2View,
    name: String,
    resolver: ExpressionResolver,
    mutate: (JSONArray) -> JSONArray
) {
    // Returning the variable unchanged leaves its stored value as it was; errors are logged, not
    // thrown.
    VariableController.mutate(divView, name, resolver) { variable ->
        if (variable !is Variable.Mutable) {
            divView.view.logError(IllegalArgumentException("Action requires array variable"))
            return@mutate variable
        }

        // A value that is not a JSONArray is reported and kept, so [mutate] only ever receives an
        // array.
        val json = variable.value as? JSONArray ?: run {
            divView.view.logError(IllegalArgumentException("Invalid variable value"))
            return@mutate variable
        }

        val newArray = mutate(json)
        variable.apply {
            value = newArray
        }
    }
}

// Copies the array items into a mutable list, lets [action] change it and builds a new array from it.
private fun updateArray(
    source: JSONArray,
    action: (MutableList<Any>) -> Unit
) = source
    .let {
        // Edits go to a new list, so the items of [source] stay in place; a fresh JSONArray is
        // built from the result.
        val list = it.jsonArrayItems.toMutableList()
        action(list)
        list
    }.let { JSONArray(it) }
