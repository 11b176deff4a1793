package unnamed

import com.yandex.div.core.view2.Div2View
import java.util.WeakHashMap

/** The variables of each DivKit card view (DivKit's VariableController), as the variable actions change them. */
object VariableController {
    private val variables = WeakHashMap<Div2View, MutableMap<String, DivVariable>>()

    /** Declares [variable] on the card, so that its variable actions can change it. */
    fun declare(divView: Div2View, variable: DivVariable) {
        variables.getOrPut(divView) { mutableMapOf() }[variable.name] = variable
    }

    /** Replaces the card's variable [name] with what [mutate] makes of it; an unknown variable is logged to the card. */
    fun mutate(divView: Div2View, name: String, resolver: ExpressionResolver, mutate: (DivVariable) -> DivVariable) {
        val cardVariables = variables.getOrPut(divView) { mutableMapOf() }
        val variable = cardVariables[name]
            ?: return divView.logError(IllegalArgumentException("Unknown variable $name"))
        cardVariables[name] = mutate(variable)
    }
}
