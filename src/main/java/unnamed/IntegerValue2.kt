/*
 * Holds a resolved DivKit integer value and writes it back to JSON through the shared integer
 * value parser.
 */
package unnamed

import org.json.JSONObject

/**
 * An integer entity of DivKit, resolved (DivKit: DivIntegerValue): its value as an expression. LongExpressionTemplate
 * is its template; it writes itself through the shared integer value parser.
 */
class IntegerValue2(@JvmField val value: Expression<Long>) : DivSerializable {
    /**
     * The parser is held in a Lazy and read through value; it serializes this entity with the
     * shared parsing context.
     */
    override fun toJson(): JSONObject =
        ServiceLocator.component().integerValueParser().value.serialize(ServiceLocator.parsingContext(), this)
}
