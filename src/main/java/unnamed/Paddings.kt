/*
 * Two float paddings, readable as properties or through same-named methods that return the same
 * values.
 */
package unnamed

/** A DivKit pager's paddings at its start and end, in pixels (read as properties or as start()/end()). */
class Paddings(val start: Float, val end: Float) {
    fun start(): Float = start

    fun end(): Float = end
}

/** The name PagerOffscreenManager gives the pager's paddings. */
typealias PagerPaddings = Paddings
