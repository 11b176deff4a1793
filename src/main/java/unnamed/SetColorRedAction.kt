/*
 * Rebuilds a color with red taken from the argument and the other components kept.
 */
package unnamed

object SetColorRedAction : ActionDescriptor({ c, r ->
    ArgbColor.argb(c.alpha, r.toDouble().toComponentRatio(), c.green, c.blue)
}) {
    override val actionName = "setColorRed"
}
