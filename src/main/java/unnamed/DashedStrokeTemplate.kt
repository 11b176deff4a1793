package unnamed

/** The template of DivKit's dashed stroke style (DivKit: com.yandex.div2.DivStrokeStyleDashedTemplate); nothing of its own. */
class DashedStrokeTemplate
