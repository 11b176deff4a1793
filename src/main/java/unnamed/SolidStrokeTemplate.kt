package unnamed

/** The template of DivKit's solid stroke style (DivKit: com.yandex.div2.DivStrokeStyleSolidTemplate); nothing of its own. */
class SolidStrokeTemplate
