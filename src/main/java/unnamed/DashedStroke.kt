package unnamed

/** DivKit's dashed stroke style (DivKit: com.yandex.div2.DivStrokeStyleDashed): it carries nothing of its own. */
class DashedStroke
