package unnamed

/** The style of a DivKit text's typeface (DivKit: com.yandex.div2.DivFontStyle). */
enum class FontStyle { NORMAL, ITALIC }
