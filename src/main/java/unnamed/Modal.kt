package unnamed

/** DivKit's modal tooltip mode (DivKit: com.yandex.div2.DivTooltipMode.Modal): it carries nothing. */
class Modal
