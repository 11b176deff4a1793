/*
 * Function object that builds a Variable from JSON by delegating to Variable.fromJson.
 */
package unnamed

import org.json.JSONObject

object VariableCreator: Function2<ParsingEnvironment, JSONObject, Variable> {
    override fun invoke(env: ParsingEnvironment, it: JSONObject): Variable = Variable.fromJson(env, it)
}
