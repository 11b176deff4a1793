package unnamed

/** A template of a text-range background (DivKit: com.yandex.div2.DivTextRangeBackgroundTemplate), as BackgroundConverter finds it among the templates. */
interface BackgroundTemplate : TemplateValue<TextRangeBackground>
