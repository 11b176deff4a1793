/*
 * Holds the four fields of a function declaration template and turns them into JSON through the
 * serializer that ServiceLocator supplies. The JSON-taking constructor fills each field with
 * Field.nullField(false) and then throws, so this template cannot be built from JSON.
 */
package unnamed

import org.json.JSONObject

class FunctionTemplate(
    arguments: Field<List<FunctionArgumentTemplate>>,
    body: Field<String>,
    name: Field<String>,
    returnType: Field<ValueType>,
) : JsonSerializable, TypedTemplate<FunctionDeclaration> {

    @JvmField
    val arguments = arguments

    @JvmField
    val body = body

    @JvmField
    val name = name

    @JvmField
    val returnType = returnType

    // Parsing from JSON is not supported for this template; the constructor always throws.
    constructor(
        env: ParsingEnvironment,
        parent: FunctionTemplate? = null,
        topLevel: Boolean = false,
        json: JSONObject,
    ) : this(
        Field.nullField(false),
        Field.nullField(false),
        Field.nullField(false),
        Field.nullField(false),
    ) {
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }

    /**
     * Casting to FunctionTemplateParser.Serializer throws ClassCastException if ServiceLocator
     * supplies a serializer of another type.
     */
    override fun toJson(): JSONObject =
        (ServiceLocator.instance().templateSerializer().value as FunctionTemplateParser.Serializer)
            .serialize(ServiceLocator.environment(), this)

    companion object {
        // Calls the JSON-taking constructor, so every call ends in UnsupportedOperationException.
        private val CREATOR: (ParsingEnvironment, JSONObject) -> FunctionTemplate =
            { env, json -> FunctionTemplate(env, json = json) }
    }
}
