/*
 * Holds a long expression field and writes itself to JSON with a serializer taken from the service
 * locator; the JSON constructor delegates with an empty field and then always throws
 * UnsupportedOperationException.
 */
package unnamed

import org.json.JSONObject

class LongExpressionTemplate(
	@JvmField val value: ExpressionField<Expression<Long>>
) : TemplateComponent, TypedSerializer<IntegerValue2> {

	constructor(
		env: ParsingEnvironment,
		parent: LongExpressionTemplate? = null,
		topLevel: Boolean = false,
		json: JSONObject
	) : this(ExpressionField.empty(false)) {
		throw UnsupportedOperationException("Do not use this constructor directly.")
	}

	override fun writeToJson(): JSONObject =
		ServiceLocator.getParserComponent().longExpressionTemplateSerializer.value.serialize(ServiceLocator.getParsingContext(), this)

	companion object {
		private val creator: (ParsingEnvironment, JSONObject) -> LongExpressionTemplate =
			{ env, it -> LongExpressionTemplate(env, json = it) }
	}
}
