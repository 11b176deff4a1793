package unnamed

/**
 * A DivKit block's border (DivKit: com.yandex.div2.DivBorder), as CornerRadiusUtils reads it: the radius of all
 * four corners in dp, absent for square corners.
 */
class BorderStyle(@JvmField val cornerRadius: Expression<Long>?)
