/*
 * Declares read-write properties, so implementers must supply both getters and setters.
 */
package unnamed

interface PollEditor {

    var status: TradeType

    var tags: Set<String>

    var title: String

    var subtitle: String

    var score: Double

    var weight: Double

    var description: String
}
