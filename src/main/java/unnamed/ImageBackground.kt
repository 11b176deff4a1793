package unnamed

/** The template of a DivKit image background (DivKit: com.yandex.div2.DivImageBackgroundTemplate); only named. */
interface ImageBackground : TemplateValue<Background>
