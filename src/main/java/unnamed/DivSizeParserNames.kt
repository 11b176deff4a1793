/*
 * Bridges names between DivSize and DivSizeParser. Each extension only forwards to the member the
 * other side declares and adds no logic, so renaming either side means updating these forwards.
 */
package unnamed

import org.json.JSONObject

// DivSize and DivSizeParser name each other's members differently (DivSize calls parseSize/serializeSize, the parser
// declares parse/serialize; the parser reads the variants' values as value2/value3, DivSize declares value): the
// names one of them calls, pointed at the members the other declares.

fun DivSizeParser.parseSize(context: ParsingContext, data: JSONObject): DivSize = parse(context, data)

fun DivSizeParser.serializeSize(context: ParsingContext, value: DivSize): JSONObject = serialize(context, value)

val DivSize.DefaultSize.value2: DefaultSizeValue get() = value

val DivSize.StretchSize.value3: StretchSizeValue get() = value
